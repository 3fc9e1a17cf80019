/*
 * Carries a profile header: the User, whether the active user follows them, and three counts; it
 * is not Serializable.
 */
package org.selleza.mobapp.network

import org.selleza.mobapp.dataModel.User

data class UserProfileHeaderInfoResponse (
    val status: String,
    val message: String,
    val userInfo: User,
    val followedByActiveUser: Boolean,
    val followerCount: Int,
    val followingCount: Int,
    val postsCount: Int)
