/*
 * Serializes giftId and points into a two-field JSON object; both are mutable, so toJSON reflects
 * their current values.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONException
import org.json.JSONObject

data class PickGiftInput(var giftId: Int, var points : Int): RequestInputs {


    @Throws(JSONException::class)
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("giftId", giftId)
        jo.put("points", points)
        return jo.toString()
    }


}
