/*
 * Shows one group tour date passed in through the launching intent: its title, start and end
 * times, a seat-occupancy bar and a remaining-seats line. When any seat is reserved, it fetches
 * that date's bookings on the main dispatcher, sorts them by descending id and hands them to a
 * recycler adapter, hiding the content behind a loading view meanwhile. Tapping a booking fetches
 * its passenger details and shows a BsdGroupBookingDetails built from them. The adapter must exist
 * before initActivity runs, because the fetch writes into it.
 */
package org.selleza.mobapp.tours.tourpanel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.activity_act_group_tour_date_details.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.BookingOfGroupDate
import org.selleza.mobapp.network.GroupTourDate
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.BookingIdInput
import org.selleza.mobapp.network.inputs.TourDateIdInput
import org.selleza.mobapp.tours.adapters.BookingOfGroupDateRvAdapter
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools

class ActGroupTourDateDetails : HelperToolbarAct() {

    private lateinit var date: GroupTourDate
    /**
     * Replaced wholesale by the fetch; item clicks index into this list by adapter position, so it
     * must keep the order handed to the adapter.
     */
    var bookings = ArrayList<BookingOfGroupDate>()
    private lateinit var bookings_adapter: BookingOfGroupDateRvAdapter

    companion object{
        private const val GroupTourDate = "ActGroupTourDateDetails.GroupTourDate"

        /**
         * The date is read back with getSerializable in onCreate, so it must travel as a
         * Serializable extra under this key.
         */
        fun open(ctx: Context, date: GroupTourDate){
            val intent = Intent(ctx, ActGroupTourDateDetails::class.java)
            intent.putExtra(GroupTourDate, date)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_group_tour_date_details)

        showActionBar()

        // Without extras, date stays uninitialized and no adapter is set, so only the bare layout
        // is shown.
        if(intent.extras != null) {
            date = intent.extras!!.getSerializable(GroupTourDate) as GroupTourDate
            createAdapter()
            initActivity()
        }
    }

    private fun createAdapter(){
        bookings_adapter = BookingOfGroupDateRvAdapter(ArrayList(), itemClick)
        bookings_rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bookings_rv.adapter = bookings_adapter
    }

    private fun initActivity(){
        date_title.text = date.title
        startDateTime?.text = Tools.formatDateTime(date.startDateTime, true, this)
        endDateTime?.text = Tools.formatDateTime(date.endDateTime, true, this)

        // Integer percentage, truncated: 7 reserved of 30 gives 700 / 30 = 23; a tourCapacity of
        // zero throws ArithmeticException here.
        val progress =  (date.reservedCount * 100) / date.tourCapacity
        capacityProgress.progress = progress

        // With capacity 30 and 7 reserved this reads "23 از 30 صندلی باقیمانده".
        tourCapacity.text = ((date.tourCapacity-date.reservedCount).toString()+" از "+
                date.tourCapacity+
                " صندلی باقیمانده")

        // With no reservations there is nothing to fetch, so the content is revealed at once.
        if (date.reservedCount > 0) {
            loading.visibility = View.VISIBLE
            content_sv.visibility = View.GONE
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val services = RetrofitConn.Factory.API
                    // Runs before sessionId is read so the request carries a validated session.
                    SessionMng.validateSession()
                    val response2 =
                        services.getBookingsOfGroupDate(
                            TourDateIdInput(date.toursDatesId).toJSON(),
                            SessionMng.sessionId
                        )
                    bookings = response2.bookings
                    // Highest booking id first, e.g. ids 4, 12, 9 become 12, 9, 4.
                    bookings.sortByDescending { it.bookingId }
                    bookings_adapter.changeData(bookings)
                }catch (e: Exception){
                    ExceptionExcursion2.processError(this@ActGroupTourDateDetails, e)
                }finally {
                    // Runs on success and failure alike, so the loading view never stays up.
                    loading.visibility = View.GONE
                    content_sv.visibility = View.VISIBLE
                }
            }
        } else {
            loading.visibility = View.GONE
            content_sv.visibility = View.VISIBLE
        }
    }

    private val itemClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val services = RetrofitConn.Factory.API
                    SessionMng.validateSession()
                    val response =
                        services.getBookingPassengersDetails(
                            BookingIdInput(bookings[pos].bookingId).toJSON(),
                            SessionMng.sessionId
                        )

                    val bsd = BsdGroupBookingDetails(response, this@ActGroupTourDateDetails)
                    bsd.show(this@ActGroupTourDateDetails.supportFragmentManager, "BOOKING_DETAILS")

                } catch (e: Exception) {
                    // Failures, including session validation, go to the shared error handler and
                    // no details are shown.
                    ExceptionExcursion2.processError(this@ActGroupTourDateDetails, e)
                }
            }
        }
    }

}
