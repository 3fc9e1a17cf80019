/*
 * Builds a request body from limit, offset and areaId, each under a key of the same name, returned
 * as the JSON object's string form.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class AreaIdLimitOffsetInput(
    val limit: Int,
    val offset: Int,
    val areaId: Int,
) : RequestInputs {
    override fun toJSON(): String{
        val json = JSONObject().apply {
            put("limit", limit)
            put("offset", offset)
            put("areaId", areaId)
        }
        return json.toString()
    }

}
