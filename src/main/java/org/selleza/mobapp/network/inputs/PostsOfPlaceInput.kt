/*
 * Builds the JSON body for a paged list of posts at one place, with the user id alongside; limit
 * and offset pass through unchecked.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class PostsOfPlaceInput(
    val placeId: Int,
    val limit: Int,
    val offset: Int,
    val userDBId: Int
) : RequestInputs {
    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("placeId", placeId)
        jsonObject.put("limit", limit)
        jsonObject.put("offset", offset)
        jsonObject.put("userDBId",userDBId)

        return jsonObject.toString()
    }
}
