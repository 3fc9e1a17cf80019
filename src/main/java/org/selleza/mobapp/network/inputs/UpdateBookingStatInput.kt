/*
 * Builds the JSON string for a booking status change from a status code, a booking ID and a
 * confirmation time.
 */
package org.selleza.mobapp.network.inputs

import java.util.Date
import org.json.JSONObject

data class UpdateBookingStatInput(
    var status: Int,
    var bookingId: Int,
    var confirmedDateTime: Date,

    ) : RequestInputs {

    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("status", status)
        jsonObject.put("bookingId", bookingId)
        // The Date is put unformatted, so its text form comes from how JSONObject renders it.
        jsonObject.put("confirmedDateTime", confirmedDateTime)
        return jsonObject.toString()
    }
}
