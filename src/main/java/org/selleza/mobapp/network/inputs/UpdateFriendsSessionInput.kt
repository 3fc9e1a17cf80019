/*
 * Serializes a close-friend ID and an int flag into a JSON string.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONException
import org.json.JSONObject

class UpdateFriendsSessionInput(private val closeFriendId: Int,private val accepted :Int) :RequestInputs{
    @Throws(JSONException::class)
    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("closeFriendId",closeFriendId )
        // The accepted value is sent under the key "status", not under its own name.
        jsonObject.put("status", accepted)

        return jsonObject.toString()
    }

}
