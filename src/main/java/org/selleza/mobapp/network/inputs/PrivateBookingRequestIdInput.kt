/*
 * Wraps one booking-info id as a one-key JSON object; since bookInfoId is var, toJSON sends its
 * current value.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class PrivateBookingRequestIdInput (
    var bookInfoId: Int
): RequestInputs{
    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("bookInfoId", this.bookInfoId)
        return jsonObject.toString()
    }
}
