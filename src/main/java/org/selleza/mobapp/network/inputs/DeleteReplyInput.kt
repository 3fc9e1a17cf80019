/*
 * Builds the JSON body for a reply deletion, sending the given commentId under the key repId.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class DeleteReplyInput(val commentId: Int) : RequestInputs {
    override fun toJSON(): String {
        val jsonObject = JSONObject()
        jsonObject.put("repId", commentId)
        return jsonObject.toString()
    }

}
