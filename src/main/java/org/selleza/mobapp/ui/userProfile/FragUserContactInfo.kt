/*
 * Lets a signed-in user add whichever of mobile number or email their session profile lacks, in
 * two steps: request a code, then submit it. The visible layout marks the step: layInputs means no
 * code has been requested yet, and layVerify means a code is awaited. The OK menu item and the
 * home button pick their action from that state. Both network calls run on the main dispatcher in
 * GlobalScope, take the value from getUserId, show prgBar while running and route failures to
 * ExceptionExcursion2.processError. On success the session user object gets the new value and both
 * fields are disabled.
 */
package org.selleza.mobapp.ui.userProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.LoginRequestInput
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

class FragUserContactInfo : Fragment() {

    /**
     * Root view from onCreateView; it is lateinit, so reading it before inflation throws.
     */
    private lateinit var mView: View

    //--------------------------------------------------------------------------------------------
//                                          onCreateView
    //--------------------------------------------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.frag_user_contact_info, container, false)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        // Prefilled from the session user object; getUserId later decides which field to read from
        // these same session values, not from the fields' enabled state.
        mView.findViewById<EditText>(R.id.edtEmail).setText(SessionMng.userObject.userEmail)
        if (mView.findViewById<EditText>(R.id.edtEmail).text.isNotEmpty())
        //  We disable all that already have value
            mView.findViewById<EditText>(R.id.edtEmail).isEnabled = false

        mView.findViewById<EditText>(R.id.edtMobile).setText(SessionMng.userObject.userMobile)
        if (mView.findViewById<EditText>(R.id.edtMobile).text.isNotEmpty())
            //  We disable all that already have value
            mView.findViewById<EditText>(R.id.edtMobile).isEnabled = false

        return mView
    }

    //--------------------------------------------------------------------------------------------
//                                          onCreateOptionsMenu
//--------------------------------------------------------------------------------------------
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.mnu_ok, menu)
    }

    //--------------------------------------------------------------------------------------------
