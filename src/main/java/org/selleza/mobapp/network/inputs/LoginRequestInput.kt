/*
 * Checks at construction that the username is a non-empty mobile number or email address, then
 * serializes it under the email_mobile key. checkUsername sits in the companion object so
 * PasswordVerifyInput reuses the same rules. Each failure throws ExceptionExcursion2 carrying a
 * string resource looked up through GashtApp.context, so no instance is ever created from rejected
 * input.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.utils.GashtApp
import org.selleza.mobapp.utils.Tools
import org.json.JSONException
import org.json.JSONObject

data class LoginRequestInput @Throws(ExceptionExcursion2::class) constructor(val email_mobile: String):
        RequestInputs
{
    companion object {
        @Throws(ExceptionExcursion2::class)
        fun checkUsername(username: String){
            val context = GashtApp.context
            if (username.isEmpty()) {
                throw ExceptionExcursion2(context.getString(R.string.enter_mobile_email))

            } else if (Tools.isNum(username)) {
                if (!Tools.isValidMobile(username)) {
                    throw ExceptionExcursion2(context.getString(R.string.wrong_mobile_no))
                }
            } else {
                // Text without '@' gets its own message before the full email check runs.
                if (!username.contains('@')) {
                    throw ExceptionExcursion2(context.getString(R.string.enter_mobile_email_correctly))

                } else if (!Tools.isValidEmail(username)) {
                    throw ExceptionExcursion2(context.getString(R.string.wrong_email))
                }
            }
        }
    }
    init {
        validateInputs()
    }

    @Throws(JSONException::class)
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("email_mobile", email_mobile)
        return jo.toString()
    }

    @Throws(ExceptionExcursion2::class)
    private fun validateInputs() {
        checkUsername(email_mobile)
    }
}
