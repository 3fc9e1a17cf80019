/*
 * Receives the outcome of a bank payment and asks the server to confirm the matching booking. init
 * reads the payment id, booking type and bank transaction result from the extras. confirmBooking
 * then validates the session and sends those three values. Only when the reply status is "OK" does
 * it open the confirmation status screen with the same values and close itself.
 */
package org.selleza.mobapp.tours.booking

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.ConfirmBookingInput
import org.selleza.mobapp.usermanager.SessionMng

class ActReturnFromBank : AppCompatActivity() {

    /**
     * This value is overwritten by init. Bundle.getInt yields 0, not -1, when the pay id extra is
     * missing.
     */
    private var payId: Int = -1
    private var bankTransResult: String = ""
    private var bookingType: String = ""
    val api: IServices = RetrofitConn.Factory.getAPI()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_from_bank)

        init()
    }

    private fun init() {
        val extras = intent.extras
        if (extras != null) {
            payId = extras.getInt("ActBank.ATTR_PAY_ID")
            // The !! makes a missing booking type or bank result throw before any request is sent.
            bookingType = extras.getString("ActBank.ATTR_BOOKING_TYPE") !!
            bankTransResult = extras.getString("ActBank.ATTR_BANK_TRANS_RESULT") !!

            confirmBooking()
        }

    }

    private fun confirmBooking() {


        GlobalScope.launch (Dispatchers.Main){
            try {
                SessionMng.validateSession()
                var input =
                    ConfirmBookingInput(
                        payId,
                        bankTransResult,
                        bookingType
                    )
                var par = input.toJSON()
                var sessionId = SessionMng.getSessionId()
                var inputResult =
                    api.confirmBooking(
                        par,
                        sessionId
                    )
                // Any other status leaves this screen open without a message. Only
                // ExceptionExcursion2 failures reach processError below.
                if (inputResult.status=="OK") {
                    ActBookingConfirmationStatus.open(
                        this@ActReturnFromBank,
                        payId,
                        bankTransResult,
                        bookingType)

                    finish()
                }
            } catch ( excursion: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActReturnFromBank, excursion)
            }
        }

    }


}
