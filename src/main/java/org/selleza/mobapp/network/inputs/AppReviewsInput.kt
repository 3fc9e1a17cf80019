/*
 * Serializes a confirmed value with limit and offset into a JSON object string; no range check is
 * made, so zero or negative values are sent as given.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class AppReviewsInput(
    val confirmed: Int,
    val limit: Int,
    val offset: Int,
) : RequestInputs {
    override fun toJSON(): String {
        val json = JSONObject().apply {
            put("confirmed", confirmed)
            put("limit", limit)
            put("offset", offset)
        }
        return json.toString()
    }

}
