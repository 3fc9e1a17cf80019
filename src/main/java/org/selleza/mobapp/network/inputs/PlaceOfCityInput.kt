/*
 * Turns a city id and a place type into a JSON string with keys cityId and placeType, values
 * unchanged.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class PlaceOfCityInput (
    val cityId: Int,
    val placeType: Int,
) : RequestInputs{
    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("cityId", cityId)
        jsonObject.put("placeType", placeType)

        return jsonObject.toString()
    }
}
