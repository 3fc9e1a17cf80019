/*
 * Serializes two IDs, the active user's and that of the user whose profile is to be shown, into
 * JSON under keys matching the property names.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class UserProfileHeaderInfoInput(

    val activeUserDBId :Int,
    val userDBIdToShowProfile :Int

): RequestInputs{
    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("activeUserDBId",activeUserDBId )
        jsonObject.put("userDBIdToShowProfile", userDBIdToShowProfile)

        return jsonObject.toString()
    }

}
