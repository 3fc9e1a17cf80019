/*
 * Packs a group booking's payment method, tour, date slot, seat count, price and discount into a
 * flat JSON object.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

/**
 * All fields are var, so values changed after construction show up in the next toJSON call.
 */
data class GroupBookInfoInput(var paymentMethod:Int,
                              var tourTitle: String, var holdingDateId: Int,
                              var bookCount: Int,var price: Int, var discount: Int): RequestInputs {

    override fun toJSON(): String {
        val jsonObject=JSONObject()
        jsonObject.put("paymentMethod",paymentMethod)
        jsonObject.put("tourTitle",tourTitle)
        jsonObject.put("holdingDateId",holdingDateId)
        jsonObject.put("bookCount",bookCount)
        // Price and discount are sent exactly as stored, with no calculation done here.
        jsonObject.put("price",price)
        jsonObject.put("discount",discount)
        return jsonObject.toString()
    }
}
