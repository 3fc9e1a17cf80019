/*
 * Checks an app review when it is built and turns rate, app version and text into a JSON string. A
 * failed check throws ExceptionExcursion2 with a localized message and a companion error code. The
 * rate is checked first, so a review missing both rate and text reports ERROR_RATE_UNSET.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.utils.GashtApp
import org.json.JSONObject

data class AddAppReviewInput(var rate:Int, var appVersion:String, var text:String) : RequestInputs {

    companion object {
        @JvmField val ERROR_TEXT_EMPTY = 100
        @JvmField val ERROR_RATE_UNSET = 101
    }

    init {
        val c = GashtApp.context
        if(rate == 0){
            throw ExceptionExcursion2(c.getString(R.string.appreview_rate_unset_error),
                ERROR_RATE_UNSET
            )
        }
        // The text is trimmed before the empty check, so whitespace-only text such as "  " is
        // rejected.
        text = text.trim()
        if(text.length ==0){
            throw ExceptionExcursion2(c.getString(R.string.appreview_text_empty_error),
                ERROR_TEXT_EMPTY)
        }
    }

    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("rate",rate)
        jo.put("appVersion", appVersion)
        jo.put("text", text)
        return jo.toString()
    }
}
