/*
 * Packs mediaId, ownerId and mediaPath into a single JSON object string, each under its own
 * property name.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class MediaLikeInput(val mediaId: Int, val ownerId: Int, val mediaPath: String):RequestInputs {
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("mediaId", mediaId)
        jo.put("ownerId", ownerId)
        jo.put("mediaPath", mediaPath)
        return jo.toString()
    }
}
