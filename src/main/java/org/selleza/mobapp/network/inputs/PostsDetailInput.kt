/*
 * Serializes a post id and a user id into a two-key JSON string used as a post-detail request
 * body.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class PostsDetailInput(
    val postId: Int,
    val userDBId: Int
) : RequestInputs {
    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("postId", postId)
        jsonObject.put("userDBId", userDBId)

        return jsonObject.toString()
    }
}
