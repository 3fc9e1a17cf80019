/*
 * Serializes one booking id as a JSON object under key bookingId.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class BookingIdInput(var bookingId:Int):RequestInputs {
    override fun toJSON(): String {
        return JSONObject().apply {
            put("bookingId", bookingId)
        }.toString()
    }

}
