/*
 * Wraps a paged media query for one place as JSON; limit and offset pass through unchecked, so the
 * caller picks page size and start.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class PlaceMediasInput(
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
        jsonObject.put("userDBId", userDBId)

        return jsonObject.toString()
    }
}
