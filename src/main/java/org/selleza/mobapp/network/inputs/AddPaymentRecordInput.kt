/*
 * Carries a payment record's book count, price, discount, status code and tour title, writing each
 * under a same-named JSON key, with no checks.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class AddPaymentRecordInput(
    var bookCount: Int, var price: Double, var discount: Double,
    var paymentStatus:Int, var tourTitle:String) : RequestInputs {
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("bookCount",bookCount)
        jo.put("price", price)
        jo.put("discount", discount)
        jo.put("paymentStatus", paymentStatus)
        jo.put("tourTitle", tourTitle)
        return jo.toString()
    }

}
