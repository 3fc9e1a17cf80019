/*
 * Serializes a single placeId into a one-key JSON object string for a request.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class LoadPlaceInput(val placeId: Int): RequestInputs {
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("placeId", placeId)
        return jo.toString()
    }
}
