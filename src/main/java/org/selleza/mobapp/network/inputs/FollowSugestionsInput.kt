/*
 * Builds a follow-suggestions request body from the shared session state instead of from any
 * constructor argument.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.usermanager.SessionMng
import org.json.JSONObject

class FollowSugestionsInput: RequestInputs {
    override fun toJSON(): String {
        val followSuggestionsInput= JSONObject()
        // SessionMng.userDBId is read on every toJSON call, not when the object is built.
        followSuggestionsInput.put("userDBId",SessionMng.userDBId)
        return followSuggestionsInput.toString()
    }
}
