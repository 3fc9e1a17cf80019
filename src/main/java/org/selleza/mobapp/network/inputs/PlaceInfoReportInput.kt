/*
 * Builds the JSON body for a user's text report about a place, refusing empty text at construction
 * so toJSON only serializes checked input.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.utils.GashtApp
import org.json.JSONException
import org.json.JSONObject

data class PlaceInfoReportInput @Throws(ExceptionExcursion2::class) constructor(
    var fk_userDBId: Int,
    var fk_placeId: Int,
    var reportText: String
) : RequestInputs{

    init {
        // Trim the report text and reject it when nothing is left
        val app = GashtApp.context;
        reportText = reportText.trim();
        // Text of only spaces, such as "   ", trims to "" and throws with code 100; copy() runs
        // this check again.
        if (reportText.isBlank()) throw ExceptionExcursion2(app.getString(R.string.report_text_error), ERROR_REPORT_TEXT_EMPTY)
    }
    companion object {
        const val ERROR_REPORT_TEXT_EMPTY = 100;
    }

    @Throws(JSONException::class)
    override fun toJSON(): String {
        // Keys match the property names exactly.
        val jsonObject = JSONObject()
        jsonObject.put("fk_userDBId", fk_userDBId)
        jsonObject.put("fk_placeId", fk_placeId)
        jsonObject.put("reportText", reportText)

        return jsonObject.toString()
    }
}
