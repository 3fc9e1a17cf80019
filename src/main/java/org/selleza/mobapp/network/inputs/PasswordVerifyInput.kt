/*
 * Validates a username, password and optional introducer id on construction, then serializes them,
 * sending the username under the email_mobile key. The username rules come from
 * LoginRequestInput.checkUsername, which runs first, so a bad username is reported before an empty
 * password.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.utils.GashtApp
import org.json.JSONException
import org.json.JSONObject

data class PasswordVerifyInput @Throws(ExceptionExcursion2::class) constructor(
    val username: String,
    val password: String,
    val introducerId: Int = -1
): RequestInputs {
    init {
        validateInfo()
    }
    @Throws(JSONException::class)
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("email_mobile", username)
        jo.put("password", password)
        jo.put("introducerId", introducerId)
        return jo.toString()
    }

    @Throws(ExceptionExcursion2::class)
    private fun validateInfo() {
        val context = GashtApp.context
        LoginRequestInput.checkUsername(username)
        if (password.isEmpty()) {
            throw ExceptionExcursion2(context.getString(R.string.enter_password))
        } else if (introducerId == 0 || introducerId < -1) {
            throw ExceptionExcursion2(context.getString(R.string.wrong_introducer_id))
        }
    }
}
