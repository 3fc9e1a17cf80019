/*
 * Serializes a paged request for a user's followers, with offset and limit bounding the page.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class FollowersListInput(
        private val userDBId: Int,
        private val offset: Int,
        private val limit:Int
):RequestInputs{
    override fun toJSON(): String {
        val followersListInput= JSONObject()
        // The key is userId, not userDBId, even though the value comes from userDBId.
        followersListInput.put("userId",userDBId)
        followersListInput.put("offset",offset)
        followersListInput.put("limit",limit)
        return followersListInput.toString()
    }

}
