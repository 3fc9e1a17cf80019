/*
 * Turns a user id, area id, area type, limit and offset into one JSON object string, each property
 * stored under a key of the same name.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class AreaPostInput(
    val userDBId: Int,
    val areaId: Int,
    val areaType: Int,
    val limit: Int,
    val offset: Int,
) : RequestInputs {
    override fun toJSON(): String {
        val json = JSONObject().apply {
            put("userDBId", userDBId)
            put("areaId", areaId)
            put("areaType", areaType)
            put("limit", limit)
            put("offset", offset)
        }
        return json.toString()
    }

}
