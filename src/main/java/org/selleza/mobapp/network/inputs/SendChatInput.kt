/*
 * Serializes a chat message request into a JSON string holding the recipient user id and the
 * message text.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONException
import org.json.JSONObject

data class SendChatInput(
    val userId: Int,
    val messageText: String
) : RequestInputs {
    @Throws(JSONException::class)
    override fun toJSON(): String {
        return JSONObject().apply {
            put("userId", userId)
            put("messageText", messageText)
        }.toString()
    }
}
