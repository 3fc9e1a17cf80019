/*
 * Sends a password change when the OK menu item is picked, then clears the three fields and
 * confirms. The work runs in a coroutine on the main dispatcher. It first resets the error text on
 * the three layouts and shows the progress bar, then builds the input and calls the API with the
 * session id. A status other than OK becomes an ExceptionExcursion2 that the catch shows through
 * processError, and finally hides the progress bar on every path. mView is set in onCreateView and
 * every later step reads views through it.
 */
package org.selleza.mobapp.ui.userProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.ChangePasswordInput
import org.selleza.mobapp.network.inputs.IChangePasswordError
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng

/**
 * Password tab of ActUserProfile: current password, new password and its repeat, sent with the
 * OK menu item. ChangePasswordInput checks the fields and marks each failing one through the
 * IChangePasswordError callbacks below.
 */
class FragChangePassword : Fragment(), IChangePasswordError {

    /**
     * Set once in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException, so the menu handler, coroutine and error callbacks all
     * rely on the view existing.
     */
    private lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.frag_user_change_password, container, false)
        // Without this call the fragment's onCreateOptionsMenu is not called and the OK item never
        // appears.
        setHasOptionsMenu(true)
        return mView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.mnu_ok, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mnuOk) {
            changePassword()
            return true
        } else if (item.itemId == android.R.id.home) {
            // The up button closes the whole host activity, not only this tab.
            requireActivity().finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun changePassword() {
        GlobalScope.launch(Dispatchers.Main) {
            // Errors from an earlier attempt are cleared before the input is built, so only
            // failures marked during this attempt remain shown.
            mView.findViewById<TextInputLayout>(R.id.layCurrentPass).error = null
            mView.findViewById<TextInputLayout>(R.id.layNewPass).error = null
            mView.findViewById<TextInputLayout>(R.id.layNewPassRepeat).error = null
            mView.findViewById<ProgressBar>(R.id.prgBar).visibility = View.VISIBLE
            try {
                // Kept in a local because the fields are emptied after success, while the same
                // text is still needed for SessionMng.
                val newPass = mView.findViewById<TextInputEditText>(R.id.edtNewPass).text.toString()
                val input = ChangePasswordInput(
                    mView.findViewById<TextInputEditText>(R.id.edtCurrentPass).text.toString(),
                    newPass,
                    mView.findViewById<TextInputEditText>(R.id.edtNewPassRepeat).text.toString(),
                    this@FragChangePassword
                )

                val output = RetrofitConn.getAPI().changeUserPassword(input.toJSON(), SessionMng.sessionId)
                // Any status but the exact string "OK" raises an exception with the server's
                // message, so it shares the catch with network failures.
                if (output.status != "OK")
                    throw ExceptionExcursion2(output.message)

                // validateSession logs in again with the stored password, so it must follow the
                // change.
                SessionMng.password = newPass
                mView.findViewById<TextInputEditText>(R.id.edtCurrentPass).setText("")
                mView.findViewById<TextInputEditText>(R.id.edtNewPass).setText("")
                mView.findViewById<TextInputEditText>(R.id.edtNewPassRepeat).setText("")
                context?.let { DialogMng.simpleMess(it, getString(R.string.changes_done)) }
            } catch (e: Exception) {
                // Fragment.context is null once the fragment is detached, so a late failure then
                // shows no dialog.
                context?.let { ExceptionExcursion2.processError(it, e) }
            } finally {
                mView.findViewById<ProgressBar>(R.id.prgBar).visibility = View.GONE
            }
        }
    }

    override fun newPasswordsNotMatch() {
        // Called by ChangePasswordInput; the reset at the start of changePassword clears this
        // error on the next attempt.
        mView.findViewById<TextInputLayout>(R.id.layNewPassRepeat).error = getString(R.string.paswords_not_match)
    }

    override fun oldPasswordError() {
        mView.findViewById<TextInputLayout>(R.id.layCurrentPass).error = getString(R.string.enter_password)
    }

    override fun newPasswordError() {
        mView.findViewById<TextInputLayout>(R.id.layNewPass).error = getString(R.string.enter_password)
    }
}
