/*
 * Loads one private tour booking request by the id in the launching intent and fills a screen with
 * its title, status, request date, pickup details, price, requester name, passengers and payment
 * state. onCreate sets the layout and map settings, then init runs one main-thread coroutine that
 * fetches the request and from it calls loadPassengers, getUser and, when a payment id exists, the
 * payment lookup, before attaching click handlers. The fields bookingRequest and passenger are
 * shared state set by those loads and read later by the confirm, decline, pay and notify paths, so
 * those paths only work after the loads have finished. Confirming or declining goes through
 * acceptRequestedTourDate, which updates the status on the server, then messages the passenger
 * through notifyPassenger and an SMS and email call.
 */
package org.selleza.mobapp.tours.booking

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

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
import org.selleza.mobapp.network.TourPassenger
import org.selleza.mobapp.network.inputs.GetPassengersInput
import org.selleza.mobapp.network.inputs.PayIdInput
import org.selleza.mobapp.network.inputs.PrivateBookingRequestIdInput
import org.selleza.mobapp.network.inputs.TourBookingMessageInput
import org.selleza.mobapp.network.inputs.UserDBIdInput
import org.selleza.mobapp.network.inputs.SMSEmailInput
import org.selleza.mobapp.network.inputs.UpdateBookingStatInput
import org.selleza.mobapp.network.inputs.AddPaymentRecordInput
import org.selleza.mobapp.tours.ActTourInfo
import org.selleza.mobapp.tours.adapters.PassengersInfoRvAdapter
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.messaging.SocketHandler2
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.osmdroid.config.Configuration

/**
 * Tour holders can update booking status and update booking request data like the requested tour date.
 * This activity can be opened by the passenger as well.
 * Displays the status of a booking including acceptance state, payment state, person info and tour info.
 */
class ActDisplayBookingInfoTH: HelperToolbarAct() {
    /**
     * Shared service client used by most calls here; acceptRequestedTourDate and loadPassengers
     * each take their own client from the same factory.
     */
    val api = RetrofitConn.Factory.getAPI()
    /**
     * Id of the booking request on screen; init overwrites this starting value from
     * ATTR_BOOK_INFO_ID when the intent has extras, and it is reused as the booking id in status
     * updates, message texts and notifications.
     */
    var bookRequestId = 30
    /**
     * Set only when the load in init returns status OK; click handlers and displayPaymentStatus
     * read it, and reading a lateinit property before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookingRequest: PrivateBookingRequest
    private lateinit var passengersAdapter: PassengersInfoRvAdapter
    /**
     * Filled by getUser from the requester's user record; acceptRequestedTourDate and
     * notifyPassenger read its userDBId, so they depend on getUser having completed.
     */
    lateinit var passenger: User
    /**
     * Backing list handed to the passengers adapter; loadPassengers clears and refills this same
     * list instead of replacing it.
     */
    private val passengers = ArrayList<TourPassenger>()
    /**
     * Read from ATTR_IS_ACTIVE_USER in init; a missing extra reads as false, and when true
     * displayPaymentStatus does not show the not-paid section.
     */
    private var isActiveUser: Boolean = false

