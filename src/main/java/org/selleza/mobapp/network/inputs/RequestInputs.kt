package org.selleza.mobapp.network.inputs

import org.json.JSONException

//All request api should implement this interface to be stored as inputs to send.
interface RequestInputs {
    /**
     * Implementations return the request body; JSONException may propagate to callers.
     */
    @Throws(JSONException::class)
    fun toJSON(): String//all inputs must convert to json string
}
