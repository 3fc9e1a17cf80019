/*
 * Shows a user's reserved tours in a RecyclerView and reloads them from the server. onCreateView
 * binds the views, reads the user id, builds the adapter with an empty list and attaches a scroll
 * listener. onResume, pull-to-refresh and reaching the bottom of the list each call fetch. fetch
 * checks the session, requests tours from offset 0 with a growing limit, sorts them newest first,
 * hands them to the adapter and toggles the empty-state section. fetch replaces the shared tours
 * list, and the click handler reads from it by position.
 */
package org.selleza.mobapp.tours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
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
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMReservedTours

class UserTripsFragment : Fragment() {

    /**
     * initialised in onCreateView
     */
    private lateinit var tours_rv: RecyclerView
    var mView: View? = null
    private val vmTours: VMReservedTours by viewModels()
    private lateinit var refresh: SwipeRefreshLayout
    private lateinit var progress_bar: ProgressBar
    private lateinit var tours_adapter: ReservedToursRvAdapter
    private lateinit var no_items_section: LinearLayout
    private lateinit var refreshPrivateTours: SwipeRefreshLayout
    private lateinit var private_tours_rv: RecyclerView
    private var tours = ArrayList<ReservedTour>()
    private var userDBId: Int = -1

    /**
     * Uses the adapter position as an index into tours, so tours must be in the same order as the
     * adapter's data; fetch sorts before it calls changeData.
     */
    private val tourClick = object : IClickableList {
        override fun onItemClick(pos: Int) {

            // When the user is viewing their own tours, only a toast appears and no details screen
            // opens.
            if (ActUserTours.isThisActiveUser) {
                Tools.showToast(activity!!, "user viewing their own tours")
                return
            }
            ActTourInfo.openTourDetails(activity!!, tours[pos].tourId)

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_reserved_tours, container, false)
        mView = rootView


        tours_rv = rootView.findViewById(R.id.tours_rv)
        private_tours_rv = rootView.findViewById(R.id.private_tours_rv)
        progress_bar = rootView.findViewById(R.id.progress_bar)
        no_items_section = rootView.findViewById(R.id.no_items_section)
        refresh = rootView.findViewById(R.id.refresh)
        refreshPrivateTours = rootView.findViewById(R.id.refreshPrivateTours)

        arguments?.let {

            // A missing key gives -1, and the same value is also passed to the view model.
            this.userDBId = it.getInt("ActUserTours.USER_ID", -1)

            vmTours.userDBId = userDBId


        }

        // Without arguments, fetch sends the id from ActUserTours.
        if (arguments == null) userDBId = ActUserTours.userDBId;

        // Must run after tours_rv is bound and before any fetch, because fetch calls
        // tours_adapter.changeData.
        createAdapter()

        handleScroll()

        refresh.setOnRefreshListener {

            // fetch only launches a coroutine; it stops the spinner once the response arrives.
            fetch()
        }

        return mView
    }

    fun fetch() {
        // Runs on the main dispatcher, so the view changes after the suspending network call
        // happen on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            try {
            val services = RetrofitConn.getAPI()

            // The session is checked before getSessionId is read for the request below.
            SessionMng.validateSession()

            // 15 items more than are shown, so one at the end of the list loads the next 15
            val inp = UserIdLimitOffsetInput(userDBId = this@UserTripsFragment.userDBId, limit = tours.size + 15, offset = 0)

            Tools.showToast(activity!!, inp.toJSON())

            val response = services.getReservedTours(inp.toJSON(), SessionMng.getSessionId())

            // Replaces the whole list instead of appending. For example, with 15 tours loaded the
            // limit is 30 at offset 0, so all 30 come back in one response.
            tours = (response).reservedTours
            // Newest first, and in the same order that the click handler indexes.
            tours.sortByDescending { it.datetime }


            // Shows the empty-state section only when the response has no tours, and hides it
            // otherwise.
            if (tours.isNotEmpty()) {
                no_items_section.visibility = View.GONE
            } else {
                no_items_section.visibility = View.VISIBLE
            }

            tours_adapter.changeData(tours)

            } catch (ex: Exception) {
                // If the fragment has no activity, the error is dropped.
                activity?.let { ExceptionExcursion2.processError(it, ex) }
            } finally {
                // Runs after both success and failure, so the pull-to-refresh spinner always
                // stops.
                refresh.isRefreshing = false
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

                // canScrollVertically(1) is false when the list cannot move any further down. Each
                // scroll event at the bottom starts another fetch.
                if (!recyclerView.canScrollVertically(1)) {

                    // Reload items from api once the bottom is reached
                    fetch()
                }
            }

        })
    }

    /**
     * Loads tours through the view model and shows the progress bar for the length of the call.
     * The finally block hides the bar again, even when the call fails.
     */
    private suspend fun fetchTours() {

        try {

            progress_bar.visibility = View.VISIBLE

            val conversations = this.vmTours.downloadTours()

            tours_adapter.changeData(conversations)

            // Only makes the section visible. It is not hidden here when tours exist.
            if (conversations.isEmpty()) {
                no_items_section.visibility = View.VISIBLE
            }

        } catch (ex: Exception) {

            ExceptionExcursion2.processError(activity!!, ex)

        } finally {
            progress_bar.visibility = View.GONE

        }
    }

    /**
     * The adapter starts with an empty list, and data arrives later through changeData.
     */
    private fun createAdapter() {

        val conversations = ArrayList<ReservedTour>()

        val isThisActiveUser = ActUserTours.isThisActiveUser

        tours_adapter = ReservedToursRvAdapter(conversations, isThisActiveUser, tourClick)
        tours_rv.layoutManager = LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
        tours_rv.adapter = tours_adapter
    }

    /**
     * Reuses the items the view model already holds. Only when it has none does it start
     * fetchTours in the view model's scope.
     */
    private fun loadConversations() {

        if (vmTours.items.isNotEmpty()) {
            tours_adapter.changeData(vmTours.items)
            return
        }

        vmTours.viewModelScope.launch {
            fetchTours()
        }

    }

}
