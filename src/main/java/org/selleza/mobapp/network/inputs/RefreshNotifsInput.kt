/*
 * Sends only the notification type, as JSON under notifType.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class RefreshNotifsInput( val notifType: Int): RequestInputs {

    override fun toJSON(): String {
        var jo = JSONObject()
        jo.put("notifType", notifType)
        return jo.toString()
    }
}
