/*
 * Carries one message with its sender, receiver, seen status and type.
 */
package org.selleza.mobapp.network

import java.io.Serializable

/**
 * messageDate is a String, not a Date.
 */
class NotifMessage(
    val userDBId: Int,
    val userName: String,
    val userPhoto: String,
    val messageId: Int,
    val senderId: Int,
    val receiverId: Int,
    val messageText: String,
    val seenStatus: Int,
    val messageDate: String,
    val messageType: Int
) : Serializable
