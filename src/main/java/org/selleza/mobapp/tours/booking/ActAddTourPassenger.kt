/*
 * Collects one tour passenger's name and identity document from the user and returns them to the
 * calling screen as a TourPassenger in the result intent. The caller starts it for a result with
 * the booking id and the number of passengers already entered. onCreate uses these to number the
 * title and to stamp the new passenger with the booking id. A spinner of three document types
 * keeps docType and docTypeText current; validateInputs uses them to pick the format check and to
 * word its errors. The OK menu item runs validation first, and only then does addPassengerInfo set
 * RESULT_OK and finish.
 */
package org.selleza.mobapp.tours.booking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_act_add_tour_passenger.*
import org.selleza.mobapp.R
import org.selleza.mobapp.network.TourPassenger
import org.selleza.mobapp.tours.adapters.DocumentType
import org.selleza.mobapp.tours.adapters.PassengerDocTypeAdapter
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class ActAddTourPassenger : HelperToolbarAct() {

    /**
     * Id of the chosen document type, compared against the IConst codes during validation; it
     * stays -1 until the spinner reports a selection.
     */
    var docType = -1
    /**
     * Shown name of the chosen type, put in front of every document error message.
     */
    var docTypeText:String = ""
    var docId:String = ""
    /**
     * Copied into each new TourPassenger; stays -1 if the screen is started without extras.
     */
    var fk_bookingId:Int = -1

    /**
     * Starts this screen for a result under ADD_NEW_PASSENGER_RESULT; ctx must be an Activity, or
     * the cast throws ClassCastException.
     */
    fun open(ctx: Context, bookingId:Int, passengerCount:Int ){
        val intent = Intent(ctx, ActAddTourPassenger::class.java)
        intent.putExtra(ATTR_PASSENGER_COUNT, passengerCount)
        intent.putExtra(ATTR_BOOKING_ID, bookingId)
        (ctx as Activity).startActivityForResult(intent, ADD_NEW_PASSENGER_RESULT)
    }

    companion object{
        /**
         * Request code for the caller to match when the result arrives; the passenger comes back
         * under ATTR_PASSENGER_INFO.
         */
        const val ADD_NEW_PASSENGER_RESULT = 1000
        const val ATTR_PASSENGER_COUNT = "ActAddTourPassenger.ATTR_PASSENGER_COUNT"
        const val ATTR_BOOKING_ID = "ActAddTourPassenger.ATTR_BOOKING_ID"
        const val ATTR_PASSENGER_INFO = "ActAddTourPassenger.ATTR_PASSENGER_INFO"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_add_tour_passenger)
        showActionBar()

        val extras = intent.extras
        if (extras!=null) {
            // The title shows the 1-based number of the passenger being added: with 2 already
            // entered it reads "... 3", and a missing count gives 0 + 1 = 1.
            val passengerCount =  extras.getInt(ATTR_PASSENGER_COUNT)+1
            fk_bookingId =  extras.getInt(ATTR_BOOKING_ID)
            changeTitle(getString(R.string.passenger_info) + " " + passengerCount.toString())
        }

        // The spinner shows the types in the order they are added here: national code, birth
        // certificate, then passport.
        val docTypes:MutableList<DocumentType> = ArrayList()


        val nationalCardTitle = getString(R.string.nationalCard_title)
        docTypes.add(
            DocumentType(
                IConst.NATIONAL_CODE,
                nationalCardTitle
            )
        )

        val birthCertificateTitle = getString(R.string.birthCertificateCode_title)
        docTypes.add(
            DocumentType(
                IConst.BIRTH_CERTIFICATE_CODE,
            birthCertificateTitle
            )
        )

        val passportTitle = getString(R.string.passportNumber_title)
        docTypes.add(
            DocumentType(
                IConst.PASSPORT_NUMBER,
            passportTitle
            )
        )

        val spinAdapter = PassengerDocTypeAdapter(this, docTypes)
        documentType.adapter = spinAdapter
        // The type is read back from the selected row view, not from docTypes; if the view or its
        // tag is missing, tag.toString() yields "null" and toInt() throws NumberFormatException.
        documentType.onItemSelectedListener = object:
                AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long) {
                // The selected row carries the type id in its tag and the type name in its text
                docType = view?.findViewById<TextView>(R.id.catId)?.tag.toString().toInt()
                docTypeText = view?.findViewById<TextView>(R.id.catName)?.text.toString()

                // Fixed label for ids 1, 2 and 3; any other id, including -1, blanks the label.
                docTypeTitle.text = when(docType) {
                    1 -> "کد ملی"
                    2 -> "شماره شناسنامه"
                    3 -> "شماره پاسپورت"
                    else -> ""
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        // Puts the cursor in the name field, the first field validateInputs checks.
        fullName.requestFocus()

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_ok, menu)
        // The !! throws if the framework passes a null menu.
        setMnu(menu!!)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // If validation fails, the screen stays open with the error shown; either way the call
            // still goes on to super.
            R.id.mnuOk -> {
                if (validateInputs()) addPassengerInfo()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun addPassengerInfo(){
        // The passenger id is -1; the booking id and document type come from the fields set in
        // onCreate and by the spinner.
        val newPsg = TourPassenger(
            -1,
            fk_bookingId,
            fullName.text.toString(),
            docType,
            documentId.text.toString()
        )
        // The launching intent is reused as the result, so the caller gets back its own extras
        // plus ATTR_PASSENGER_INFO.
        intent.putExtra(ATTR_PASSENGER_INFO, newPsg)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Checks run in order and stop at the first failure, which shows a dialog and an error on the
     * field. The order is: name not blank, document id not blank, then a format check for the
     * type. A birth certificate id must pass Tools.isNum, and a national code must pass
     * Tools.validateNatCode. A passport gets only the blank check, so "AB12" with passport
     * selected returns true.
     */
    private fun validateInputs():Boolean{

        // isBlank is true for empty or whitespace-only text; the !! throws if the text is null.
        if (fullName.text?.isBlank()!!){
            DialogMng.simpleMess(this,
                getString(R.string.passengerName_blank_error))
            fullName_til.setError(getString(R.string.passengerName_blank_error))
            // Clears the error as soon as the user edits the name, so the message does not linger
            // after a correction.
            fullName.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    fullName_til.setError(null)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            return false
        }

        if (documentId.text?.isBlank()!!){
            // Prefixes the type name, so the message says which document is missing.
            val error = docTypeText + " " +
                        getString(R.string.documentId_blank_error)
            DialogMng.simpleMess(this,error)
            documentId_til.setError(error)
            documentId.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    documentId_til.setError(null)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            return false
        }

        // Birth certificate ids are accepted only if Tools.isNum accepts the whole entered text.
        if (docType==IConst.BIRTH_CERTIFICATE_CODE){
            if (!Tools.isNum(documentId.text.toString()))  {
                val error = docTypeText + " " +
                        getString(R.string.documentId_invalid_error)
                DialogMng.simpleMess(this,error)
                documentId_til.setError(error)
                documentId.addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        documentId_til.setError(null)
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                return false
            }
        }

        if (docType==IConst.NATIONAL_CODE){
            if (!Tools.validateNatCode(documentId.text.toString()))  {
                val error = docTypeText + " " +
                        getString(R.string.documentId_invalid_error)
                DialogMng.simpleMess(this,error)
                documentId_til.setError(error)
                documentId.addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        documentId_til.setError(null)
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                return false
            }
        }

        // Reached only when every check that applies to the selected type has passed.
        return true
    }

}
