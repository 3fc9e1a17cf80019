/*
 * Serializes a single place ID into a JSON string under the key "placeId".
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONException
import org.json.JSONObject

data class UpdateHistoryRecordInput(val placeId:Int):RequestInputs {
    @Throws(JSONException::class)
    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("placeId",placeId )

        return jsonObject.toString()
    }
}
