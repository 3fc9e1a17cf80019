/*
 * Lets the user edit their province, city, street address, postal code and phone, all filled in
 * from the session's user object each time the fragment resumes. Each field has a text watcher
 * that clears its own layout's error. The OK menu item builds a change-address input from the five
 * fields and sends it to the API in a coroutine on the main dispatcher. On an OK status it shows a
 * confirmation and updates the session copy; error codes 100 to 104 are sent back to the matching
 * field by showError.
 */
package org.selleza.mobapp.ui.userProfile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import org.selleza.mobapp.network.inputs.ChangeUserAddressInput
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

class FragUserPostalAddress : Fragment() {

    /**
     * Set in onCreateView so resetErrors can reach the fields, since the fragment's view property
     * is still null until onCreateView returns.
     */
    private lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.frag_user_postal_address, container, false)

        // Without this the host never calls onCreateOptionsMenu or onOptionsItemSelected, so the
        // OK item would not appear.
        setHasOptionsMenu(true)

        // Watchers are attached once per inflated view, so a recreated view gets a fresh set.
        resetErrors()

        return mView
    }

    override fun onResume() {
        // Runs on every resume, so unsaved edits are replaced by the session values whenever the
        // fragment comes back into view. Each setText also fires that field's watcher, which
        // clears any error shown there.
        super.onResume()

        //Load data
        val list = SessionMng.userObject.address.split("-", limit = 3)
        // split always returns at least one element, so an empty address still sets the province
        // to an empty string. The stored address is read as province-city-address, and any text
        // after the second "-" stays part of the address.
        if(list.isNotEmpty())
            view!!.findViewById<TextInputEditText>(R.id.edtProvince).setText(list[0])
        if(list.size >= 2)
            view!!.findViewById<TextInputEditText>(R.id.edtCity).setText(list[1])
        if(list.size >= 3)
            view!!.findViewById<TextInputEditText>(R.id.edtAddress).setText(list[2])

        // Postal code and phone are stored as separate fields, so they are copied whole and are
        // not split.
        view!!.findViewById<TextInputEditText>(R.id.edtPostalCode).setText(SessionMng.userObject.postalCode)
        view!!.findViewById<TextInputEditText>(R.id.edtPhone).setText(SessionMng.userObject.contactNumber)
    }

    private fun resetErrors() {
        // Each watcher clears only its own layout's error, so an error placed by showError stays
        // until the user edits that same field.
        mView.findViewById<EditText>(R.id.edtProvince).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                view!!.findViewById<TextInputLayout>(R.id.layProvince).error = null
            }
        })

        mView.findViewById<EditText>(R.id.edtCity).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                view!!.findViewById<TextInputLayout>(R.id.layCity).error = null
            }
        })

        mView.findViewById<EditText>(R.id.edtAddress).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                view!!.findViewById<TextInputLayout>(R.id.layAddress).error = null
            }
        })

        mView.findViewById<EditText>(R.id.edtPostalCode).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                view!!.findViewById<TextInputLayout>(R.id.layPostalCode).error = null
            }
        })

        mView.findViewById<EditText>(R.id.edtPhone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                view!!.findViewById<TextInputLayout>(R.id.layPhone).error = null
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu holds the mnuOk item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.mnu_ok, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.mnuOk) {
            // The phone text is passed through Tools.addZeroToPhone and written back before the
            // coroutine starts, so the input built below reads the adjusted value. This setText
            // also clears any phone error.
            view!!.findViewById<TextInputEditText>(R.id.edtPhone).setText(Tools.addZeroToPhone(view!!.findViewById<TextInputEditText>(R.id.edtPhone).text.toString()))

            // GlobalScope is not tied to the fragment's lifecycle, so the request can outlive the
            // view. If the view is gone, the view!! reads throw a NullPointerException that the
            // generic catch handles; the catch and finally blocks use null-safe access for the
            // same reason.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    view!!.findViewById<ProgressBar>(R.id.prgBar).visibility = View.VISIBLE

                    val input = ChangeUserAddressInput(
                        view!!.findViewById<TextInputEditText>(R.id.edtProvince).text.toString(),
                        view!!.findViewById<TextInputEditText>(R.id.edtCity).text.toString(),
                        view!!.findViewById<TextInputEditText>(R.id.edtAddress).text.toString(),
                        view!!.findViewById<TextInputEditText>(R.id.edtPostalCode).text.toString(),
                        view!!.findViewById<TextInputEditText>(R.id.edtPhone).text.toString()
                    )

                    println(input.toJSON())

                    // The input is sent as JSON together with the current session id.
                    val output = RetrofitConn.API.changeUserPostalAddress(input.toJSON(), SessionMng.getSessionId())

                    // A status other than "OK" is turned into ExceptionExcursion2 carrying the
                    // server message, so it reaches the first catch and can be mapped to a field.
                    if(output.status != "OK") {
                        throw ExceptionExcursion2(output.message)
                    }

                    context?.let {
                        DialogMng.simpleMess(
                            it,
                            getString(R.string.changes_done)
                        )
                    }
                    // The session copy changes only after a successful reply, so the next onResume
                    // shows what the server accepted.
                    SessionMng.updateUserAddress(input)
                } catch (e: ExceptionExcursion2) {
                    context?.let { ExceptionExcursion2.processError(it, e) }
                    if (view != null) showError(e)
                } catch (e: Exception) {
                    context?.let { ExceptionExcursion2.processError(it, e) }
                } finally {
                    // The progress bar is hidden on both success and failure.
                    view?.findViewById<ProgressBar>(R.id.prgBar)?.visibility = View.GONE
                }
            }

            return true
        } else if(item.itemId == android.R.id.home) {
            // Up/home closes the whole host activity instead of popping a back stack.
            requireActivity().finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps an error code to one field, sets the message as that field's error and moves focus to
     * it. For example, code 103 with the message "bad code" puts "bad code" under the postal code
     * and focuses edtPostalCode. Any other code changes no field, leaving processError's report as
     * the only feedback.
     */
    private fun showError(e: ExceptionExcursion2) {
        val msg = e.message
            ?: ""

        when (e.errorCode) {
            100 -> {
                view!!.findViewById<TextInputLayout>(R.id.layProvince).error =
                    msg
                view!!.findViewById<TextInputEditText>(R.id.edtProvince).requestFocus()
            }
            101 -> {
                view!!.findViewById<TextInputLayout>(R.id.layCity).error =
                    msg
                view!!.findViewById<TextInputEditText>(R.id.edtCity).requestFocus()
            }
            102 -> {
                view!!.findViewById<TextInputLayout>(R.id.layAddress).error =
                    msg
                view!!.findViewById<TextInputEditText>(R.id.edtAddress).requestFocus()
            }
            103 -> {
                view!!.findViewById<TextInputLayout>(R.id.layPostalCode).error = msg
                view!!.findViewById<TextInputEditText>(R.id.edtPostalCode).requestFocus()
            }
            104 -> {
                view!!.findViewById<TextInputLayout>(R.id.layPhone).error =
                    msg
                view!!.findViewById<TextInputEditText>(R.id.edtPhone).requestFocus()
            }
            else -> {
            }
        }
    }
}
