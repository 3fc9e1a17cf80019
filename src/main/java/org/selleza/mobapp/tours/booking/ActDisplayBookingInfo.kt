/*
 * Shows one private tour booking request, loaded by the id passed in the launching intent, and
 * lets the viewer act on it. onCreate loads the osmdroid settings, shows the toolbar and calls
 * init. init validates the session, fetches the request on the main dispatcher and fills the
 * views, then starts a separate coroutine in getUser that replaces the raw user id with a name and
 * reveals the tour holder's date controls. isPassenger compares the session user's id with the
 * request's user id, and that result picks the status wording and which sections appear. Buttons
 * wired after loading either send a date confirmation or denial through acceptRequestedTourDate,
 * or create a payment record and hand off to the bank page.
 */
package org.selleza.mobapp.tours.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.User
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.PrivateBookingRequest
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.AddPaymentRecordInput
import org.selleza.mobapp.network.inputs.PayIdInput
import org.selleza.mobapp.network.inputs.PrivateBookingRequestIdInput
import org.selleza.mobapp.network.inputs.UpdateBookingStatInput
import org.selleza.mobapp.network.inputs.UserDBIdInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools
import org.osmdroid.config.Configuration

/**
 * Opened through openPrivateBookingDetails; every network call runs in a GlobalScope coroutine on
 * the main dispatcher, so views are touched directly after each suspend call returns.
 */
class ActDisplayBookingInfo : HelperToolbarAct() {

