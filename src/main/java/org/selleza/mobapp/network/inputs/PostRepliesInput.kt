/*
 * Serializes a paged request for one post's replies; limit and offset go into the JSON exactly as
 * given, with no range check.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class PostRepliesInput(
    val postId: Int,
    val limit: Int,
    val offset: Int,
) : RequestInputs {
    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("postId", postId)
        jsonObject.put("limit", limit)
        jsonObject.put("offset", offset)

        return jsonObject.toString()
    }
}
