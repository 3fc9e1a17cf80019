/*
 * Serializes a tour id into a one-key JSON object used as a request body.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class TourIdInput(
    val tourId: Int
) : RequestInputs {
    override fun toJSON(): String {
        return JSONObject().apply {
            put("tourId", tourId)
        }.toString()
    }
}
