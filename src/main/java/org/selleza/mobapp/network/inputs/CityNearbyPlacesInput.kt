/*
 * Serializes a city id and a distance value into a JSON object for a request body.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class CityNearbyPlacesInput(val cityId:Int,val distance:Int):RequestInputs {
    override fun toJSON(): String {
        return JSONObject().apply {
            put("cityId",cityId)
            put("distance",distance)
        }.toString()
    }
}
