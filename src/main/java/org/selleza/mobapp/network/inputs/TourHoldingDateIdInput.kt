/*
 * Serializes a single available-dates id into a JSON object under the key "availableDatesId".
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class TourHoldingDateIdInput(
    var availableDatesId: Int,
    ) : RequestInputs {
        override fun toJSON(): String {
            return JSONObject().apply {
                put("availableDatesId", availableDatesId)
            }.toString()
        }
    }
