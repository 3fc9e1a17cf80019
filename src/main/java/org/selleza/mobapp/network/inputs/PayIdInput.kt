/*
 * Serializes payId as the only field of a JSON object string.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class PayIdInput(var payId: Int):RequestInputs {
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("payId", payId)
        return jo.toString()
    }
}
