/*
 * Serializes a place id and a user id into a two-key JSON string for a media-count request.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class PlaceMediaCountInput(
    val placeId: Int,
    val userDBId: Int
) : RequestInputs {
    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("placeId", placeId)
        jsonObject.put("userDBId", userDBId)

        return jsonObject.toString()
    }
}
