/*
 * Collects the passengers for a group tour booking, checks their number against the seats left on
 * one holding date, then submits the booking and opens a payment screen. init reads the holding
 * date id and tour title from the intent and loads that date's price, discount and capacity in a
 * coroutine. Passengers arrive one at a time from ActAddTourPassenger through onActivityResult and
 * are removed through deleteClicks, and both paths refresh passengersAdapter. The toolbar menu
 * moves between the passengers section and the confirm section, activeLayout records which one is
 * showing, and only the Ok item of the confirm step sends the request.
 */
package org.selleza.mobapp.tours.booking

import android.app.Activity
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
import org.selleza.mobapp.dataModel.TourHoldingDate
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourPassenger
import org.selleza.mobapp.network.inputs.BookGroupTourInput
import org.selleza.mobapp.network.inputs.TourHoldingDateIdInput
import org.selleza.mobapp.tours.adapters.PassengersInfoRvAdapter
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

class ActBookGroupTour : HelperToolbarAct() {

    private lateinit var passengersAdapter: PassengersInfoRvAdapter
    /**
     * Stays -1 until init reads the extra; the same id is used to fetch the date and in the
     * booking input.
     */
    private var availableDatesId: Int = -1
    private var tour_title = ""
    /**
     * price and discount are copied from the fetched date and stay 0.0 until that fetch succeeds.
     */
    private var price: Double = 0.0
    private var discount: Double = 0.0
    /**
     * Assigned only when the fetch in init succeeds, which is why Next checks isInitialized before
     * it reads the capacity.
     */
    private lateinit var date: TourHoldingDate
    /**
     * Decides whether Up finishes the activity or returns from the confirm section to the
     * passengers section.
     */
    private var activeLayout = PASSENGERS_INFO_LAYOUT_ACTIVE
    /**
     * Both adapters, the saved instance state and the booking request all read this one list.
     */
    private val passengers = ArrayList<TourPassenger>()

