/*
 * Holds fullName, natCode and leaderType and turns them into a flat JSON object string whose keys
 * match the property names.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONException
import org.json.JSONObject

data class LeaderRequestInput(val fullName : String, val natCode : String, val leaderType : Int) :
    RequestInputs {
    @Throws(JSONException::class)
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("fullName", fullName)
        jo.put("natCode", natCode)
        jo.put("leaderType", leaderType)
        return jo.toString()
    }
}
