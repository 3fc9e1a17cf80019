/*
 * Serializes only a limit and offset paging pair, with no user or item ID, into a JSON string.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONException
import org.json.JSONObject

data class UserGiftOrdersInput(
    var limit :Int,
    var offset :Int
) : RequestInputs {

    @Throws(JSONException::class)
    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("limit",limit)
        jsonObject.put("offset",offset)


        return jsonObject.toString()
    }

}
