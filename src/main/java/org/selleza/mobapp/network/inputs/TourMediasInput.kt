/*
 * Turns a tour ID plus a limit and offset paging window into a JSON string through toJSON, reading
 * the vars at call time.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class TourMediasInput(
    var tourId: Int,
    var limit :Int,
    var offset :Int
) : RequestInputs {

    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("tourId",tourId)
        jsonObject.put("limit",limit)
        jsonObject.put("offset",offset)


        return jsonObject.toString()
    }

}
