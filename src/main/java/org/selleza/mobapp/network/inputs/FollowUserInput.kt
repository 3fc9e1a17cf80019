/*
 * Produces the JSON body for following one user.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

class FollowUserInput(val userToFollowId: Int) : RequestInputs {
    override fun toJSON(): String {
        val JsonObject = JSONObject()
        // The id goes out as a JSON string, so 42 becomes "42" rather than the number 42.
        JsonObject.put("userToFollow_Id", userToFollowId.toString())
        return JsonObject.toString()
    }
}