    //main attributes
    var bookRequestId = 30
    /**
     * Assigned only after a successful load in init; the click listeners and displayPaymentStatus
     * read it, and those are set up or called only after that assignment.
     */
    lateinit var bookingRequest: PrivateBookingRequest
    /**
     * Read from the intent extras and false when absent; in displayPaymentStatus a false value is
     * what allows the not-paid section to appear.
     */
    private var isActiveUser = false
    private val api: IServices = RetrofitConn.getAPI()
    private lateinit var user: User



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_private_booking_info)

        //load osm configuration
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this));
        showActionBar()
        init()

    }

    /**
     * Without extras nothing is requested, the views keep their layout defaults and bookRequestId
     * stays at its initial value.
     */
    private fun init() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {

            // getInt yields 0 and getBoolean yields false when the key is missing.
            bookRequestId = bundle.getInt(ATTR_BOOK_INFO_ID)
            isActiveUser = bundle.getBoolean(ATTR_IS_ACTIVE_USER)

            //start loading request information
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Called before SessionMng.sessionId is read for the request below, the same
                    // order used in every request of this class except getUser.
                    SessionMng.validateSession()
                    val input = PrivateBookingRequestIdInput(bookRequestId)
                    val response = api.loadPrivateBookingRequest(
                        input.toJSON(),
                        anrd_tokn = SessionMng.sessionId
                    )
                    // Any other status leaves the views as laid out and wires no buttons, so the
                    // map, confirm, deny and pay buttons do nothing.
                    if (response.status == "OK") {

                        bookingRequest = response.bookingRequest
                        //feed main views
                        findViewById<TextView>(R.id.tourTitle).text = bookingRequest.title
                        findViewById<TextView>(R.id.bookInfoId).text =
                            "# " + (bookingRequest.bookInfoId)
                        // The raw user id is shown first; getUser overwrites it with the user name
                        // once that second request succeeds.
                        findViewById<TextView>(R.id.userName).text =
                            bookingRequest.fk_userDBId.toString()
                        findViewById<TextView>(R.id.requestDateTime).text =
                            Tools.formatPersianDate(bookingRequest.requestDateTime, this@ActDisplayBookingInfo)
                        findViewById<TextView>(R.id.communicationTel).text =
                            bookingRequest.communicationTel
                        findViewById<TextView>(R.id.pickupHotelName).text =
                            bookingRequest.pickupHotelName
                        findViewById<TextView>(R.id.pickupAddress).text =
                            bookingRequest.pickupAddress

                        // The description and its title become visible only for text that is not
                        // blank; a description of only spaces stays hidden.
                        if (!bookingRequest.extraDesc.isBlank()) {
                            findViewById<TextView>(R.id.extraDesc).text =
                                bookingRequest.extraDesc
                            findViewById<TextView>(R.id.extraDesc).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.extraDesc_title).visibility = View.VISIBLE

                        }

                        // Example: price 500000, discount 50000 and 3 passengers give a unit price
                        // of 450000 and a total of 1350000; toInt drops any fraction rather than
                        // rounding.
                        val unitPrice: Double = bookingRequest.price - bookingRequest.discount
                        val price: Int = (unitPrice * bookingRequest.passengersCount).toInt()
                        findViewById<TextView>(R.id.price).text =
                            Tools.addSlashes(price) + " " + getString(R.string.currency)

                        //load user information
                        getUser(bookingRequest.fk_userDBId, bookingRequest.acceptanceState)

                        // The same acceptance state is worded differently for the passenger who
                        // made the request and for anyone else viewing it.
                        if (isPassenger(bookingRequest.fk_userDBId)) {
                            displayBookingStatusForPassenger(
                                this@ActDisplayBookingInfo,
                                bookingRequest.acceptanceState,
                                findViewById(R.id.status)
                            )
                        } else {
                            displayBookingStatusForTourHolder(
                                this@ActDisplayBookingInfo,
                                bookingRequest.acceptanceState,
                                findViewById(R.id.status)
                            )
                        }

                        // With no payment id (0), the pay section is revealed only when the viewer
                        // is the passenger and the acceptance state is 1.
                        if (bookingRequest.fk_payId == 0) {

                            //the passenger sees the 'pay reservation' button
                            if (isPassenger(bookingRequest.fk_userDBId)) {
                                if (bookingRequest.acceptanceState == 1) {
                                    findViewById<RelativeLayout>(R.id.pay_section).visibility =
                                        View.VISIBLE
                                }
                            }
                        }

                        // This second request runs in the same coroutine after the views are
                        // filled; a non-OK status leaves every payment section hidden.
                        if (bookingRequest.fk_payId > 0) {
                            val payId = bookingRequest.fk_payId
                            val payIdInput = PayIdInput(payId)
                            val paymentRecordResponse =
                                api.getPaymentRecord(payIdInput.toJSON(), SessionMng.sessionId)
                            if(paymentRecordResponse.status == "OK"){
                                displayPaymentStatus(paymentRecordResponse.payment.paymentStatus)
                            }
                        }

                        // The pickup coordinates and address go to the map screen;
                        // REQ_LOCATION_PERMISSION is the code that onRequestPermissionsResult
                        // checks for.
                        findViewById<MaterialButton>(R.id.open_map).setOnClickListener {
                            ActBookingAddressMap.openMap(
                                this@ActDisplayBookingInfo,
                                REQ_LOCATION_PERMISSION,
                                posX = bookingRequest.pickupX,
                                posY = bookingRequest.pickupY,
                                pickupAddress = bookingRequest.pickupAddress,
                                actResultCode = LOCATION_ON_MAP
                            )
                        }

                        // Both listeners are set for every viewer, but getUser makes their
                        // container visible only to a non-passenger while the state is 0.
                        findViewById<MaterialButton>(R.id.confirm_booking_btn).setOnClickListener {
                            acceptRequestedTourDate(1, bookingRequest.requestDateTime)
                        }

                        findViewById<MaterialButton>(R.id.deny_booking_btn).setOnClickListener {
                            acceptRequestedTourDate(2, bookingRequest.requestDateTime)
                        }

                        // The pay button gets a listener only in state 1, the same state that
                        // makes the pay section visible.
                        if(bookingRequest.acceptanceState == 1){

                            findViewById<MaterialButton>(R.id.pay_btn).setOnClickListener {

                                // Each tap starts a new coroutine and sends a new add-payment
                                // request.
                                GlobalScope.launch(Dispatchers.Main) {
                                    try {
                                        SessionMng.validateSession()
                                        // Price and discount go as unit values with the passenger
                                        // count, not as the total shown on screen.
                                        val input = AddPaymentRecordInput(
                                            bookingRequest.passengersCount,
                                            bookingRequest.price,
                                            bookingRequest.discount,
                                            1,
                                            bookingRequest.title
                                        )
                                        val response = api.addPaymentRecord(
                                            input.toJSON(),
                                            anrd_tokn = SessionMng.sessionId
                                        )
                                        if (response.status == "OK") {
                                            Tools.showToast(
                                                this@ActDisplayBookingInfo,
                                                "record added: " + response.payId
                                            )

                                            //go to bank page
                                            ActBankTst.gotoBank(this@ActDisplayBookingInfo, response.payId, "PRIVATE")
                                            // The screen closes once the bank page has been
                                            // started, so going back does not return to it.
                                            finish()
                                        }
                                    } catch (ex: ExceptionExcursion2) {
                                        ExceptionExcursion2.processError(
                                            this@ActDisplayBookingInfo,
                                            ex
                                        )
                                    }
                                }


                            }
                        }

                    }

                } catch (ex: ExceptionExcursion2) {

                    // Errors from the booking load and from the payment record lookup both end up
                    // here; the coroutine stops without wiring the remaining buttons.
                    ExceptionExcursion2.processError(this@ActDisplayBookingInfo, ex)
                    return@launch
                }
            }

        }



    }

    /**
     * Fetches the requesting user to show their name, then uses the booking state to choose which
     * tour holder section to show.
     */
    private fun getUser(userDBId: Int, bookingStatus: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val userDBIdInput = UserDBIdInput(userDBId)
                val response = api.getUserByDBId(userDBIdInput.toJSON())
                // A failed answer carries no user; its message is shown instead.
                if (response.status != "OK") throw ExceptionExcursion2(response.message)
                user = response.user
                findViewById<TextView>(R.id.userName).text = user.userName

                // Only a non-passenger gets these sections: confirm and deny buttons in state 0,
                // the confirmed section in states 1 and 3, and nothing in state 2.
                if(!isPassenger(userDBId) && bookingStatus == 0){
                    findViewById<LinearLayout>(R.id.dateConfirmationButtons).visibility = View.VISIBLE
                }else if(!isPassenger(userDBId) && (bookingStatus == 1 || bookingStatus == 3)){
                    findViewById<LinearLayout>(R.id.date_confirmed_section).visibility = View.VISIBLE
                }
            } catch (ex: Exception) {
                ExceptionExcursion2.processError(this@ActDisplayBookingInfo, ex)
            }
        }
    }

    /**
     * Called only when the request has a payment id; a status of 4 shows the success section,
     * otherwise the not-paid section may appear.
     */
    private fun displayPaymentStatus(paymentStat: Int) {

        if (paymentStat == 4 ) { //payment is completed
            findViewById<LinearLayout>(R.id.result_success_section).visibility = View.VISIBLE

        }else if(paymentStat != 4 && !isActiveUser){ // the passenger hasn't paid for this yet
            if(bookingRequest.acceptanceState == 1){ //and the trip owner has accepted the booking date
                findViewById<LinearLayout>(R.id.result_not_paid_section).visibility = View.VISIBLE
            }
        }

    }

    /**
     * status 1 confirms and 2 denies the requested date; the buttons are hidden before the request
     * so they cannot be tapped again while it runs.
     */
    private fun acceptRequestedTourDate(status: Int, requestDateTime: Date) {

        findViewById<ProgressBar>(R.id.date_confirmation_progress_bar).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.dateConfirmationButtons).visibility = View.GONE

        GlobalScope.launch(Dispatchers.Main) {

            try {
                SessionMng.validateSession()
                // Sends the id from the intent with the date from the loaded request, unchanged.
                val input = UpdateBookingStatInput(status, bookRequestId, requestDateTime)
                val api = RetrofitConn.getAPI()
                val response = api.updateBookingStat(input.toJSON(), SessionMng.sessionId)
                // On a non-OK status no result section is shown and the buttons stay hidden.
                if (response.status == "OK") {
                    if (status == 1) { //confirmed
                        findViewById<LinearLayout>(R.id.date_confirmed_section).visibility =
                            View.VISIBLE

                    } else if (status == 2) { // deny
                        findViewById<LinearLayout>(R.id.date_declined_section).visibility =
                            View.VISIBLE

                    }
                }
            } catch (ex: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActDisplayBookingInfo, ex)
            } finally {
                // Runs after success, a non-OK status or a caught error, so the progress bar never
                // stays visible.
                findViewById<ProgressBar>(R.id.date_confirmation_progress_bar).visibility = View.GONE
            }

        }

    }


    /**
     * Only the location permission code is handled here; any other result goes on to the
     * superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        if (requestCode == REQ_LOCATION_PERMISSION) {
            Tools.analysePermissionResult(this, grantResults)
            return

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }




    companion object {
        const val ATTR_BOOK_INFO_ID = "ActDisplayBookingInfo.ATTR_BOOK_INFO_ID"
        const val ATTR_IS_ACTIVE_USER = "ActDisplayBookingInfo.ATTR_IS_ACTIVE_USER"
        private const val REQ_LOCATION_PERMISSION = 600
        private const val LOCATION_ON_MAP = 4000

        /**
         * Puts only the booking id into the intent, so isActiveUser stays false on screens opened
         * this way.
         */
        fun openPrivateBookingDetails(
            ctx: Context,
            bookRequestId: Int,
            bookingType: String
        ) {
            val intent = Intent(ctx, ActDisplayBookingInfo::class.java)
            intent.putExtra(ATTR_BOOK_INFO_ID, bookRequestId)
            ctx.startActivity(intent)

        }


        /**
         * Sets the tour holder's text and background colour for states 0 to 3; any other value
         * leaves the TextView unchanged.
         */
        fun displayBookingStatusForTourHolder(
            ctx: Context,
            bookingConfirmed_val: Int,
            status: TextView
        ) {

            when (bookingConfirmed_val) {

                0 -> {
                    status.text = ctx.getString(R.string.request_stat_pending_txt_for_leader)
                    status.setBackgroundColor(
                        ctx.resources.getColor(R.color.gold_mid)
                    )
                }
                1 -> {
                    status.text = ctx.getString(R.string.request_stat_accepted_txt_for_leader)
                    status.setBackgroundColor(
                        ctx.resources.getColor(R.color.purple_mid)
                    )
                }
                2 -> {
                    status.text = ctx.getString(R.string.request_stat_declined_txt_for_leader)
                    status.setBackgroundColor(
                        ctx.resources.getColor(R.color.error)
                    )
                }
                3 -> {
                    status.text = ctx.getString(R.string.request_stat_confirmed_txt_for_leader)
                    status.setBackgroundColor(
                        ctx.resources.getColor(R.color.primary)
                    )
                }
            }
        }

        /**
         * Passenger wording for the same states, with the same four colours as
         * displayBookingStatusForTourHolder.
         */
        fun displayBookingStatusForPassenger(
            ctx: Context,
            bookingConfirmed_val: Int,
            status: TextView
        ) {

            when (bookingConfirmed_val) {

                0 -> {
                    status.text = ctx.getString(R.string.request_stat_pending_txt_for_passenger)
                    status.setBackgroundColor(
                        ctx.resources.getColor(R.color.gold_mid)
                    )
                }
                1 -> {
                    status.text = ctx.getString(R.string.request_stat_accepted_txt_for_passenger)
                    status.setBackgroundColor(
                        ctx.resources.getColor(R.color.purple_mid)
                    )
                }
                2 -> {
                    status.text = ctx.getString(R.string.request_stat_declined_txt_for_passenger)
                    status.setBackgroundColor(
                        ctx.resources.getColor(R.color.error)
                    )
                }
                3-> {
                    status.text = ctx.getString(R.string.request_stat_confirmed_txt_for_passenger)
                    status.setBackgroundColor(
                        ctx.resources.getColor(R.color.primary)
                    )
                }
            }
        }

    }

    /**
     * True when the logged-in user's database id equals the given id, that is, when the viewer
     * made the booking request.
     */
    private fun isPassenger(passengerId: Int): Boolean {
        return (SessionMng.userObject.userDBId == passengerId)
    }

}
