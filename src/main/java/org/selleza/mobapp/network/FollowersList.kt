/*
 * One follow entry with ids, name and photo string; only accepted is var, so it alone can change.
 */
package org.selleza.mobapp.network

data class FollowersList(
        var accepted: Int,
        val followingUserDBId: Int,
        val userDBId: Int,
        val userId: Int,
        val userName: String,
        val userPhoto: String)
