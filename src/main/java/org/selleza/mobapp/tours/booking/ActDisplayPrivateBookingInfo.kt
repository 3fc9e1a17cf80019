/*
 * Loads one private booking request by the id passed in the intent and fills the detail views with
 * it. The load runs in a coroutine on the main dispatcher. It validates the session, builds a JSON
 * request from the id and calls the Retrofit API with the session id. Views change only when the
 * response status is "OK". ExceptionExcursion2 failures are passed to its processError with this
 * activity as context.
 */
package org.selleza.mobapp.tours.booking

import android.os.Bundle
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.PrivateBookingRequest
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.PrivateBookingRequestIdInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools

class ActDisplayPrivateBookingInfo : HelperToolbarAct() {

    /**
     * Overwritten from the extras before any request; with no extras nothing is loaded.
     */
    private var bookRequestId: Int = 2
    /**
     * Assigned only on an "OK" response, so reading it before then throws.
     */
    private lateinit var bookingRequest:PrivateBookingRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_act_private_booking_info)
        this.showActionBar()
        init()
    }


    private fun init() {
        val extras = getIntent().extras
        if (extras != null) {

            bookRequestId = extras.getInt(ATTR_BOOK_INFO_ID);
            // The main dispatcher lets the findViewById updates below run directly on the UI
            // thread.
            GlobalScope.launch(Dispatchers.Main) {
                //use coroutine
                SessionMng.validateSession();
                try {
                    val request = PrivateBookingRequestIdInput(bookRequestId).toJSON();
                        val sessionId = SessionMng.getSessionId()
                        val output =
                            RetrofitConn.API.loadPrivateBookingRequest(
                                request,
                                sessionId
                            );
                        // Any other status leaves the layout unfilled and shows nothing.
                        if (output.status == "OK") {
                            bookingRequest = output.bookingRequest;
                            findViewById<TextView>(R.id.tourTitle).text=bookingRequest.title
                            findViewById<TextView>(R.id.bookInfoId).text="#"+bookingRequest.bookInfoId
                            findViewById<TextView>(R.id.userName).text = bookingRequest.fk_userDBId.toString()
                            findViewById<TextView>(R.id.userName).text = bookingRequest.fk_userDBId.toString()
                            // The raw request time goes through Tools.formatPersianDate along with
                            // this activity as context.
                            findViewById<TextView>(R.id.requestDateTime).text = Tools.formatPersianDate(
                                bookingRequest.requestDateTime,this@ActDisplayPrivateBookingInfo)

                            findViewById<TextView>(R.id.communicationTel).text = bookingRequest.communicationTel
                            findViewById<TextView>(R.id.pickupHotelName).text = bookingRequest.pickupHotelName
                            findViewById<TextView>(R.id.pickupAddress).text = bookingRequest.pickupAddress
                            findViewById<TextView>(R.id.extraDesc).text = bookingRequest.extraDesc
                            // Discount is taken off the unit price before multiplying; e.g. price
                            // 100, discount 10, 3 passengers gives (100 − 10) × 3 = 270.
                            val price = bookingRequest.price - bookingRequest.discount
                            // toInt drops any fractional part of the total before it is shown.
                            findViewById<TextView>(R.id.price).text = (price * bookingRequest.passengersCount).toInt().toString()
                        }
                    }
                    catch (ex: ExceptionExcursion2) {
                        ExceptionExcursion2.processError(this@ActDisplayPrivateBookingInfo, ex);
                    }
                }


        }
    }

    companion object {

        /**
         * Callers must put the request id under this key for init to find it.
         */
        const val ATTR_BOOK_INFO_ID:String = "ActDisplayPrivateBookingInfo.ATTR_BOOK_INFO_ID";
    }
}