    /**
     * [bookingType] Whether it is a private booking or a group tour joining booking.
     */
    companion object {
        /**
         * Intent extra key whose value is the booking request id as an Int.
         */
        const val ATTR_BOOK_INFO_ID: String = "ActDisplayBookingInfoTH.ATTR_BOOK_INFO_ID"
        /**
         * Intent extra key for the boolean copied into isActiveUser.
         */
        const val ATTR_IS_ACTIVE_USER: String = "ActDisplayBookingInfoTH.ATTR_IS_ACTIVE_USER"
        /**
         * Request code passed to ActBookingAddressMap.openMap along with the pickup location.
         */
        private val LOCATION_ON_MAP: Int = 4000
        /**
         * Passed to the map screen and matched again in onRequestPermissionsResult to pick out the
         * location permission result.
         */
        private const val REQ_LOCATION_PERMISSION = 600

        /**
         * Starts this activity with the request id as its only extra, so screens opened this way
         * have isActiveUser false.
         */
        fun openPrivateBookingDetails(
            ctx: Context,
            bookRequestId: Int,
            bookingType: String
        ) {
            val intent = Intent(ctx, ActDisplayBookingInfoTH::class.java)
            intent.putExtra(ATTR_BOOK_INFO_ID, bookRequestId)
            ctx.startActivity(intent)
        }


        /**
         * Writes the status text and background color for an acceptance state: 0 pending, 1
         * accepted, 2 declined, 3 confirmed. Any other value matches no branch and leaves the view
         * with whatever text and color it had before.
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
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_private_booking_info)

        // osmdroid takes its settings from the default shared preferences here, before the
        // screen's map-related parts are used.
        Configuration.getInstance().load(
            this,
            PreferenceManager.getDefaultSharedPreferences(this)
        )

        showActionBar()

        init()
    }

    /**
     * Without extras it returns at once, leaving the layout as inflated. Otherwise everything runs
     * in one coroutine on the main thread, so each suspending network call finishes before the
     * views it feeds are set, in the order written.
     */
    private fun init() {
        val extras = intent.extras
        if (extras == null) {
            return
        }

        // Shows the loading panel and hides the content; the finally block at the end reverses
        // this however the coroutine ends.
        findViewById<LinearLayout>(R.id.loading).visibility = View.VISIBLE
        findViewById<ScrollView>(R.id.content_sv).visibility = View.GONE

        bookRequestId = extras.getInt(ATTR_BOOK_INFO_ID)
        isActiveUser = extras.getBoolean(ATTR_IS_ACTIVE_USER)

        GlobalScope.launch(Dispatchers.Main) {
            // The session is checked before any call that sends the session id.
            SessionMng.validateSession()

            try {
                val param = PrivateBookingRequestIdInput(bookRequestId)
                val result = api.loadPrivateBookingRequest(
                    param.toJSON(),
                    SessionMng.getSessionId()
                )

                // A non-OK status ends the coroutine with bookingRequest still unset and no
                // handlers attached; finally still swaps in the content view.
                if (result.status != "OK") {
                    return@launch;
                }

                bookingRequest = result.bookingRequest

                // display tour title
                findViewById<TextView>(R.id.tourTitle).setText(bookingRequest.title)
                findViewById<TextView>(R.id.bookInfoId).setText("# ${bookingRequest.bookInfoId}")

                // status is "rejected" ?
                if (bookingRequest.acceptanceState == 2) {
                    // A declined request (state 2) keeps only the title, id and status visible,
                    // hiding payment, date, address, passengers and the requester name.
                    findViewById<MaterialCardView>(R.id.payment_section).visibility = View.GONE
                    findViewById<MaterialCardView>(R.id.date_section).visibility = View.GONE
                    findViewById<MaterialCardView>(R.id.address_section).visibility = View.GONE
                    findViewById<TextView>(R.id.userName).visibility = View.GONE
                    findViewById<MaterialCardView>(R.id.passengers_section).visibility = View.GONE
                    // request rejected, so no passengers required
                    displayBookingStatusForTourHolder(
                        this@ActDisplayBookingInfoTH,
                        bookingRequest.acceptanceState,
                        findViewById(
                            R.id.status
                        )
                    )
                }

                // user can click on the tour title to see the tour details 
                findViewById<TextView>(R.id.tourTitle).setOnClickListener {
                    // The tour id is read when the title is clicked, from the bookingRequest
                    // loaded above.
                    ActTourInfo.openTourDetails(this@ActDisplayBookingInfoTH, bookingRequest.fk_tourId)
                }

                // Declined requests stop here, after the title link is set, so passengers, price,
                // requester, payment and the buttons below are never loaded or wired for them.
                if (bookingRequest.acceptanceState == 2) {
                    return@launch
                }

                findViewById<TextView>(R.id.requestDateTime).setText(
                    Tools.formatDateTime(
                        bookingRequest.requestDateTime, true, this@ActDisplayBookingInfoTH
                    )
                )
                findViewById<TextView>(R.id.communicationTel).setText(bookingRequest.communicationTel)
                findViewById<TextView>(R.id.pickupHotelName).setText(bookingRequest.pickupHotelName)
                findViewById<TextView>(R.id.pickupAddress).setText(bookingRequest.pickupAddress)

                // extra description
                val extraDesc = bookingRequest.extraDesc
                // The extra description and its title keep their layout visibility unless the text
                // has a non-whitespace character.
                if (extraDesc.isNotBlank()) {
                    findViewById<TextView>(R.id.extraDesc).text = extraDesc
                    findViewById<TextView>(R.id.extraDesc).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.extraDesc_title).visibility = View.VISIBLE
                }

                // fill the passenger list
                loadPassengers(bookRequestId)

                // display the total price of a tour booking 
                val bookingPrice = ((bookingRequest.price
                        - bookingRequest.discount) * bookingRequest.passengersCount).toInt()
                // loadPassengers above suspends, so the passenger list is in place before this
                // runs. The total is (price minus discount) times passengersCount, converted with
                // toInt; for example price 500, discount 100 and 3 passengers give 1200, which
                // goes through Tools.addSlashes before the currency string is appended.
                findViewById<TextView>(R.id.price).setText(
                    Tools.addSlashes(
                        bookingPrice
                    )
                            + " " + getString(R.string.currency)
                )

                // display the user name of the requester
                getUser(
                    bookingRequest.fk_userDBId, bookingRequest.acceptanceState // booking status e.g. pending
                )

                // getUser starts its own coroutine and returns at once, so the requester name and
                // the date sections can appear after this coroutine has already finished.
                displayBookingStatusForTourHolder(
                    this@ActDisplayBookingInfoTH,
                    bookingRequest.acceptanceState,
                    findViewById(R.id.status)
                )

                // check payment status for participant
                if (0 == (bookingRequest.fk_payId) && isPassenger(bookingRequest.fk_userDBId)) {
                    // if booking is accepted let pay to confirm
                    if (1 == (bookingRequest.acceptanceState)) {
                        // The pay section shows only when there is no payment record (fk_payId 0),
                        // the signed-in user is the requester, and the request is accepted (state
                        // 1).
                        findViewById<RelativeLayout>(R.id.pay_section).visibility = View.VISIBLE
                    }
                }
                    // Any positive payment id triggers a lookup whoever is viewing;
                    // displayPaymentStatus runs only when that lookup returns OK.
                    if (bookingRequest.fk_payId > 0) {
                        // display the payment status
                        val payId = PayIdInput(bookingRequest.fk_payId)
                        val result =
                            api.getPaymentRecord(
                                payId.toJSON(),
                                SessionMng.getSessionId()
                            )
                        if (result.status == "OK"){
                            displayPaymentStatus(
                                result.payment.paymentStatus
                            )
                        }
                    }

                // Opens the map at the stored pickup coordinates and address.
                findViewById<MaterialButton>(R.id.open_map).setOnClickListener(
                    View.OnClickListener {
                        ActBookingAddressMap.openMap(
                            this@ActDisplayBookingInfoTH,
                            REQ_LOCATION_PERMISSION,
                            bookingRequest.pickupX,
                            bookingRequest.pickupY,
                            bookingRequest.pickupAddress,
                            LOCATION_ON_MAP
                        )
                    }
                )

                // After a yes/no dialog, sends state 1 with the requested date unchanged.
                findViewById<MaterialButton>(R.id.confirm_booking_btn).setOnClickListener {
                    DialogMng.yesNoMess(
                        this@ActDisplayBookingInfoTH,
                        getString(R.string.dlg_conf_tour_date_msg)
                    ) { dialog: DialogInterface, which: Int ->
                        acceptRequestedTourDate(1, bookingRequest.requestDateTime)
                    }

                }

                // After a yes/no dialog, sends state 2 with the requested date unchanged.
                findViewById<MaterialButton>(R.id.deny_booking_btn).setOnClickListener {
                    DialogMng.yesNoMess(
                        this@ActDisplayBookingInfoTH,
                        getString(R.string.dlg_decline_tour_date_msg)
                    ) { dialog: DialogInterface, which: Int ->
                        acceptRequestedTourDate(2, bookingRequest.requestDateTime)
                    }
                }

                // pay button action
                if(bookingRequest.acceptanceState == 1){
                    // The pay listener is attached only for accepted requests; in any other state
                    // pay_btn gets no listener from this code.
                    findViewById<MaterialButton>(R.id.pay_btn).setOnClickListener(
                        View.OnClickListener {

                            // Creates a payment record from the passenger count, price, discount
                            // and title, then hands the returned payId to the bank screen as a
                            // PRIVATE booking; a non-OK status ends the coroutine with nothing
                            // shown.
                            GlobalScope.launch(Dispatchers.Main) {
                                SessionMng.validateSession()
                                try {
                                    // 1. Create Payment
                                    val paymentInput = AddPaymentRecordInput(
                                        bookingRequest.passengersCount,
                                        bookingRequest.price,
                                        bookingRequest.discount,
                                        1,
                                        bookingRequest.title)

                                    val paymentResults = api.addPaymentRecord(
                                        paymentInput.toJSON(), SessionMng.getSessionId())

                                    if(paymentResults.status == "OK"){
                                        // 2. Open bank

                                        ActBankTst.gotoBank(this@ActDisplayBookingInfoTH,
                                            paymentResults.payId, "PRIVATE")
                                        // Closes this screen after the bank screen starts, so back
                                        // navigation does not return to it.
                                        finish()
                                    }
                                }catch (e: ExceptionExcursion2) {
                                    ExceptionExcursion2.processError(this@ActDisplayBookingInfoTH, e)
                                }
                            }

                        }
                    )
                }

            } catch (e: ExceptionExcursion2) {
                // Only ExceptionExcursion2 is caught here; other exceptions skip this handler but
                // the finally block still runs.
                ExceptionExcursion2.processError(this@ActDisplayBookingInfoTH, e)
            }finally {
                // Runs on every path, including the early returns, so the loading panel does not
                // stay on screen.
                findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
                findViewById<ScrollView>(R.id.content_sv).visibility = View.VISIBLE

            }
        }
    }

