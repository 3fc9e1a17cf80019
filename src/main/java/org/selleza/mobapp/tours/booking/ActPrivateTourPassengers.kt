/*
 * Collects the passengers for a private tour booking, checks that their number matches the
 * reserved count, shows a priced summary and submits the list to start payment. open() passes a
 * serialized PrivateBookingRequest; init() reads it, sets up the list and fetches any passengers
 * already saved on the server. New passengers come back from ActAddTourPassenger through
 * onActivityResult, and the delete callback removes them; both paths change the one shared
 * passengers list, refresh the adapter and rewrite the "n / total" capacity label. The toolbar
 * menu moves between the passenger step and the confirm step, and mnuOk sends the list, then opens
 * the bank screen when the status is OK.
 */
package org.selleza.mobapp.tours.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.BookGroupTourResponse
import org.selleza.mobapp.network.PrivateBookingRequest
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourBookingPassengersResponse
import org.selleza.mobapp.network.TourPassenger
import org.selleza.mobapp.network.inputs.GetPassengersInput
import org.selleza.mobapp.network.inputs.PrivateTourPassengersInput
import org.selleza.mobapp.tours.adapters.PassengersInfoRvAdapter
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

class ActPrivateTourPassengers : HelperToolbarAct() {
    /**
     * Tracks which section is visible, so Home on the confirm step returns to the passenger step
     * instead of closing the screen.
     */
    private var activeLayout = PASSENGERS_INFO_LAYOUT
    /**
     * Assigned only in init() when the intent has extras, so the screen must be started with the
     * ATTR_PRIVATE_BOOKING_REQUEST extra that open() puts in.
     */
    private lateinit var booking:PrivateBookingRequest

    private var passengerCount:Int = 0
    /**
     * Price and discount are per passenger; showBookingInfo multiplies them by the passenger
     * count.
     */
    private var price:Double = 0.toDouble()
    private var discount:Double = 0.toDouble()

    /**
     * The single passenger list; every adapter built here receives this same list object, so
     * changes go through it.
     */
    private val passengers:ArrayList<TourPassenger> = ArrayList()

