/*
 * Lists private booking requests for one user id in a RecyclerView and opens a detail screen for
 * the tapped request. onCreateView binds the views, takes the user id from the fragment arguments
 * or from ActUserTours, builds the adapter and wires swipe-to-refresh and a scroll listener. fetch
 * is the main loading path: onResume, a swipe and reaching the list bottom all call it, and it
 * queries the API, sorts the result, toggles the empty-state section and hands the list to the
 * adapter. The requests field is shared by fetch and the click handler, so a tapped position maps
 * to a booking id in the last fetched list.
 */
package org.selleza.mobapp.tours

import android.content.Intent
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.PrivateBookInfo
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.UserIdLimitOffsetInput
import org.selleza.mobapp.tours.adapters.PrivateBookingRequestRvAdapter
import org.selleza.mobapp.tours.booking.ActDisplayPrivateBookingInfo
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMPrivateBookingRequests

class TourRequestsFragment : Fragment() {
    private lateinit var requests_rv: RecyclerView
    private lateinit var progress_bar: ProgressBar
    private lateinit var no_items_section: LinearLayout
    private lateinit var refresh:SwipeRefreshLayout

    var mView: View? = null

    /**
     * Scoped to this fragment; its userDBId is set only when arguments are present.
     */
    private val vmRequests: VMPrivateBookingRequests by viewModels()

    private lateinit var requests_adapter: PrivateBookingRequestRvAdapter

    /**
     * Replaced wholesale by each fetch and read by requestsClick to turn an adapter position into
     * a booking id.
     */
    private var requests = ArrayList<PrivateBookInfo>()
    /**
     * Stays -1 when the arguments lack the key, and fetch then sends -1 as the user id.
     */
    private var userDBId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_tour_requests, container, false)
        requests_rv = mView!!.findViewById(R.id.requests_rv)
        progress_bar = mView!!.findViewById(R.id.progress_bar)
        no_items_section = mView!!.findViewById(R.id.no_items_section)
        refresh=mView!!.findViewById(R.id.refresh)

        arguments?.let {
            // Reads the id under this exact key, falling back to -1 when the key is missing.
            userDBId = it.getInt("ActUserTours.USER_ID", -1)
            vmRequests.userDBId = userDBId
        }
        // Without arguments, the id sent by fetch comes from ActUserTours.userDBId.
        if (arguments == null) userDBId=ActUserTours.userDBId
        createAdapter()
        handleScroll()

        refresh.setOnRefreshListener {
            // fetch only launches a coroutine; it stops the spinner once the response arrives.
            fetch()
        }
        return mView
    }
    fun fetch(){

        // Runs on the main thread so the view updates below can be made directly, and it is not
        // cancelled with the fragment because GlobalScope has no lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            try {
            val api = RetrofitConn.getAPI();

            SessionMng.validateSession()

            // Limit 15 and offset 0, so every call asks for the first 15 requests from the start.
            val input=UserIdLimitOffsetInput(userDBId,15,0)
            Tools.showToast(activity as FragmentActivity,input.toJSON())

                    val response =
                        api.getPrivateBookingRequests(input.toJSON(), SessionMng.getSessionId())

            // The response list is sorted in place below, and the adapter and the click handler
            // both work from this same list.
            requests=response.privateTours

            // newest requests first
            if(requests.size>1)
                requests.sortByDescending { it.datetime }
                // Only the sort depends on the size check; this branch runs on every response, so
                // 0 requests shows the no-items section and 1 or more hides it.
                if(requests.isNotEmpty()){
                    no_items_section.visibility=View.GONE
                }
                else{
                    no_items_section.visibility=View.VISIBLE
                }
                requests_adapter.changeData(requests)
            } catch (e: Exception) {
                // When the fragment is no longer attached, activity is null and the error is not
                // reported.
                activity?.let { ExceptionExcursion2.processError(it, e) }
            } finally {
                // Stops the swipe spinner on success and on failure, and also after fetches
                // started by onResume or scrolling.
                refresh.setRefreshing(false)
            }
            }}


    override fun onResume() {
        super.onResume()
        fetch()
    }

    fun handleScroll() {
        requests_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot move further down, which
                // starts another fetch.
                if (!recyclerView.canScrollVertically(1)) {
                   fetch()
                }
            }
        })
    }

    private suspend fun fetchRequests() {
        try {
            progress_bar.visibility = View.VISIBLE

                    val downloaded = vmRequests.downloadRequests()
                    requests_adapter.changeData(requests)


                if (downloaded.isEmpty())
                    no_items_section.visibility = View.VISIBLE

        } catch (e: Exception) {
            ExceptionExcursion2.processError(activity as FragmentActivity, e)
        } finally {
            progress_bar.visibility = View.GONE
        }
    }

    private fun createAdapter() {
        // Starts with an empty list, and fetch fills it later through changeData.
        requests_adapter = PrivateBookingRequestRvAdapter(ArrayList(), requestsClick, false)
        // A vertical list that is not reversed, so the newest-first order from fetch reads top to
        // bottom.
        requests_rv.layoutManager = LinearLayoutManager(activity as FragmentActivity, LinearLayoutManager.VERTICAL, false)
        requests_rv.adapter = requests_adapter
    }

    private fun loadConversations() {
        if (vmRequests.items.isNotEmpty()){
            requests_adapter.changeData(vmRequests.items)
        }

        else
            vmRequests.viewModelScope.launch { fetchRequests  () }
    }

    private val requestsClick= object : IClickableList {
        override fun onItemClick(pos: Int) {
            // Opens the detail screen with the bookInfoId of the request at the tapped position in
            // requests.
            val intent = Intent(activity as FragmentActivity, ActDisplayPrivateBookingInfo::class.java)
            intent.putExtra("ActDisplayPrivateBookingInfo.ATTR_BOOK_INFO_ID", requests[pos].bookInfoId)
            startActivity(intent)
        }
    }
    }
