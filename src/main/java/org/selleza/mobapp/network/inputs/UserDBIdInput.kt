/*
 * Serializes a single user ID into a JSON string; the companion also exposes an int constant for
 * callers.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class UserDBIdInput(var userId: Int) : RequestInputs {

    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)
        return jsonObject.toString()
    }

    companion object {
        const val ERROR_DUPLICATE = 100
    }


}
