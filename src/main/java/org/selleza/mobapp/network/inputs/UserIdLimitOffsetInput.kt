/*
 * Serializes a user ID with a limit and offset into a JSON string, sending the ID under the key
 * "userDBId".
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class UserIdLimitOffsetInput(private val userDBId: Int,private val limit :Int,private val offset :Int) : RequestInputs {

    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("userDBId",userDBId)
        jsonObject.put("offset",offset)
        jsonObject.put("limit",limit)

        return jsonObject.toString()
    }

}
