/*
 * Serializes a booking id and booking type into the JSON body for a passenger list request.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class GetPassengersInput(val bookingId: Int, val bookingType: String) : RequestInputs {
    override fun toJSON(): String {
        val input = JSONObject()
        input.put("bookingId",bookingId)
        input.put("bookingType",bookingType)
        return input.toString()
    }
}
