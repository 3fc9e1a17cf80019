/*
 * Sends the userDBId held in SessionMng.userObject as JSON.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.usermanager.SessionMng
import org.json.JSONException
import org.json.JSONObject

class ReloadUserObjectInput : RequestInputs {
    @Throws(JSONException::class)
    override fun toJSON(): String {
        val jo = JSONObject()
        // This is read when toJSON runs, not at construction, so the session value current at
        // serialization is sent.
        jo.put("userDBId", SessionMng.userObject.userDBId)
        return jo.toString()
    }
}
