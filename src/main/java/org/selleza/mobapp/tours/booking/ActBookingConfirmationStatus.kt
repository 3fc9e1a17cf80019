/*
 * Shows the outcome of a tour booking payment once the bank step is over. It reads the pay id and
 * booking type from the launching intent. On the main dispatcher it loads either a reservation
 * record plus payment (public) or a payment plus private booking request (private), all keyed by
 * the same pay id, and fills the views from them. A loading panel hides the content until each
 * coroutine's finally block swaps them back. When the booking is complete, the tour holder gets a
 * message, a push notification and an SMS/e-mail, but only on a fresh creation of the screen.
 */
package org.selleza.mobapp.tours.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Payment
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.ReservationRecord
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.PayIdInput
import org.selleza.mobapp.network.inputs.SMSEmailInput
import org.selleza.mobapp.network.inputs.TourBookingMessageInput
import org.selleza.mobapp.network.inputs.TourIdInput
import org.selleza.mobapp.tours.ActTourInfo
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.messaging.SocketHandler2
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

/**
 * Both branches end with buttons that either open booking details or go back to the bank flow, and
 * each button finishes this screen.
 */
class ActBookingConfirmationStatus : HelperToolbarAct() {
    /**
     * Replaced in init by the intent extra. Bundle.getInt yields 0 when that extra is absent, not
     * this -1.
     */
    private var payId: Int = -1
    /**
     * Picks the branch in init. Any value other than "PUBLIC" or "PRIVATE" starts no request and
     * leaves the loading panel showing.
     */
    private var bookingType: String = ""
    private var bankTransResult: String = ""
    /**
     * Assigned only in the public branch after an OK status. The openDetails listener that reads
     * it is attached after that assignment.
     */
    private lateinit var reservationRecord: ReservationRecord
    private lateinit var payment: Payment
    /**
     * Taken once when the activity is constructed and shared by every request made here, including
     * those in notifyTourHolder.
     */
    private var api: IServices = RetrofitConn.getAPI()
    /**
     * Read by both branches just before notifying. Once it is false, the views are still filled
     * but no message, notification or SMS/e-mail goes out.
     */
    private var notifyHolder = true

    companion object {
        const val ATTR_BOOKING_TYPE = "ActBookingConfirmationStatus.ATTR_BOOKING_TYPE"
        const val ATTR_PAY_ID = "ActBookingConfirmationStatus.ATTR_PAY_ID"
        const val ATTR_BANK_TRANS_RESULT = "ActBookingConfirmationStatus.ATTR_BANK_TRANS_RESULT"
        /**
         * All three extras are needed: init force-unwraps the two strings, so a null string would
         * throw.
         */
        fun open(ctx: Context, payId: Int, bankTransResult: String, bookingType: String) {
            val i = Intent(ctx, ActBookingConfirmationStatus::class.java).apply {
                putExtra(ATTR_PAY_ID, payId)
                putExtra(ATTR_BANK_TRANS_RESULT, bankTransResult)
                putExtra(ATTR_BOOKING_TYPE, bookingType)
            }
            ctx.startActivity(i)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_booking_confirmation_status)
        showActionBar()
        // A recreated screen shows the booking again but does not notify the holder a second time.
        notifyHolder = savedInstanceState == null
        init()
    }

    private fun init() {
        val bundle = intent.extras
        // Without extras it returns before the loading panel is shown, so the layout stays as
        // inflated.
        if (bundle == null) {
            return
        }

        // Only the finally block of a launched coroutine reverses this pair of visibility changes.
        findViewById<LinearLayout>(R.id.loading).visibility = View.VISIBLE
        findViewById<ScrollView>(R.id.content_sv).visibility = View.GONE

        this.payId = bundle.getInt(ATTR_PAY_ID)
        // The !! throws a NullPointerException if the caller left out the booking type; the same
        // holds for the bank result on the next line.
        this.bookingType = bundle.getString(ATTR_BOOKING_TYPE)!!
        this.bankTransResult = bundle.getString(ATTR_BANK_TRANS_RESULT)!!

        if (this.bookingType == "PUBLIC") {
            showPublicBookingStat()
        } else if (this.bookingType == "PRIVATE") {
            showPrivateBookingStat()
        }

    }


