/*
 * Serializes a private-tour booking request into a JSON string, writing the properties it puts
 * under keys matching their names.
 */
package org.selleza.mobapp.network.inputs

import java.util.Date

import org.json.JSONObject

data class BookPrivateTourInput(
    var tourId: Int,
    var fk_userDBId: Int,
    var requestDateTime: Date,
    var pickupHotelName: String,
    var communicationTel: String,
    var pickupAddress: String,
    var pickupX: Double,
    var pickupY: Double,
    var extraDesc : String,
    var passengersCount :Int,
    var price:Double,
    var discount:Double) : RequestInputs {

    override fun toJSON():String {
        val jsonObj = JSONObject()
        jsonObj.put("tourId", this.tourId)
        // The Date is handed to JSONObject as an object, not as a preformatted string.
        jsonObj.put("requestDateTime", this.requestDateTime)
        jsonObj.put("pickupHotelName", this.pickupHotelName)
        jsonObj.put("communicationTel", this.communicationTel)
        jsonObj.put("pickupAddress", this.pickupAddress)
        // Like price and discount, the pickup coordinates must be finite, since org.json throws
        // JSONException on NaN or infinity.
        jsonObj.put("pickupX", this.pickupX)
        jsonObj.put("pickupY", this.pickupY)
        jsonObj.put("extraDesc", this.extraDesc)
        jsonObj.put("passengersCount", this.passengersCount)
        jsonObj.put("price", this.price)
        jsonObj.put("discount", this.discount)
        return jsonObj.toString()
    }
}
