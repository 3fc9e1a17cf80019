/*
 * Serializes a single tour-dates id into a JSON object under key toursDatesId for a request body.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class DeleteHoldingDateInput(

    /**
     * id of tour dates
     */
    val toursDatesId:Int):RequestInputs {

    override fun toJSON(): String {
        return JSONObject().apply {
            put("toursDatesId",toursDatesId)
        }.toString()
    }
}
