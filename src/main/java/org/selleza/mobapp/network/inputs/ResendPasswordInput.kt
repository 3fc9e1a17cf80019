/*
 * Serializes an email or mobile identifier as JSON under email_mobile.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.json.JSONException
import org.json.JSONObject

data class ResendPasswordInput @Throws(ExceptionExcursion2::class) constructor(val email_mobile: String):RequestInputs {

    init {
        // The check runs in init, so an invalid value fails construction with the declared
        // ExceptionExcursion2 before any JSON is built.
        LoginRequestInput.checkUsername(email_mobile)

    }

    @Throws(JSONException::class)
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("email_mobile", this.email_mobile)

        return jo.toString()
    }

}