    /**
     * True when the signed-in user's database id equals the given id.
     */
    private fun isPassenger(passengerId: Int):Boolean{
        return SessionMng.getUserObject().userDBId == passengerId
    }

    /**
     * Loads the user record in its own coroutine, stores it in passenger and shows the name. State
     * 0 shows the date confirmation buttons; states 1 and 3 show the confirmed-date section.
     * Unlike the other calls here it sends no session id, and it catches every Exception rather
     * than only ExceptionExcursion2.
     */
    private fun getUser(
        userDBId: Int,
        bookingStatus: Int // Whether it is pending, rejected ... etc
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            try {

            val param = UserDBIdInput(userDBId)
            val result = api.getUserByDBId(
                param.toJSON()
            )

            passenger = result.user
            findViewById<TextView>(R.id.userName).text = passenger.userName

            // display request date buttons etc
            if (bookingStatus == 0) {
                findViewById<LinearLayout>(R.id.dateConfirmationButtons).visibility = View.VISIBLE
            }

            if (bookingStatus == 1 || bookingStatus == 3) {
                findViewById<LinearLayout>(R.id.date_confirmed_section).visibility = View.VISIBLE
            }
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActDisplayBookingInfoTH, e)
            }
        }
    }

    /**
     * State 4 shows the success section. Any other state shows the not-paid section only when
     * isActiveUser is false and the request is accepted; for example state 2 on an accepted
     * request opened through openPrivateBookingDetails shows it.
     */
    private fun displayPaymentStatus(paymentStat: Int){

        if(paymentStat == 4){
            findViewById<LinearLayout>(R.id.result_success_section).visibility = View.VISIBLE

        }else {
            // Payment failed or unpaid
            if( (paymentStat != 4) && (!isActiveUser)){
                if(1 == bookingRequest.acceptanceState){
                    findViewById<LinearLayout>(R.id.result_not_paid_section).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Hides the date buttons and shows a progress bar while the new acceptance state and the
     * requested date are sent for this booking. On OK it shows the matching section, sends the
     * in-app message and then the SMS and email. If the status is not OK or an ExceptionExcursion2
     * comes before the OK check, finally restores the buttons instead of updating the header.
     */
    private fun acceptRequestedTourDate(
        statusValue: Int,
        requestDateTime: Date
    ) {
        findViewById<ProgressBar>(R.id.date_confirmation_progress_bar).visibility =
            View.VISIBLE
        findViewById<LinearLayout>(R.id.dateConfirmationButtons).visibility = View.GONE

        // The booking id is copied before the coroutine starts, so the update uses the value
        // current at click time.
        val fk_bookingId = bookRequestId

        // display the result text after clicking one of the buttons
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()
            var updated = false
            try {
                val param = UpdateBookingStatInput(statusValue, fk_bookingId, requestDateTime)
                // This local client shadows the field; the later SMS and email call reaches the
                // field explicitly through the activity reference.
                val api: IServices = RetrofitConn.Factory.getAPI()
                val result = api.updateBookingStat(
                    param.toJSON(),
                    SessionMng.getSessionId()
                )

                if (result.status != "OK") {
                    return@launch
                }
                // Set before the messaging steps, so if notifying the passenger throws
                // ExceptionExcursion2 afterwards, finally still shows the new status instead of
                // the buttons.
                updated = true

                // Two forms of the same result: an HTML one, with the request id inside a span of
                // class bookingId, sent as the in-app message, and a plain one, with the id after
                // a dash, sent by SMS and email. For a statusValue other than 1 or 2 both stay
                // empty.
                var bookingResultInfoForPassengerHTML = "";
                var bookingResultInfoForPassenger = ""; //for messaging

                // leader confirms the booking date
                if (statusValue == 1) {
                    // confirmed
                    findViewById<LinearLayout>(R.id.date_confirmed_section).visibility =
                        View.VISIBLE
                    bookingResultInfoForPassengerHTML =
                        (getString(R.string.reservation_confirmed_txt)
                                + "<br> کد درخواست: <span class='bookingId'>" + bookRequestId + "</span>")

                    bookingResultInfoForPassenger =
                        (getString(R.string.reservation_confirmed_txt)
                                + " - کد درخواست: " + bookRequestId)
                }
                // leader declines the booking date
                else if (statusValue == 2) {
                    // declined
                    findViewById<LinearLayout>(R.id.date_declined_section).visibility =
                        View.VISIBLE
                    // Declining also hides the address, payment and passenger cards, matching what
                    // init hides for a request already in state 2.
                    findViewById<MaterialCardView>(R.id.address_section).visibility =
                        View.GONE
                    findViewById<MaterialCardView>(R.id.payment_section).visibility =
                        View.GONE
                    findViewById<MaterialCardView>(R.id.passengers_section).visibility =
                        View.GONE
                    bookingResultInfoForPassengerHTML =
                        (getString(R.string.reservation_declined_txt)
                                + "<br> کد درخواست: <span class='bookingId'>" + bookRequestId + "</span>")
                    bookingResultInfoForPassenger =
                        (getString(R.string.reservation_declined_txt)
                                + " - کد درخواست: " + bookRequestId)
                }
                //Send message
                notifyPassenger(bookingResultInfoForPassengerHTML)

                //Send extra SMS and email
                this@ActDisplayBookingInfoTH.api.sendEmailSMS(
                    SMSEmailInput(
                        -1,
                        passenger.userDBId,
                        "",
                        bookingResultInfoForPassenger
                    ).toJSON(),
                    SessionMng.getSessionId()
                )

            } catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActDisplayBookingInfoTH, e)
            } finally {
                // display booking status at the header
                if (updated) {
                    // The header shows the state that was sent, not one reloaded from the server.
                    displayBookingStatusForTourHolder(
                        this@ActDisplayBookingInfoTH,
                        statusValue,
                        findViewById(R.id.status)
                    )
                } else {
                    // Puts the buttons back so the tour holder can try again after a failed
                    // update.
                    findViewById<LinearLayout>(R.id.dateConfirmationButtons).visibility = View.VISIBLE
                }

                // Hidden on every path, whether or not the update succeeded.
                findViewById<ProgressBar>(R.id.date_confirmation_progress_bar).visibility = View.GONE
            }
        }
    }

    /**
     * Click callback handed to the passenger adapter; its onItemClick body is empty.
     */
    private val deleteClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {

        }
    }

    /**
     * Suspends until the passengers of this booking, requested as type PRIVATE, arrive, then
     * refills the list and sets a new adapter and vertical layout manager each call. A non-OK
     * status leaves the RecyclerView as it was. no_passengers is shown for an empty list but is
     * not hidden again by a later non-empty load.
     */
    private suspend fun loadPassengers(bookInfoId: Int) {
        try {
            val param =
                GetPassengersInput(bookInfoId, "PRIVATE")
            val result: IServices = RetrofitConn.Factory.getAPI()
            val output = result.getTourBookingPassengers(
                param.toJSON()
            )

            if (output.status == "OK") {
                passengers.clear();
                passengers.addAll(output.passengers)
                passengersAdapter = PassengersInfoRvAdapter(passengers, false, deleteClicks)
                findViewById<RecyclerView>(R.id.passengers_rv).layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                findViewById<RecyclerView>(R.id.passengers_rv).adapter = passengersAdapter

                if (passengers.isEmpty()) {
                    findViewById<TextView>(R.id.no_passengers).visibility = View.VISIBLE
                }
            }

        } catch (e: ExceptionExcursion2) {
            ExceptionExcursion2.processError(this@ActDisplayBookingInfoTH, e)
        }
    }

    /**
     * Sends messageText from the signed-in user to passenger as a tour reservation message,
     * refreshes the socket connection, then sends a notification carrying the request id as a
     * string. The sendMessage result is not checked, and passenger must already be set by getUser.
     */
    suspend fun notifyPassenger(messageText: String) {

        // send the message
        val result = api.sendMessage(
            TourBookingMessageInput(
                SessionMng.getUserObject().userDBId,
                passenger.userDBId,
                IConst.TOUR_RESERVATION_MESSAGE_VISITOR,
                messageText
            ).toJSON(),
            SessionMng.getSessionId()
        )

        // let real time socket refreshes its connection
        SocketHandler2.refreshConnection()

        // send a notification message to the passenger
        Tools.sendNotificationMessage(passenger.userDBId, bookRequestId.toString(), IConst.TOUR_RESERVATION_MESSAGE_VISITOR)
    }

    /**
     * Results for REQ_LOCATION_PERMISSION go to Tools.analysePermissionResult; any other request
     * code gets the default handling.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (REQ_LOCATION_PERMISSION == requestCode) {
            Tools.analysePermissionResult(this, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
