/*
 * Shows the user's reserved tours in a list and reloads it each time the fragment resumes, the
 * list is pulled to refresh, or it is scrolled to its end. onCreateView binds the views, builds
 * the adapter and adds the scroll listener. fetch then loads reservations from the API, sorts them
 * newest first, stores them in tours and hands them to the adapter. The click listener reads tours
 * by position, so tours must stay in the same order as the adapter's data.
 */
package org.selleza.mobapp.tours.tourpanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.ReservedTour
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.UserIdLimitOffsetInput
import org.selleza.mobapp.tours.adapters.ReservedToursRvAdapter
import org.selleza.mobapp.tours.booking.ActDisplayPrivateBookingP
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMReservedTours

class UserTripsFragment : Fragment() {
    private lateinit var tours_rv: RecyclerView
    private lateinit var refresh: SwipeRefreshLayout
    private lateinit var refreshPrivateTours: SwipeRefreshLayout
    private lateinit var tours_adapter: ReservedToursRvAdapter
    private lateinit var private_tours_rv: RecyclerView
    private lateinit var no_items_section: LinearLayout
    private lateinit var progress_bar: ProgressBar
    var mView: View? = null
    private val vmTours: VMReservedTours by viewModels()
    private var tours: ArrayList<ReservedTour> = ArrayList()
    /**
     * Starts at -1. It is set from the arguments and then overwritten by ActTourPanel.userDBId in
     * onCreateView.
     */
    private var userDBId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val mView = inflater.inflate(R.layout.fragment_reserved_tours, container, false)
        this.mView = mView

        tours_rv = mView.findViewById(R.id.tours_rv)
        private_tours_rv = mView.findViewById(R.id.tours_rv)
        progress_bar = mView.findViewById(R.id.progress_bar)
        no_items_section = mView.findViewById(R.id.no_items_section)
        refresh = mView.findViewById(R.id.refresh)
        refreshPrivateTours = mView.findViewById(R.id.refresh)

        // With no arguments the view model keeps its own id; with arguments but no key, it gets
        // -1.
        arguments?.let {
            userDBId = it.getInt("ActTourPanel.USER_ID", -1)
            vmTours.userDBId = userDBId
        }

        // This value, not the argument's, is what fetch sends, while vmTours keeps the argument's
        // value.
        userDBId = ActTourPanel.userDBId
        // The adapter must exist before onResume runs fetch, which writes to tours_adapter.
        createAdapter()
        handleScroll()


        refresh.setOnRefreshListener {
            // fetch only launches a coroutine and returns at once, so the spinner is cleared
            // before the data arrives.
            fetch()
            refresh.isRefreshing = false
        }

        return mView
    }

    fun fetch(){

        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch(Dispatchers.Main) {
            try {
            val apiService = RetrofitConn.API
            SessionMng.validateSession()
            // Offset 0 and 15 more than are shown: every call replaces the list, and one at its
            // end loads the next 15 reservations.
            val query = UserIdLimitOffsetInput(
                userDBId,
                tours.size + 15,
                0
            )
            Tools.showToast(activity as FragmentActivity, query.toJSON())

            val response = apiService.getReservedTours(
                query.toJSON(), SessionMng.getSessionId()
            )
            val result = response.reservedTours
            tours = result
            // Sorts by datetime so the newest reservation is at position 0, which is the order the
            // click listener relies on.
            if (tours.size > 1) {
                tours.sortByDescending { it.datetime }
            }

            // The empty-state section is shown only when the reply holds no reservations, and is
            // hidden again otherwise.
            if (tours.isNotEmpty())
                no_items_section.visibility = View.GONE
            else
                no_items_section.visibility = View.VISIBLE
            tours_adapter.changeData(tours)
            } catch (e: Exception) {
                // If the fragment is detached, activity is null and the error is dropped without a
                // message.
                activity?.let { ExceptionExcursion2.processError(it, e) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        fetch()
    }

    fun handleScroll() {
        tours_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the bottom is reached. Every scroll
                // callback there starts another fetch, and each one asks for tours.size + 15
                // items, e.g. 30 once 15 are shown.
                if (!recyclerView.canScrollVertically(1))
                    fetch()
            }
        })
    }

    private suspend fun fetchTours() {
        try {
            // The finally block hides the progress bar again after both success and failure.
            progress_bar.visibility = View.VISIBLE
            val response = vmTours.downloadTours()
            tours_adapter.changeData(response)
            // This only ever shows the empty-state section and never hides it.
            if (response.isEmpty())
                no_items_section.visibility = View.VISIBLE
        } catch (e: Exception) {
            ExceptionExcursion2.processError(activity as FragmentActivity, e)
        } finally {
            progress_bar.visibility = View.GONE
        }
    }

    private fun createAdapter() {

        val onReservedTourClickListener = object : IClickableList {
            // pos indexes tours, the list last given to the adapter in the order it shows.
            override fun onItemClick(pos: Int) {
                ActDisplayPrivateBookingP.openPrivateBookingDetails(
                    activity as FragmentActivity,
                    tours[pos].bookingId
                )
            }
        }
        tours_adapter = ReservedToursRvAdapter(ArrayList(), true, onReservedTourClickListener)
        tours_rv.layoutManager =
            LinearLayoutManager(activity as FragmentActivity, LinearLayoutManager.VERTICAL, false)
        tours_rv.adapter = tours_adapter

    }

    private fun loadConversations() {

        // Items already held by the view model are reused. Otherwise the download runs in
        // viewModelScope, which is cancelled only when the view model is cleared.
        if (vmTours.items.isNotEmpty()) {
            tours_adapter.changeData(vmTours.items)
        } else {
            vmTours.viewModelScope.launch {
                fetchTours()
            }
        }

    }

}
