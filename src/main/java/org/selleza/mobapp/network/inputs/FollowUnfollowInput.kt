/*
 * Wraps one user id into the JSON body used for following or unfollowing that user.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

class FollowUnfollowInput(private val userDBId: Int): RequestInputs {
    override fun toJSON(): String {
        val followUnfollowInput= JSONObject()
        // The same id is written under both keys, so the body always carries two equal values.
        followUnfollowInput.put("userToFollow_Id",userDBId)
        followUnfollowInput.put("userToUnfollow_Id",userDBId)
        return followUnfollowInput.toString()
    }

}
