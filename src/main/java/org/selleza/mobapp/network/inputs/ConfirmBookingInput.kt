/*
 * Serializes a payment id, the bank transaction result and the booking type into one JSON object
 * with matching keys.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class ConfirmBookingInput(
    var payId:Int,
    var bankTransResult:String,
    var bookingType:String):RequestInputs {

    override fun toJSON(): String {
        return JSONObject().apply {
            put("payId",payId)
            put("bankTransResult",bankTransResult)
            put("bookingType",bookingType)
        }.toString()
    }
}