//                                          onOptionsItemSelected
//--------------------------------------------------------------------------------------------
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.mnuOk -> {
                // With inputs shown, OK asks for a code; otherwise the user is on the verify step
                // and OK submits the code.
                if (isLayInputsVisible())
                    sendVerifyRequest()
                else
                    sendChangeInfoRequest()
                return true
            }
            android.R.id.home -> {
                // On the verify step, home goes back to the inputs instead of closing the
                // activity.
                if (isLayInputsVisible())
                    requireActivity().finish()
                else
                    showLayInputs()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun sendChangeInfoRequest() {
        // The code is read before the coroutine starts, while the view is known to exist.
        val verificationCode = requireView().findViewById<TextInputEditText>(R.id.edtVerificationCode).text.toString()

        // GlobalScope is not tied to the fragment's lifecycle, so the view may be gone by the time
        // the call returns; the catch and finally blocks check for that.
        GlobalScope.launch(Dispatchers.Main) {
            requireView().findViewById<ProgressBar>(R.id.prgBar).visibility = View.VISIBLE

            try {
                val userTitle = getUserId()
                LoginRequestInput.checkUsername(userTitle)
                val response = RetrofitConn.getAPI().changeUserInfo(
                    userTitle,
                    verificationCode, SessionMng.sessionId
                )
                // Any status other than exactly "OK" becomes an exception carrying the server
                // message, handled by the catch below.
                if (response.status != "OK")
                    throw ExceptionExcursion2(response.message)

                //  We update the userObject with the new mobile or email
                val userObject = SessionMng.userObject
                // Finds which value was added by repeating getUserId's order: an empty mobile
                // means the mobile was just verified, otherwise it was the email.
                if (userObject.userMobile.isEmpty())
                    userObject.userMobile = userTitle
                else
                    userObject.userEmail = userTitle
                SessionMng.userObject = userObject

                requireView().findViewById<TextInputEditText>(R.id.edtMobile).isEnabled = false
                requireView().findViewById<TextInputEditText>(R.id.edtEmail).isEnabled = false
                showLayInputs()

                DialogMng.simpleMess(
                    requireContext(), getString(R.string.changes_done)
                )
            } catch (ex3: Exception) {
                // The error dialog is shown only while the view still exists.
                if (view != null)
                    ExceptionExcursion2.processError(requireContext(), ex3)
            } finally {
                // Null-aware calls let this finally block run without throwing after the view is
                // destroyed.
                view?.findViewById<ProgressBar>(R.id.prgBar)?.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the normalised value for the first missing item, mobile before email, and writes it
     * back into its field. It throws ExceptionExcursion2 with a localised message when the value
     * is invalid or when both are already set.
     */
    private fun getUserId(): String {
        var userName: String
        if (SessionMng.userObject.userMobile.isEmpty()) {
            //  We want to get mob or email
             userName = Tools.arabicToEnglish(
                requireView().findViewById<TextInputEditText>(R.id.edtMobile).text.toString().trim()
            )
            var correctMob = userName

            //  because maybe we get strange answer here like +989210000000 => we do not add 0 in this case
            if (userName.length == 10 && userName[0] != '0') {
                correctMob = "0$userName"
                requireView().findViewById<TextInputEditText>(R.id.edtMobile).setText(correctMob)
            }
            // Validation runs on the corrected value, so a 10-digit entry without its 0 can still
            // pass.
            if (Tools.isValidMobile(correctMob))
                requireView().findViewById<TextInputEditText>(R.id.edtMobile).setText(correctMob)
            else
                throw ExceptionExcursion2(getString(R.string.wrong_mobile_no))
            userName = correctMob
        } else if (SessionMng.userObject.userEmail.isEmpty()) {
            userName = Tools.arabicToEnglish(
                requireView().findViewById<TextInputEditText>(R.id.edtEmail).text.toString()
            )

            // The email is validated after Tools.arabicToEnglish and written back in that form.
            if (Tools.isValidEmail(userName))
                requireView().findViewById<TextInputEditText>(R.id.edtEmail).setText(userName)
            else
                throw ExceptionExcursion2(getString(R.string.wrong_email))
        } else
            throw ExceptionExcursion2(getString(R.string.strHasMobileEmail))


        return userName
    }

    /**
     * send verify code by email or mob
     */
    private fun sendVerifyRequest() {
        // First step: validates the entered value and asks the server to send a code to it; the
        // verify layout is shown only after an OK response.
        GlobalScope.launch(Dispatchers.Main) {
            requireView().findViewById<ProgressBar>(R.id.prgBar).visibility = View.VISIBLE

            try {
                val userTitle = getUserId()
                //  Check if username is mob or email and then validate it
                LoginRequestInput.checkUsername(userTitle)
                val response =
                    RetrofitConn.getAPI().requestChangeUserInfo(userTitle, SessionMng.sessionId)
                if (response.status != "OK")
                    throw ExceptionExcursion2(response.message)
                // Switching layouts here changes what the next OK and home presses do.
                showLayVerify()
            } catch (ex3: Exception) {
                if (view != null)
                    ExceptionExcursion2.processError(requireContext(), ex3)
            } finally {
                view?.findViewById<ProgressBar>(R.id.prgBar)?.visibility = View.GONE
            }
        }
    }

    private fun isLayInputsVisible(): Boolean {
        // This visibility check is the only record of the current step; no separate flag is kept.
        return requireView().findViewById<LinearLayout>(R.id.layInputs).visibility == View.VISIBLE
    }

    private fun showLayInputs() {
        requireView().findViewById<LinearLayout>(R.id.layVerify).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.layInputs).visibility = View.VISIBLE
    }

    private fun showLayVerify() {
        requireView().findViewById<LinearLayout>(R.id.layInputs).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.layVerify).visibility = View.VISIBLE
        // Focus moves to the code field so the user can type the received code at once.
        requireView().findViewById<TextInputEditText>(R.id.edtVerificationCode).requestFocus()
    }


}
