/*
 * Serializes a single country id as a JSON object under key countryId.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class CountryIdInput(val countryId:Int) : RequestInputs {
    override fun toJSON(): String {
        return JSONObject().apply {
            put("countryId", countryId)
        }.toString()
    }
}
