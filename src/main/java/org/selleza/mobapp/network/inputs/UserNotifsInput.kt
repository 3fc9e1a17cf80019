/*
 * Serializes a notification type code together with a limit and offset paging window into a JSON
 * string.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class UserNotifsInput(
    val notifType :Int,
    val limit :Int,
    val offset :Int
) : RequestInputs {

    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("notifType", notifType)
        jsonObject.put("limit", limit)
        jsonObject.put("offset", offset)

        return jsonObject.toString()
    }
}