    /**
     * pos is the list index reported by the adapter; the entry is removed and the capacity label
     * is recounted from the list.
     */
    private val deleteClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {
            passengers.removeAt(pos)
            findViewById<TextView>(R.id.capacity).text =
                "${passengers.size} / ${booking.passengersCount}"

            passengersAdapter.changeData(passengers)
        }
    }

    private lateinit var passengersAdapter:PassengersInfoRvAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_private_tour_passengers)
        showActionBar()
        init()
        // Starts the add-passenger screen with the current count and booking id; the request code
        // 1000 is what onActivityResult checks for.
        findViewById<MaterialButton>(R.id.add_tour_btn).setOnClickListener{
            val it = Intent(this, ActAddTourPassenger::class.java)
            it.putExtra("ActAddTourPassenger.ATTR_PASSENGER_COUNT", passengers.size)
            it.putExtra("ActAddTourPassenger.ATTR_BOOKING_ID", booking.bookInfoId)
            startActivityForResult(it,1000)
            overridePendingTransition(0, 0)
        }

    }

    private fun init(){
        val bundle: Bundle? = intent.extras
        // An adapter is attached at once so the list has one before the network load;
        // loadPassengers later replaces it.
        passengersAdapter = PassengersInfoRvAdapter(passengers, true, deleteClicks)
        findViewById<RecyclerView>(R.id.passengers_rv).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.passengers_rv).adapter = passengersAdapter
        if (bundle != null) {
            booking = bundle.getSerializable(ATTR_PRIVATE_BOOKING_REQUEST) as PrivateBookingRequest
            // Runs on the main dispatcher so the view updates after the server call happen on the
            // UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                loadPassengers(booking.bookInfoId)
            }
            // Shows zero until loadPassengers has filled the list.
            findViewById<TextView>(R.id.capacity).text = " 0 / ${booking.passengersCount}"
            price = booking.price
            discount = booking.discount
            passengerCount = booking.passengersCount
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if(requestCode == 1000){
                // Only request code 1000 with RESULT_OK reaches here; the passenger is appended to
                // the shared list and the adapter is refreshed from it.
                val passenger:TourPassenger = data?.getSerializableExtra("ActAddTourPassenger.ATTR_PASSENGER_INFO") as TourPassenger
                passengers.add(passenger)
                passengersAdapter.changeData(passengers)
                val message = getString(R.string.passenger_info_submitted_message)
                Tools.showToast(this, message)

                findViewById<TextView>(R.id.capacity).text =
                "${passengers.size} / ${booking.passengersCount}"

                findViewById<LinearLayout>(R.id.no_passengers_section).visibility = View.GONE
            }
        }
        else {
            // Only results other than RESULT_OK go to the superclass; an OK result with another
            // request code is ignored.
            super.onActivityResult(requestCode,resultCode,data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.mnu_steps, menu)
        // Kept so both steps can switch the visibility of mnuOk and mnuNext.
        mnu = menu!!
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if(activeLayout == PASSENGERS_INFO_LAYOUT)
                finish()
            else {
                // Going back from confirm restores Next, hides Ok and shows the passenger section
                // again.
                mnu.findItem(R.id.mnuOk).isVisible = false
                mnu.findItem(R.id.mnuNext).isVisible = true
                findViewById<RelativeLayout>(R.id.passengers_info_section).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.confirm_info_section).visibility = View.GONE
                activeLayout = PASSENGERS_INFO_LAYOUT
            }
            return true
        }
        return when (item.itemId) {
            R.id.mnuOk->{
                // Validates the session first; addPaymentRecord then does the submission.
                GlobalScope.launch(Dispatchers.Main) {
                    SessionMng.validateSession()
                    addPaymentRecord()
                }
                true
            }
            R.id.mnuNext-> {
                // Next needs exactly the reserved number; with 3 reserved, 0 or 2 or 4 passengers
                // show a message and return false, while 3 opens the confirm step.
                if(passengers.size == 0){
                    DialogMng.simpleMess(this, getString(R.string.no_tour_passengers))
                    false
                }
                else if(passengers.size < booking.passengersCount){
                    val message = getString(R.string.less_than_reserved_private_tour_passengers)
                    DialogMng.simpleMess(this, message)
                    false
                }
                else if(passengers.size > booking.passengersCount){
                    val message = getString(R.string.too_many_private_tour_passengers)
                    DialogMng.simpleMess(this, message)
                    false
                }
                else {
                    mnu.findItem(R.id.mnuOk).isVisible = true
                    mnu.findItem(R.id.mnuNext).isVisible = false
                    activeLayout = CONFIRM_INFO_LAYOUT
                    showBookingInfo()
                    true
                }
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun showBookingInfo() {
        // Total is (price - discount) times the count, truncated to Int; e.g. price 500000,
        // discount 50000 and 3 passengers give 1350000 before Tools.addSlashes formats it.
        findViewById<TextView>(R.id.sum).text =
                "${Tools.addSlashes(((price - discount) * passengers.size).toInt())} ${getString(R.string.currency)}"
        // Shows the undiscounted total price * count as raw Double text.
        findViewById<TextView>(R.id.difference).text = "${price * passengers.size}"
        findViewById<TextView>(R.id.passengers_count).text = "${passengers.size} نفر"
        // A separate adapter for the confirm list; the passenger-step adapter stays current.
        val confirmAdapter = PassengersInfoRvAdapter(passengers, false, deleteClicks)
        findViewById<RecyclerView>(R.id.confirm_passengers_rv).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.confirm_passengers_rv).adapter = confirmAdapter

        // Swaps sections so only the confirm view is visible.
        findViewById<RelativeLayout>(R.id.passengers_info_section).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.confirm_info_section).visibility = View.VISIBLE
    }

    private suspend fun loadPassengers(bookInfoId:Int) {
    try {
            // Asks the server for passengers stored under this booking id with the "PRIVATE" type.
            val toSend = GetPassengersInput(bookInfoId, "PRIVATE")
            val res: TourBookingPassengersResponse = RetrofitConn.getAPI().getTourBookingPassengers(toSend.toJSON())

            if (res.status == "OK") {
                // Appends to the list, so passengers added before the response arrived stay in it;
                // on a non-OK status nothing changes.
                passengers.addAll(res.passengers)
                // A fresh adapter and layout manager are set, replacing the ones from init().
                passengersAdapter = PassengersInfoRvAdapter(passengers, true, deleteClicks)
                findViewById<RecyclerView>(R.id.passengers_rv).layoutManager =
                        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                findViewById<RecyclerView>(R.id.passengers_rv).adapter = passengersAdapter
                findViewById<TextView>(R.id.capacity).text =
                        "${passengers.size} / ${booking.passengersCount}"
                if (passengers.isNotEmpty())
                    findViewById<LinearLayout>(R.id.no_passengers_section).visibility = View.GONE
                println(passengers)
            }
        }
        catch (exc:ExceptionExcursion2){
            // Only ExceptionExcursion2 is handled here, through processError with this activity as
            // context.
            ExceptionExcursion2.processError(this, exc)
        }
    }

    private suspend fun addPaymentRecord(){
        // The progress indicator is shown before the inner launch, and this function returns as
        // soon as the coroutine has been started.
        showNavProgress()
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()
            try {

            // Booking totals go as a separate JSON input, using the live passenger count with the
            // booking's price and discount.
            val toSend = PrivateTourPassengersInput(booking.bookInfoId, booking.title,
                passengers.size, booking.price,booking.discount)

            // The passenger list is serialized with Gson and sent with the totals and the current
            // session id.
            val res: BookGroupTourResponse = RetrofitConn.getAPI().addPrivateTourPassengers(Gson().toJson(passengers),
                toSend.toJSON(), SessionMng.getSessionId())
            if(res.status == "OK"){
                // Opens the bank screen with the returned payId and the "PRIVATE" type, then
                // closes this screen so Back does not return to it.
                ActBankTst.gotoBank(this@ActPrivateTourPassengers, res.payId, "PRIVATE")
                finish()
            }
            }catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActPrivateTourPassengers, e)
            }
        }
    }

    companion object {
        /**
         * Extra key shared by open() as writer and init() as reader.
         */
        const val ATTR_PRIVATE_BOOKING_REQUEST:String = "ActPrivateTourPassengers.ATTR_PRIVATE_BOOKING_REQUEST"
        private const val PASSENGERS_INFO_LAYOUT:Int = 1
        private const val CONFIRM_INFO_LAYOUT:Int = 2
        /**
         * Entry point: packs the booking into the intent extras and starts the activity from the
         * given context.
         */
        fun open(ctx: Context, booking: PrivateBookingRequest) {
            val it = Intent(ctx, ActPrivateTourPassengers::class.java)
            it.putExtra(ATTR_PRIVATE_BOOKING_REQUEST, booking)
            ctx.startActivity(it)
        }
    }
}
