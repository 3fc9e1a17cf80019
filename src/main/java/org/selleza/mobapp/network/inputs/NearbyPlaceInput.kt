/*
 * Serializes placeId together with the double values posX and posY into one flat JSON object
 * string.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class NearbyPlaceInput(val placeId: Int, val posX: Double, val posY: Double) : RequestInputs {
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("placeId", placeId)
        jo.put("posX", posX)
        jo.put("posY", posY)
        return jo.toString()
    }
}
