/*
 * Serializes a user ID, the active user's ID and a limit and offset window into a JSON string;
 * each key matches its property name, including the underscored active_userDBId.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONException
import org.json.JSONObject

data class UserProfilePostsInput(
    val userId :Int,
    val active_userDBId :Int,
    val limit :Int,
    val offset :Int,

    ) : RequestInputs {

    @Throws(JSONException::class)
    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("limit",limit )
        jsonObject.put("offset",offset)
        jsonObject.put("active_userDBId",active_userDBId)
        jsonObject.put("userId",userId)

        return jsonObject.toString()
    }
}
