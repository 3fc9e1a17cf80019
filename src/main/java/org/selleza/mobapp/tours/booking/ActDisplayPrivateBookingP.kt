/*
 * Shows one private tour booking request to the passenger who made it, loaded by the request id
 * passed in the launching Intent. onCreate loads the osmdroid configuration and calls init, which
 * starts one main-thread coroutine. That coroutine validates the session, loads the request and
 * fills the views. When a payment exists it fetches the payment record, and it ends by loading the
 * passenger list through loadPassengers. The companion gives other code a way to open the screen
 * and a shared mapping from acceptance state to status text and colors. The coroutine is kept in
 * loadJob so onDestroy can cancel it, and bookingRequest is only assigned once the request load
 * returns OK.
 */
package org.selleza.mobapp.tours.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.PrivateBookingRequest
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourPassenger
import org.selleza.mobapp.network.inputs.GetPassengersInput
import org.selleza.mobapp.network.inputs.PayIdInput
import org.selleza.mobapp.network.inputs.PrivateBookingRequestIdInput
import org.selleza.mobapp.tours.ActTourInfo
import org.selleza.mobapp.tours.adapters.PassengersInfoRvAdapter
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools
import org.osmdroid.config.Configuration

class ActDisplayPrivateBookingP : HelperToolbarAct() {
    companion object {
        /**
         * These two codes are only passed through to ActBookingAddressMap.openMap from the map
         * button; how they are used is up to that method.
         */
        private const val REQ_LOCATION_PERMISSION = 600
        private const val LOCATION_ON_MAP = 4000
        /**
         * Extra key for the Int request id that init reads back.
         */
        const val ATTR_BOOK_INFO_ID = "ActDisplayPrivateBookingP.ATTR_BOOK_INFO_ID"
        const val ATTR_IS_ACTIVE_USER = "ActDisplayPrivateBookingP.ATTR_IS_ACTIVE_USER"

        /**
         * The request id is the only extra set, so the opened screen always reads it through
         * ATTR_BOOK_INFO_ID.
         */
        fun openPrivateBookingDetails(ctx: Context, bookRequestId: Int) {
            val intent = Intent(ctx, ActDisplayPrivateBookingP::class.java)
            intent.putExtra(ATTR_BOOK_INFO_ID, bookRequestId)
            ctx.startActivity(intent)
        }

        /**
         * Maps acceptance state 0 (pending), 1 (accepted), 2 (declined) and 3 (confirmed) to a
         * status text, hint text and colors; any other value leaves both views unchanged.
         */
        fun displayBookingStatusForPassenger(
            ctx: Context,
            bookingConfirmed_val: Int,
            status: TextView,
            statusHint: TextView
        ) {
            when (bookingConfirmed_val) {
                0 -> {
                    status.text = ctx.getString(R.string.request_stat_pending_txt_for_passenger)
                    statusHint.text = ctx.getString(R.string.request_stat_hint_pending_txt_for_passenger)
                    statusHint.setTextColor(ctx.resources.getColor(R.color.gold_dark))
                    status.setBackgroundColor(ctx.resources.getColor(R.color.gold_mid))
                }
                1 -> {
                    status.text = ctx.getString(R.string.request_stat_accepted_txt_for_passenger)
                    statusHint.text = ctx.getString(R.string.request_stat_hint_accepted_txt_for_passenger)
                    statusHint.setTextColor(ctx.resources.getColor(R.color.purple_dark))
                    status.setBackgroundColor(ctx.resources.getColor(R.color.purple_mid))
                }
                2 -> {
                    status.text = ctx.getString(R.string.request_stat_declined_txt_for_passenger)
                    statusHint.text = ctx.getString(R.string.request_stat_hint_declined_txt_for_passenger)
                    statusHint.setTextColor(ctx.resources.getColor(R.color.error))
                    status.setBackgroundColor(ctx.resources.getColor(R.color.error))
                }
                3 -> {
                    status.text = ctx.getString(R.string.request_stat_confirmed_txt_for_passenger)
                    statusHint.text = ctx.getString(R.string.request_stat_hint_confirmed_txt_for_passenger)
                    statusHint.setTextColor(ctx.resources.getColor(R.color.primaryDark))
                    status.setBackgroundColor(ctx.resources.getColor(R.color.primary))
                }
            }
        }
    }

