/*
 * Wraps one tour date id in a one-key JSON object, and toJSON reads the var's value at call time.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONException
import org.json.JSONObject

data class TourDateIdInput(
    var tourDateId: Int,
) : RequestInputs {
    @Throws(JSONException::class)
    override fun toJSON(): String {
        return JSONObject().apply {
            put("tourDateId", tourDateId)
        }.toString()
    }
}
