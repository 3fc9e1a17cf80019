/*
 * Serializes a user id with limit and offset paging values into a JSON request body.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class ChatMessagesInput(val userId:Int,val limit:Int,val offset:Int):
    RequestInputs {
    override fun toJSON(): String {
        return JSONObject().apply {
            put("userId", userId)
            put("limit", limit)
            put("offset", offset)
        }.toString()
    }

}
