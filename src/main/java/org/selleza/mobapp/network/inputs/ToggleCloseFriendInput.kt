/*
 * Builds the JSON body for a close-friend toggle from two integers.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONException
import org.json.JSONObject

data class ToggleCloseFriendInput(
    private val userIdToToggle: Int,
    private val accepted: Int
) : RequestInputs {
    @Throws(JSONException::class)
    override fun toJSON(): String {
        return JSONObject().apply {
            // Wire keys are "user" and "status", not the property names.
            put("user", userIdToToggle)
            put("status", accepted)
        }.toString()
    }
}
