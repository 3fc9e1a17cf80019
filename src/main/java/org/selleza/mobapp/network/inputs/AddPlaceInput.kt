/*
 * Holds the details of a place to add and turns them into a JSON string through toJSON, as
 * RequestInputs requires. Each key matches its property name, and no value is checked or changed.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class AddPlaceInput(
    val placeId: Int,
    val fk_city: Int,
    val fk_cat1: Int,
    val placeName: String,
    val placeDesc: String,
    val posX: Double,
    val posY: Double,
    val address: String,
    val distance: String
): RequestInputs {
    override fun toJSON(): String {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("placeId", placeId)
        jsonObject.put("fk_city", fk_city)
        jsonObject.put("fk_cat1", fk_cat1)
        jsonObject.put("placeName", placeName)
        jsonObject.put("placeDesc", placeDesc)
        // posX and posY go out as JSON numbers, while distance stays a string.
        jsonObject.put("posX", posX)
        jsonObject.put("posY", posY)
        jsonObject.put("address", address)
        jsonObject.put("distance", distance)
        return  jsonObject.toString()
    }
}
