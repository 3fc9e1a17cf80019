/*
 * Shows the details of one booked public tour passed in by the caller, and checks its payment on
 * the server to decide whether to offer paying again. open puts the ReservedTour into the intent,
 * and onCreate builds the layout and hands over to init. init reads the tour back, fills the title
 * and dates, and starts the payment lookup on the main thread. The pay button and its message
 * appear only for a payment that was just inserted or sent to the bank. Tapping the button goes to
 * the bank with the "PUBLIC" booking type and closes this screen.
 */
package org.selleza.mobapp.tours.booking

import android.os.Bundle
import android.content.Context
import android.content.Intent
import android.view.View

import kotlinx.android.synthetic.main.activity_act_display_public_booking_details.*

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.User
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.ReservedTour
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.PayIdInput
import org.selleza.mobapp.tours.ActTourInfo
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class ActDisplayPublicBookingDetails : HelperToolbarAct() {

    companion object {
        const val ATTR_BOOKING_OBJ =
            "ActDisplayPublicBookingDetails.ATTR_BOOKING_OBJ"

        fun open(ctx: Context, booking: ReservedTour) {
            val intent = Intent(ctx, ActDisplayPublicBookingDetails::class.java)
            // The booking travels as a Serializable extra, so init must cast it back to
            // ReservedTour under this same key.
            intent.putExtra(ATTR_BOOKING_OBJ, booking)
            ctx.startActivity(intent)
        }
    }

    private lateinit var booking: ReservedTour
    private lateinit var user: User


    private val api: IServices = RetrofitConn.Factory.getAPI()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_display_public_booking_details)

        showActionBar()

        init()

    }

    private fun init() {
        val extras = intent.extras
        // Without extras, booking stays uninitialized and nothing is filled in or requested, so
        // the layout keeps its defaults.
        if (extras != null) {
            booking =
                extras.getSerializable(ATTR_BOOKING_OBJ) as ReservedTour

            // The coroutine body is dispatched to the main thread rather than run inline, so the
            // text and click setup below runs before the payment request starts. Only
            // ExceptionExcursion2 failures are caught.
            GlobalScope.launch (Dispatchers.Main){
                try {
                    var input = PayIdInput(booking.fk_payId)
                    var par = input.toJSON()
                    var sessionId = SessionMng.getSessionId()
                    var inputResult = api.getPaymentRecord(
                        par,
                        sessionId
                    )
                    // offer payment again when the payment status is 1 or 2
                    if( inputResult.payment.paymentStatus==IConst.PAYMENT_JUST_INSERTED
                        ||inputResult.payment.paymentStatus==IConst.PAYMENT_SENT_TO_BANK
                    )
                    {
                        payBtn.setOnClickListener {
                            ActBankTst.gotoBank(this@ActDisplayPublicBookingDetails, booking.fk_payId, "PUBLIC")
                            // finish removes this details screen once the bank flow has been
                            // started.
                            finish()
                        }
                        payBtn.visibility = View.VISIBLE
                        error_sub_msg.visibility = View.VISIBLE
                    }


                } catch (excursion: ExceptionExcursion2) {
                    ExceptionExcursion2.processError(this@ActDisplayPublicBookingDetails, excursion)
                }
            }
            request_title.text = booking.title
            startDateTime.text = Tools.formatPersianDate(booking.startDateTime, this)
            endDateTime.text = Tools.formatPersianDate(booking.endDateTime, this)
            openDetails.setOnClickListener {
                ActTourInfo.openTourDetails(this, booking.tourId)
            }
        }


    }


}
