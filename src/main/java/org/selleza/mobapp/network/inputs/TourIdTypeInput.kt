/*
 * Serializes a tour id and an integer tour type into a two-key JSON object.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class TourIdTypeInput(
    val tourId: Int,
    val tourType: Int,
) : RequestInputs {
        override fun toJSON(): String {
            return JSONObject().apply {
                put("tourId", tourId)
                put("tourType", tourType)
            }.toString()
        }
}
