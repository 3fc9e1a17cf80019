/*
 * Carries unread counts split by kind, plus status and message, as one Serializable reply.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class UnreadNotificationCountWebResponse (
    val count: Int,
    val newLikes:Int,
    val newFollowers:Int,
    val newMessages:Int,
    val closeFriendAccepted:Int,
    val postReplyMessages:Int,
    val tourMessages:Int,
    val status: String,
    val message: String): Serializable