    /**
     * pos is the adapter row index, and removing it shifts the later passengers down by one before
     * the main adapter is refreshed.
     */
    private val deleteClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {
            passengers.removeAt(pos)
            passengersAdapter.changeData(passengers)
        }
    }

    companion object {
        const val ATTR_HOLDING_DATE_ID = "ActBookGroupTour.ATTR_HOLDING_DATE_ID"
        const val ATTR_TOUR_TITLE = "ActBookGroupTour.ATTR_TOUR_TITLE"
        const val ATTR_PASSENGERS = "ActBookGroupTour.ATTR_PASSENGERS"

        private const val PASSENGERS_INFO_LAYOUT_ACTIVE = 1
        private const val CONFIRM_INFO_LAYOUT_ACTIVE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_book_group_tour)
        showActionBar()

        // Extras are read and the holding date fetched on every creation; passengers are restored.
        init()
        // The stored value is cast unchecked back to ArrayList<TourPassenger>, the type that
        // onSaveInstanceState puts under the same key.
        savedInstanceState?.getSerializable(ATTR_PASSENGERS)?.let {
            passengers.addAll(it as ArrayList<TourPassenger>)
        }
        if (passengers.isNotEmpty()) findViewById<LinearLayout>(R.id.no_passengers_section).visibility = View.GONE

        passengersAdapter = PassengersInfoRvAdapter(passengers, true, deleteClicks)
        findViewById<RecyclerView>(R.id.passengers_rv).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.passengers_rv).adapter = passengersAdapter

        findViewById<MaterialButton>(R.id.add_tour_passenger_btn).setOnClickListener {
            val i = Intent(this, ActAddTourPassenger::class.java)
            // The add screen receives the current passenger count and -1 as the booking id, and
            // request code 1000 is the one onActivityResult matches.
            i.putExtra("ActAddTourPassenger.ATTR_PASSENGER_COUNT", passengers.size)
            i.putExtra("ActAddTourPassenger.ATTR_BOOKING_ID", -1)
            startActivityForResult(i, 1000)
            // Passing zero for both animations makes the switch instant.
            overridePendingTransition(0, 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ATTR_PASSENGERS, passengers)
    }

    private fun init() {
        intent.extras?.let {
            availableDatesId = it.getInt(ATTR_HOLDING_DATE_ID)
            // The title extra is required, and !! throws if ATTR_TOUR_TITLE is absent.
            tour_title = it.getString(ATTR_TOUR_TITLE)!!

            // The coroutine runs on the main dispatcher, so the fields are set on the UI thread
            // once the suspend call returns; on an exception date stays unset.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val output = RetrofitConn.getAPI().getTourHoldingDate(
                        TourHoldingDateIdInput(availableDatesId).toJSON(),
                        SessionMng.getSessionId()
                    )
                    date = output.date
                    price = date.price
                    discount = date.discount
                } catch (e: Exception) {
                    ExceptionExcursion2.processError(this@ActBookGroupTour, e)
                }

            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                // A null result intent makes this non-null cast throw.
                val passenger = data?.getSerializableExtra("ActAddTourPassenger.ATTR_PASSENGER_INFO") as TourPassenger
                passengers.add(passenger)
                passengersAdapter.changeData(passengers)

                Tools.showToast(this, getString(R.string.passenger_info_submitted_message))
                findViewById<LinearLayout>(R.id.no_passengers_section).visibility = View.GONE
            }

        } else {
            // Only results that are not OK reach super, so an OK result with any code other than
            // 1000 is ignored.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.mnu_steps, menu)
        // The menu is kept in mnu so the step handlers can swap the Next and Ok items.
        mnu = menu!!
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            if (activeLayout == PASSENGERS_INFO_LAYOUT_ACTIVE) {
                finish()

            } else {
                findViewById<RelativeLayout>(R.id.passengers_info_section).visibility = RelativeLayout.VISIBLE
                findViewById<RelativeLayout>(R.id.confirm_info_section).visibility = RelativeLayout.GONE

                activeLayout = PASSENGERS_INFO_LAYOUT_ACTIVE
                mnu.findItem(R.id.mnuNext).isVisible = true
                mnu.findItem(R.id.mnuOk).isVisible = false
            }

            return true
        }

        if (item.itemId == R.id.mnuNext) {
            // Next advances only with between one and the seats left (capacity minus reserved); returning
            // false keeps the passengers section showing.
            if (passengers.size == 0) {
                DialogMng.simpleMess(this, getString(R.string.no_tour_passengers))
                return false

            } else if (!::date.isInitialized) {
                return false

            } else if (passengers.size > date.tourCapacity - date.reservedCount) {
                DialogMng.simpleMess(this, getString(R.string.too_many_tour_passengers))
                return false

            } else {
                activeLayout = CONFIRM_INFO_LAYOUT_ACTIVE
                showBookingInfo()
            }

            return true
        }

        if (item.itemId == R.id.mnuOk) {

            // Both calls run in one coroutine, so submitBookingRequest starts only after
            // validateSession has returned.
            GlobalScope.launch(Dispatchers.Main) {
                SessionMng.validateSession()

                submitBookingRequest()
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showBookingInfo() {

        findViewById<TextView>(R.id.sum).text = ((price - discount) * passengers.size).toInt().toString()
        // With price 100, discount 20 and 3 passengers this gives 80 × 3 = 240, which
        // Tools.addSlashes formats before the currency label is appended.
        findViewById<TextView>(R.id.sum).text = Tools.addSlashes(((price - discount) * passengers.size).toInt()) + " " + getString(R.string.currency_id)
        // The same example gives 300.0, the total before the discount, printed as a Double.
        findViewById<TextView>(R.id.difference).text = (price * passengers.size).toString()

        findViewById<TextView>(R.id.passengers_count).text = "${passengers.size} ${getString(R.string.passengers_count)}"

        // The confirm list gets its own adapter, so passengersAdapter keeps serving the list from
        // onCreate.
        findViewById<RecyclerView>(R.id.confirm_passengers_rv).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.confirm_passengers_rv).adapter = PassengersInfoRvAdapter(passengers, false, deleteClicks)


        findViewById<RelativeLayout>(R.id.passengers_info_section).visibility = RelativeLayout.GONE
        findViewById<RelativeLayout>(R.id.confirm_info_section).visibility = RelativeLayout.VISIBLE

        mnu.findItem(R.id.mnuNext).isVisible = false
        mnu.findItem(R.id.mnuOk).isVisible = true

    }

    private suspend fun submitBookingRequest() {

        showNavProgress()

        try {
            // The seat count and pricing come from the fetched date, while the passenger details
            // are sent separately as a Gson JSON array.
            val inputData = BookGroupTourInput(tour_title, availableDatesId, passengers.size, date.price, date.discount)

            val output = RetrofitConn.getAPI().bookGroupTour(Gson().toJson(passengers), inputData.toJSON(), SessionMng.getSessionId())

            // Only an "OK" status opens the payment screen with the returned payId and closes this
            // one; any other status leaves the confirm section showing.
            if (output.status == "OK") {
                System.out.println("***loading act bank2")
                ActBankTst.gotoBank(this, output.payId, "PUBLIC")
                finish()
            }

        } catch (e: ExceptionExcursion2) {
            ExceptionExcursion2.processError(this, e)

        } finally {
            hideNavProgress()
        }
    }


}
