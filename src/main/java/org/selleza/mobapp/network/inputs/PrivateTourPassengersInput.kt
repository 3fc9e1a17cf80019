/*
 * Serializes a private-tour passenger booking to a JSON request string, always adding
 * paymentMethod 1.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class PrivateTourPassengersInput(var bookingId:Int,var tourTitle:String,var passengersCount:Int,var price:Double,var discount:Double): RequestInputs {
    override fun toJSON():String
    {
        val jo = JSONObject()
        jo.put("paymentMethod",1)
        jo.put("bookingId",bookingId)
        jo.put("tourTitle",tourTitle)
        jo.put("passengersCount",passengersCount)
        // A NaN or infinite price or discount makes put throw JSONException.
        jo.put("price",price)
        jo.put("discount",discount)

        return jo.toString()
    }
}
