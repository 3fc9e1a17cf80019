/*
 * Validates a password change at construction and serializes the old and new passwords to JSON.
 * The init block reports every failing field to the error handler before throwing once, so the UI
 * can mark all bad fields together. The repeated password is used only for checking and is not
 * sent.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.utils.GashtApp
import org.json.JSONObject

class ChangePasswordInput(
    private val oldPassword:String,
    private val newPassword:String,
    private val newPasswordRepeat:String,
    private val errorHandler:IChangePasswordError
):RequestInputs {

    init {
        var hasError = false
        if (oldPassword.isEmpty()){
            errorHandler.oldPasswordError()
            hasError = true
        }

        if (newPassword.isEmpty()){
            errorHandler.newPasswordError()
            hasError = true
        }else
            if (newPassword != newPasswordRepeat){
                errorHandler.newPasswordsNotMatch()
                hasError = true
            }

        if (hasError){
            throw ExceptionExcursion2(GashtApp.context.getString(R.string.check_inputs))
        }
    }

    override fun toJSON(): String {
        return JSONObject().apply {
            put("newPass",newPassword)
            put("oldPass",oldPassword)
        }.toString()
    }
}
