/*
 * Wraps a limit and offset pair and serializes both as integer fields of one JSON object string.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class LimitOffsetInput(val limit: Int, val offset: Int):RequestInputs {
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("limit", limit)
        jo.put("offset", offset)
        return jo.toString()
    }
}