    private fun showPublicBookingStat() {
        // Runs on the main thread. Each API call suspends in turn: the session check, then the
        // reservation record, then the payment record.
        GlobalScope.launch(Dispatchers.Main) {
            try {

                SessionMng.validateSession()
                val input = PayIdInput(this@ActBookingConfirmationStatus.payId)
                val reservationRecordResultPass = api.getReservationRecord(input.toJSON(), SessionMng.sessionId)
                // Both records are fetched before any status is checked, so the payment request is
                // made even when the reservation lookup fails.
                val paymentResultPass = api.getPaymentRecord(input.toJSON(), SessionMng.sessionId)

                // This early return still runs the finally block, so the content becomes visible
                // with the layout's default sections.
                if (reservationRecordResultPass.status != "OK") {
                    return@launch
                }

                this@ActBookingConfirmationStatus.reservationRecord = reservationRecordResultPass.reservationRecord
                this@ActBookingConfirmationStatus.payment = paymentResultPass.payment

                // The listener opens tour details for the reservation's tourId and closes this
                // screen, so back navigation skips it.
                findViewById<MaterialButton>(R.id.openDetails).apply {
                    setOnClickListener {
                        ActTourInfo.openTourDetails(this@ActBookingConfirmationStatus, this@ActBookingConfirmationStatus.reservationRecord.tourId)
                        this@ActBookingConfirmationStatus.finish()
                    }
                }

                findViewById<MaterialButton>(R.id.openDetails).text = getString(R.string.public_reservation_details)
                findViewById<MaterialButton>(R.id.openDetails).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tourTitle).text = this@ActBookingConfirmationStatus.reservationRecord.title
                findViewById<TextView>(R.id.startDateTime).text = Tools.formatPersianDate(this@ActBookingConfirmationStatus.reservationRecord.startDateTime, this@ActBookingConfirmationStatus)
                findViewById<TextView>(R.id.endDateTime).text = Tools.formatPersianDate(this@ActBookingConfirmationStatus.reservationRecord.endDateTime, this@ActBookingConfirmationStatus)
                // The amount is converted with toInt, formatted by Tools.addSlashes and followed
                // by a space and the currency string.
                findViewById<TextView>(R.id.creditDebit).text = Tools.addSlashes(this@ActBookingConfirmationStatus.payment.creditDebit.toInt()) + " " + getString(R.string.currency)
                findViewById<LinearLayout>(R.id.dates_section).visibility = View.VISIBLE

                // Payment status 4 means the payment is completed.
                if (this@ActBookingConfirmationStatus.payment.paymentStatus != IConst.PAYMENT_SUCCESS) {
                    findViewById<MaterialButton>(R.id.payBtn).apply {
                        setOnClickListener {
                            ActBankTst.gotoBank(this@ActBookingConfirmationStatus, this@ActBookingConfirmationStatus.payId, this@ActBookingConfirmationStatus.bookingType)
                            this@ActBookingConfirmationStatus.finish()
                        }
                    }
                    findViewById<LinearLayout>(R.id.result_not_paid_section).visibility = View.VISIBLE
                    findViewById<MaterialButton>(R.id.payBtn).visibility = View.VISIBLE

                } else {
                    findViewById<LinearLayout>(R.id.result_success_section).visibility = View.VISIBLE

                    // The bank reference row and its title appear only when the reference is
                    // neither null nor blank.
                    if (this@ActBookingConfirmationStatus.payment.bankSaleRefId.isNullOrBlank() == false) {
                        findViewById<TextView>(R.id.bankSaleRefId).text = this@ActBookingConfirmationStatus.payment.bankSaleRefId
                        findViewById<TextView>(R.id.bankSaleRefId).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.bankSaleRefId_title).visibility = View.VISIBLE
                    }
                    findViewById<MaterialButton>(R.id.payBtn).visibility = View.GONE
                    // A recreated activity stops here, after the success views are set.
                    if (!notifyHolder) return@launch

                    // The text holds the passenger count and a hidden span carrying the tour id.
                    // For 3 passengers on tour 12 it ends with "3 نفر<br><span class='tourId meta
                    // hidden'>12</span>".
                    val publicBookingNtfyText = "${getString(R.string.notif_txt_group_tour_reservation_confirmed)} ${this@ActBookingConfirmationStatus.reservationRecord.passengers.size} نفر" +
                            "<br><span class='tourId meta hidden'>${this@ActBookingConfirmationStatus.reservationRecord.tourId}</span>"

                    // Each time this screen is opened on a payment with status 4, the holder
                    // message, push notification and SMS/e-mail are sent.
                    val tourHolderDBId = notifyTourHolder(this@ActBookingConfirmationStatus.reservationRecord.tourId, publicBookingNtfyText, this@ActBookingConfirmationStatus.reservationRecord.bookingId.toString(), IConst.GROUP_TOUR_RESERVATION_COMPLETED_MSG_TH)
                    // Sending SMS and e-mail notifications.
                    val sms_email_txt_public_reservation_completed_passenger = "${getString(R.string.sms_email_txt_public_reservation_completed_passenger)} -  کد پیگیری: ${ this@ActBookingConfirmationStatus.reservationRecord.bookingId }"
                    val sms_email_txt_public_reservation_completed_leader = "${getString(R.string.sms_email_txt_public_reservation_completed_leader)} - ${ this@ActBookingConfirmationStatus.reservationRecord.passengers.size } نفر -  کد: ${ this@ActBookingConfirmationStatus.reservationRecord.bookingId }"

                    // Pairs the current user with the holder id returned by notifyTourHolder, so
                    // both parties get their own text.
                    val smsEmailInput = SMSEmailInput(SessionMng.userDBId, tourHolderDBId, sms_email_txt_public_reservation_completed_passenger, sms_email_txt_public_reservation_completed_leader)
                    api.sendEmailSMS(smsEmailInput.toJSON(), SessionMng.sessionId)
                }

            } catch (exp: ExceptionExcursion2) {
                // Only ExceptionExcursion2 is handled here. Other exceptions are not caught by
                // this block, though finally still runs.
                ExceptionExcursion2.processError(this@ActBookingConfirmationStatus, exp)
            } finally {
                // Runs on every exit, including each return@launch, so the loading panel never
                // stays up once a request has finished.
                findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
                findViewById<ScrollView>(R.id.content_sv).visibility = View.VISIBLE
            }
        }
    }

    private fun showPrivateBookingStat() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                SessionMng.validateSession()
                val payIdInput = PayIdInput(this@ActBookingConfirmationStatus.payId).toJSON()
                val paymentResultPass = api.getPaymentRecord(payIdInput, SessionMng.sessionId)
                // The same JSON pay id input is used for both requests, which run one after the
                // other.
                val bookingResultPass = api.loadPrivateBookingRequestByPayId(payIdInput, SessionMng.sessionId)

                // The details listener is attached before any status check. It reads
                // bookingResultPass only when it is clicked.
                findViewById<MaterialButton>(R.id.openDetails).apply {
                    setOnClickListener {
                        ActDisplayPrivateBookingP.openPrivateBookingDetails(this@ActBookingConfirmationStatus, bookingResultPass.bookingRequest.bookInfoId)
                        this@ActBookingConfirmationStatus.finish()
                    }
                }
                findViewById<MaterialButton>(R.id.openDetails).text = getString(R.string.private_reservation_details)
                findViewById<MaterialButton>(R.id.openDetails).visibility = View.VISIBLE

                // A failed payment lookup returns before the title, date, amount or status views
                // are filled, though the details button is already shown.
                if (paymentResultPass.status != "OK") {
                    return@launch
                }

                // Unlike the public branch, the reference is written and shown without a blank
                // check.
                findViewById<TextView>(R.id.bankSaleRefId).text = paymentResultPass.payment.bankSaleRefId
                findViewById<TextView>(R.id.bankSaleRefId).visibility = View.VISIBLE

                // Payment status 2 means the payment is not done yet.
                if (paymentResultPass.payment.paymentStatus == IConst.PAYMENT_SENT_TO_BANK) {
                    // This section is made visible again a few lines below, after the pay button
                    // is wired.
                    findViewById<LinearLayout>(R.id.result_not_paid_section).visibility = View.VISIBLE

                    findViewById<MaterialButton>(R.id.payBtn).apply {
                        setOnClickListener {
                            ActBankTst.gotoBank(this@ActBookingConfirmationStatus, this@ActBookingConfirmationStatus.payId, this@ActBookingConfirmationStatus.bookingType)
                            this@ActBookingConfirmationStatus.finish()
                        }
                    }

                    findViewById<LinearLayout>(R.id.result_not_paid_section).visibility = View.VISIBLE
                    findViewById<MaterialButton>(R.id.payBtn).visibility = View.VISIBLE
                }


                // This is checked only after the payment part is drawn, so an unpaid payment can
                // show its pay button even when the request lookup fails.
                if (bookingResultPass.status != "OK") {
                    return@launch
                }

                findViewById<TextView>(R.id.tourTitle).text = paymentResultPass.payment.paymentDesc
                // The confirmed date shown here is read back from this view later to build the
                // SMS/e-mail texts.
                findViewById<TextView>(R.id.confirmedDateTime).text = Tools.formatDateTime(bookingResultPass.bookingRequest.confirmedDateTime, true, this@ActBookingConfirmationStatus)
                findViewById<TextView>(R.id.confirmedDateTime).visibility = View.VISIBLE
                findViewById<TextView>(R.id.confirmedDateTime_title).visibility = View.VISIBLE
                findViewById<TextView>(R.id.creditDebit).text = Tools.addSlashes(paymentResultPass.payment.creditDebit.toInt()) + " " + getString(R.string.currency)

                // An unconfirmed request or an unpaid payment shows the not-paid section and
                // returns before any notification is sent.
                if (bookingResultPass.bookingRequest.bookingConfirmed != 1 || paymentResultPass.payment.paymentStatus == IConst.PAYMENT_SENT_TO_BANK) {
                    findViewById<LinearLayout>(R.id.result_not_paid_section).visibility = View.VISIBLE
                    return@launch
                }

                // The success section and the warnings appear only for a confirmed request whose
                // payment is not in the sent-to-bank state.
                findViewById<LinearLayout>(R.id.result_success_section).visibility = View.VISIBLE
                findViewById<TextView>(R.id.warnings).visibility = View.VISIBLE
                // As in the public branch, a recreated activity stops here and sends nothing.
                if (!notifyHolder) return@launch

                // Sending notification message to the tour holder.
                val privateReservationCompletedText = "${getString(R.string.notif_txt_private_reservation_confirmed)}<br> کد درخواست: <span class='bookingId'>${bookingResultPass.bookingRequest.bookInfoId}</span>"

                // The holder is found through the request's fk_tourId, and bookInfoId goes into
                // the push notification as a string.
                val tourHolderDBId = notifyTourHolder(bookingResultPass.bookingRequest.fk_tourId, privateReservationCompletedText, bookingResultPass.bookingRequest.bookInfoId.toString(), IConst.PRIVATE_TOUR_RESERVATION_COMPLETED_MSG_TH)

                // Both texts embed the formatted date currently displayed in confirmedDateTime,
                // not the raw value from the request.
                val sms_email_txt_public_reservation_completed_passenger = "${getString(R.string.sms_email_txt_private_request_completed_passenger)} -  کد پیگیری: ${bookingResultPass.bookingRequest.bookInfoId} - تاریخ: ${findViewById<TextView>(R.id.confirmedDateTime).text}"
                val sms_email_txt_public_reservation_completed_leader = "${getString(R.string.sms_email_txt_private_request_completed_leader)} -  کد پیگیری: ${bookingResultPass.bookingRequest.bookInfoId} - تاریخ: ${findViewById<TextView>(R.id.confirmedDateTime).text}"

                val smsEmailInput = SMSEmailInput(SessionMng.userDBId, tourHolderDBId, sms_email_txt_public_reservation_completed_passenger, sms_email_txt_public_reservation_completed_leader)
                api.sendEmailSMS(smsEmailInput.toJSON(), SessionMng.sessionId)

            } catch (exp: ExceptionExcursion2) {
                // Any handled failure in this branch also shows the not-paid section before the
                // error is processed.
                findViewById<LinearLayout>(R.id.result_not_paid_section).visibility = View.VISIBLE
                ExceptionExcursion2.processError(this@ActBookingConfirmationStatus, exp)
            } finally {
                findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
                findViewById<ScrollView>(R.id.content_sv).visibility = View.VISIBLE
            }
        }
    }

    /**********************************************************
     * This method is used to send message to the tour holder *
     **********************************************************/
    private suspend fun notifyTourHolder(tourId: Int, messageText: String, bookInfoId: String, messageType: Int): Int {
        // The socket connection is refreshed before the holder lookup and message send that
        // follow.
        SocketHandler2.refreshConnection()

        // The holder lookup is sent with the tour id only, without the session id that the other
        // calls pass.
        val tourHolderResultPass = api.getTourHolderDBId(TourIdInput(tourId).toJSON())
        val sendMessageResultPass = api.sendMessage(
                TourBookingMessageInput(SessionMng.userObject.userDBId, tourHolderResultPass.tourHolderDBId, messageType, messageText).toJSON(),
                SessionMng.sessionId)

        // Sending the notification of the message.
        Tools.sendNotificationMessage(tourHolderResultPass.tourHolderDBId, bookInfoId, messageType)

        // The callers pass this id into SMSEmailInput as the recipient of the holder-side text.
        return tourHolderResultPass.tourHolderDBId
    }
}
