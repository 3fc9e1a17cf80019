/*
 * Serializes a booking message between sender and receiver ids, with an integer type and the text,
 * into a JSON string.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class TourBookingMessageInput(
    val senderId: Int,
    val receiverId: Int,
    val messageType: Int,
    val messageText: String
) : RequestInputs {
    override fun toJSON(): String {
        // Each key matches its property name.
        return JSONObject().apply {
            put("senderId", senderId)
            put("receiverId", receiverId)
            put("messageText", messageText)
            put("messageType", messageType)
        }.toString()
    }
}