    /**
     * Taken once when the activity is constructed and reused for the request and payment calls.
     */
    private val api = RetrofitConn.getAPI()
    /**
     * Stays -1 until init reads the extra; getInt yields 0 if the key is absent.
     */
    private var bookRequestId = -1
    /**
     * Accessing this before a successful load throws; the click listeners and displayPaymentStatus
     * only run after it is assigned.
     */
    private lateinit var bookingRequest: PrivateBookingRequest
    /**
     * Backing list shared with the adapter; each successful loadPassengers call appends to it
     * rather than replacing it.
     */
    private val passengersArray = ArrayList<TourPassenger>()
    private lateinit var passengersAdapter: PassengersInfoRvAdapter
    private var loadJob: Job? = null

    private val deleteClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_display_private_booking_p)
        // osmdroid reads its settings from the app's default shared preferences.
        Configuration.getInstance().load(
            this,
            PreferenceManager.getDefaultSharedPreferences(this)
        )
        showActionBar()
        init()
    }

    override fun onDestroy() {
        // Cancelling stops the coroutine at its next suspension point, so it does not go on to
        // touch views of a destroyed activity.
        loadJob?.cancel()
        super.onDestroy()
    }

    private fun init() {
        val extras = intent.extras
        // Without extras nothing is loaded, and the loading and content views keep their layout
        // defaults.
        if (extras != null) {
            // The spinner stays up and the content stays hidden until the coroutine's finally
            // block swaps them back.
            findViewById<LinearLayout>(R.id.loading).visibility = View.VISIBLE
            findViewById<ScrollView>(R.id.content_sv).visibility = View.GONE
            bookRequestId = extras.getInt(ATTR_BOOK_INFO_ID)
            // Runs on the main dispatcher so view updates happen on the UI thread while the api
            // suspend calls wait for the network.
            loadJob = GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Validated first so the session id sent with the calls below is current; a
                    // failure lands in the catch below.
                    SessionMng.validateSession()
                    val input = PrivateBookingRequestIdInput(bookRequestId)
                    val result = api.loadPrivateBookingRequest(input.toJSON(), SessionMng.sessionId)
                    // On any other status no fields are filled, but the finally block still
                    // reveals the content view.
                    if (result.status == "OK") {
                        bookingRequest = result.bookingRequest
                        findViewById<TextView>(R.id.request_title).text = bookingRequest.title
                        findViewById<TextView>(R.id.bookInfoId).text = "# ${bookingRequest.bookInfoId}"
                        val status = findViewById<TextView>(R.id.status)
                        val statusHint = findViewById<TextView>(R.id.statusHint)
                        displayBookingStatusForPassenger(
                            this@ActDisplayPrivateBookingP,
                            bookingRequest.acceptanceState,
                            status,
                            statusHint
                        )
                        findViewById<TextView>(R.id.request_title).setOnClickListener {
                            ActTourInfo.openTourDetails(this@ActDisplayPrivateBookingP, bookingRequest.fk_tourId)
                        }
                        // A declined request (state 2) shows only the title, id and status, and
                        // the details card is hidden.
                        if (bookingRequest.acceptanceState != 2) {
                            findViewById<TextView>(R.id.requestDateTime).text = Tools.formatDateTime(
                                bookingRequest.requestDateTime,
                                true,
                                this@ActDisplayPrivateBookingP
                            )
                            findViewById<TextView>(R.id.communicationTel).text = bookingRequest.communicationTel
                            findViewById<TextView>(R.id.pickupAddress).text = bookingRequest.pickupAddress
                            findViewById<TextView>(R.id.pickupHotelName).text = bookingRequest.pickupHotelName
                            if (bookingRequest.extraDesc.isNotBlank()) {
                                findViewById<TextView>(R.id.extraDesc).text = bookingRequest.extraDesc
                                findViewById<TextView>(R.id.extraDesc).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.extraDesc_title).visibility = View.VISIBLE
                            }
                            // Per-person price after discount times passenger count. For example,
                            // price 1200000 and discount 200000 with 3 passengers give 1000000 × 3
                            // = 3000000. toInt drops any fractional part before formatting.
                            val uDiscount = bookingRequest.price - bookingRequest.discount
                            val totalPrice = uDiscount * bookingRequest.passengersCount
                            val intTotal = totalPrice.toInt()
                            findViewById<TextView>(R.id.price).text = "${Tools.addSlashes(intTotal)} ${getString(R.string.currency)}"
                            findViewById<TextView>(R.id.passengersCount).text = "${bookingRequest.passengersCount} نفر"

                            //payment section
                            val payId = bookingRequest.fk_payId
                            // An accepted request with no payment id yet offers the pay section.
                            if (payId == 0 && bookingRequest.acceptanceState == 1) {
                                findViewById<RelativeLayout>(R.id.pay_section).visibility =
                                    View.VISIBLE
                            }
                            //display payment status if there is any
                            if (bookingRequest.fk_payId > 0) {
                                val payInput = PayIdInput(bookingRequest.fk_payId)
                                val result =
                                    api.getPaymentRecord(payInput.toJSON(), SessionMng.sessionId)
                                if (result.status == "OK") {
                                    displayPaymentStatus(result.payment.paymentStatus)
                                }
                            }

                            findViewById<MaterialButton>(R.id.open_map).setOnClickListener {
                                ActBookingAddressMap.openMap(
                                    this@ActDisplayPrivateBookingP,
                                    REQ_LOCATION_PERMISSION, bookingRequest.pickupX, bookingRequest.pickupY,
                                    bookingRequest.pickupAddress, LOCATION_ON_MAP
                                )
                            }
                            // Only accepted requests get a pay action. It opens the passengers
                            // screen with the loaded request and closes this one.
                            if (bookingRequest.acceptanceState == 1) {
                                findViewById<MaterialButton>(R.id.pay_btn).setOnClickListener {
                                    ActPrivateTourPassengers.open(this@ActDisplayPrivateBookingP, bookingRequest)
                                    finish()
                                }
                            }

                            // loadPassengers handles its own ExceptionExcursion2, so a failure
                            // there does not stop the detail cards from being shown.
                            loadPassengers(bookRequestId)

                            findViewById<MaterialCardView>(R.id.details_section).visibility = View.VISIBLE
                            findViewById<MaterialCardView>(R.id.status_hint_section).visibility = View.VISIBLE
                        } else {
                            findViewById<MaterialCardView>(R.id.details_section).visibility = View.GONE
                        }
                    }
                } catch (myException: ExceptionExcursion2) {
                    // Handles failures from session validation, the request load and the payment
                    // lookup.
                    ExceptionExcursion2.processError(this@ActDisplayPrivateBookingP, myException)
                } finally {
                    // Runs after success, error or cancellation, so the spinner never stays up
                    // once the coroutine ends.
                    findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
                    findViewById<ScrollView>(R.id.content_sv).visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Called from init's coroutine after the request loads. The booking type is sent as "PRIVATE",
     * and unlike the other calls no session id is passed.
     */
    private suspend fun loadPassengers(bookInfoId: Int) {
        try {
            val input = GetPassengersInput(bookInfoId, "PRIVATE")
            val result = RetrofitConn.getAPI().getTourBookingPassengers(input.toJSON())
            if (result.status == "OK") {
                passengersArray.addAll(result.passengers)
                // A new adapter is built over the shared list on each successful load and attached
                // together with a vertical layout manager.
                passengersAdapter = PassengersInfoRvAdapter(passengersArray, false, deleteClicks)
                findViewById<RecyclerView>(R.id.passengers_rv).layoutManager =  LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                findViewById<RecyclerView>(R.id.passengers_rv).adapter = passengersAdapter

                // An empty result still gets an adapter, and the no-passengers text is shown
                // alongside it.
                if (passengersArray.isEmpty()) {
                    findViewById<TextView>(R.id.no_passengers).visibility = View.VISIBLE
                }
            }
        } catch (myException: ExceptionExcursion2) {
            ExceptionExcursion2.processError(this, myException)
        }
    }

    /**
     * Payment status 4 shows the success section. Any other status shows the pay section again,
     * but only for an accepted request. It reads bookingRequest, so it must only be called after
     * the request is loaded.
     */
    private fun displayPaymentStatus(paymentStat: Int) {
       if (paymentStat == 4) {
            //display payment success section
            findViewById<LinearLayout>(R.id.result_success_section).visibility = View.VISIBLE
        } else if (paymentStat != 4 && bookingRequest.acceptanceState == 1) {
            //display pay section
            findViewById<RelativeLayout>(R.id.pay_section).visibility =
                View.VISIBLE
        }
    }
}
