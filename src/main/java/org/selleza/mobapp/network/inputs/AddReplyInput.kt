/*
 * Holds a reply to a post and turns it into a JSON string for a request.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.usermanager.SessionMng
import org.json.JSONObject

data class AddReplyInput(
    val fk_postId: Int,
    val fk_userDBId: Int,
    val ownerId: Int,
    val repText: String
): RequestInputs {
    override fun toJSON(): String {
        val jsObject: JSONObject = JSONObject()
        jsObject.put("fk_postId", fk_postId)
        // The user id sent here is read from SessionMng's current user object, not from this
        // instance's field, so a session user must already be set.
        jsObject.put("fk_userDBId", SessionMng.userObject.userDBId)
        jsObject.put("ownerId", ownerId)
        jsObject.put("repText", repText)
        return jsObject.toString()
    }
}
