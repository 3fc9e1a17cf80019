/*
 * Shows a user's reserved tour bookings in a vertical list that is loaded from the server and can
 * be refreshed. Any of three triggers calls fetch: onResume, pull-to-refresh, or scrolling to the
 * bottom. fetch checks the session, asks for the current count plus 15 bookings, sorts them newest
 * booking id first, and gives them to the adapter. It also shows the empty-list section when
 * nothing comes back. Tapping a row opens the booking details for the tour at that position in
 * tours.
 */
package org.selleza.mobapp.tours.tourpanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.ReservedTour
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.UserIdLimitOffsetInput
import org.selleza.mobapp.tours.adapters.ReservedToursRvAdapter
import org.selleza.mobapp.tours.booking.ActDisplayPublicBookingDetails
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.viewModel.VMReservedTours

class ReservedGroupToursFragment : Fragment() {

    private lateinit var tours_rv: RecyclerView
    private lateinit var progress_bar: ProgressBar
    private lateinit var no_items_section: LinearLayout
    private lateinit var refresh: SwipeRefreshLayout
    var mView: View? = null
    private lateinit var tours_adapter: ReservedToursRvAdapter
    private val vmTours: VMReservedTours by viewModels()
    /**
     * The list last given to the adapter. Each fetch replaces it, and tap positions index into it.
     */
    private var tours = ArrayList<ReservedTour>()
    /**
     * Stays -1 when the arguments lack the key, because getInt falls back to that default.
     */
    private var userDBId: Int = -1

    private val tourClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            // pos lines up with tours because the adapter was given this same list in fetch.
            ActDisplayPublicBookingDetails.open(activity!!, tours[pos])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_reserved_tours, container, false)

        tours_rv = mView!!.findViewById(R.id.tours)
        progress_bar = mView!!.findViewById(R.id.progress_bar)
        no_items_section = mView!!.findViewById(R.id.no_items_section)
        refresh = mView!!.findViewById(R.id.refresh)

        // With arguments present, both the fragment and the view model get the id from them.
        arguments?.let {
            userDBId = it.getInt("ActUserTrips.USER_ID", -1)
            vmTours.userDBId = userDBId }

        // Without arguments, the id sent by fetch comes from ActUserTrips.userDBId.
        if (arguments == null) userDBId = ActUserTrips.userDBId
        // Must run before the first fetch, which onResume triggers after this, because fetch
        // writes to the lateinit adapter.
        createAdapter()
        handleScroll()
        refresh.setOnRefreshListener {
            fetch()
            // Clears the swipe spinner at once, so progress_bar is the only sign of the load.
            refresh.isRefreshing = false
        }

        return mView
    }

    fun fetch(){
        GlobalScope.launch(Dispatchers.Main) {
            try {
                progress_bar.visibility = View.VISIBLE
                val services = RetrofitConn.Factory.getAPI()
                SessionMng.validateSession()
                // Requests 15 bookings more than are shown, at offset 0, so each call replaces the
                // whole list, and one at its end loads the next 15.
                val input = UserIdLimitOffsetInput(userDBId, tours.size + 15, 0)
                val o = services.getReservedTours(input.toJSON(), SessionMng.sessionId)
                tours = o.reservedTours
                // Newest bookings come first: ids 3, 9, 5 become 9, 5, 3.
                tours.sortByDescending { it.bookingId }

                // The empty-list section shows only when the server returns no bookings.
                if (tours.isNotEmpty())
                    no_items_section.visibility = View.GONE
                else
                    no_items_section.visibility = View.VISIBLE

                tours_adapter.changeData(tours)
            }
            catch (e: Exception) {
                // Errors are reported only while the fragment is attached to an activity.
                activity?.let { ExceptionExcursion2.processError(it, e) }
            }
            finally {
                // Hides the bar after both success and failure.
                progress_bar.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads, so the list updates on returning from the details screen.
        fetch()
    }

    fun handleScroll(){
        tours_rv.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A false result means nothing is left below. Each scroll event there calls fetch,
                // which asks for 15 more than are shown.
                if (!recyclerView.canScrollVertically(1)){ //End of list
                    fetch()
                }
            }
        })
    }

    private fun createAdapter(){
        // Starts empty, and fetch fills it through changeData.
        tours_adapter = ReservedToursRvAdapter(arrayListOf(), true, tourClick)
        tours_rv.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL,false)
        tours_rv.adapter = tours_adapter
    }
}
