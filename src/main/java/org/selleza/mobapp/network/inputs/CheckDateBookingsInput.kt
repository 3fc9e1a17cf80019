/*
 * Serializes a tour-dates id and a tour type into a JSON object whose keys match the property
 * names.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class CheckDateBookingsInput (
    var toursDatesId:Int,
    var tourType:Int
        ):RequestInputs {

    override fun toJSON(): String {
        return JSONObject().apply {
            put("tourType",tourType)
            put("toursDatesId",toursDatesId)
        }.toString()
    }

}
