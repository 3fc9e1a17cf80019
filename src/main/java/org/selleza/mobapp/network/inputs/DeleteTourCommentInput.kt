/*
 * Turns a reply id into a one-field JSON object keyed repId for a tour comment deletion.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class DeleteTourCommentInput(val repId: Int): RequestInputs {
    override fun toJSON(): String {
        val jsonObject= JSONObject()
        jsonObject.put("repId",repId)
        return jsonObject.toString()
    }
}
