/*
 * Serializes placeId alone into a JSON object string, the same shape LoadPlaceInput produces for
 * its placeId.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONException
import org.json.JSONObject

data class PlaceDetailsInput(val placeId: Int): RequestInputs {
    @Throws(JSONException::class)
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("placeId", placeId)
        return jo.toString()
    }
}
