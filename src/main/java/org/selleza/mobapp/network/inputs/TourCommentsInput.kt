/*
 * Serializes a tour id together with limit and offset paging values into a JSON request body.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class TourCommentsInput(
    val tourId: Int,
    val limit: Int,
    val offset: Int
) : RequestInputs {
    override fun toJSON(): String {
        return JSONObject().apply {
            put("tourId", tourId)
            put("limit", limit)
            put("offset", offset)
        }.toString()
    }
}
