/*
 * Serializes a group-tour booking into a JSON string built from its mutable properties.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class BookGroupTourInput(
    var tourTitle: String,
    var holdingDateId: Int,
    var bookCount: Int,
    var price: Double,
    var discount: Double
) : RequestInputs {

    override fun toJSON():String {
        val jsonObj = JSONObject()
        // paymentMethod is fixed at 1 for every booking rather than read from a property.
        jsonObj.put("paymentMethod", 1)
        jsonObj.put("tourTitle", this.tourTitle)
        jsonObj.put("holdingDateId", this.holdingDateId)
        jsonObj.put("bookCount", this.bookCount)
        // org.json throws JSONException on NaN or infinite doubles, so price and discount must be
        // finite.
        jsonObj.put("price", this.price)
        jsonObj.put("discount", this.discount)
        return jsonObj.toString()
    }
}
