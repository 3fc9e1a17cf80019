/*
 * Carries a user's point total, several counts and a difference value, plus status and message, in
 * one Serializable reply.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class UserPointsStatsWebResponse (
    val userPoints: Int,
    val giftsCount: Int,
    val likesCount: Int,
    val followersCount: Int,
    val invitedCount: Int,
    val giftsCountForUser: Int,
    val difference: Int,
    val status: String,
    val message: String): Serializable
