/*
 * Shows a user's reserved private tour bookings in a vertical list, loaded from the network
 * through the session-checked API. onCreateView binds the views and builds the adapter, and it
 * must run before fetch, because fetch writes to the progress bar, the empty-state section and the
 * adapter. fetch runs on resume, on pull-to-refresh and whenever the list is scrolled to its
 * bottom. Each call replaces the list with the newest bookings and shows the empty-state section
 * when there are none. The fetched list is kept so that a tapped row position can be mapped back
 * to its booking id.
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
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.PrivateBookInfo
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.UserIdLimitOffsetInput
import org.selleza.mobapp.tours.adapters.PrivateBookingRequestRvAdapter
import org.selleza.mobapp.tours.booking.ActDisplayPrivateBookingP
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.viewModel.VMReservedPrivateTours

class ReservedPrivateToursFragment : Fragment() {

    var mView: View? = null
    private lateinit var requests_rv: RecyclerView
    private lateinit var requests_adapter: PrivateBookingRequestRvAdapter

    private lateinit var progress_bar:ProgressBar
    private lateinit var no_items_section:LinearLayout
    private lateinit var refresh: SwipeRefreshLayout
    private val vmRequests: VMReservedPrivateTours by viewModels()
    /**
     * Holds the list last given to the adapter, so click positions stay valid as indexes into it.
     */
    private var requests = ArrayList<PrivateBookInfo>()
    /**
     * -1 means no id was supplied.
     */
    private var tourId:Int=-1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        mView = inflater.inflate(R.layout.fragment_tour_requests, container, false)
        requests_rv = mView!!.findViewById(R.id.requests_rv)
        progress_bar = mView!!.findViewById(R.id.progress_bar)
        no_items_section = mView!!.findViewById(R.id.no_items_section)
        refresh = mView!!.findViewById(R.id.pull_refresh)


        val args=arguments
        if(args!=null){
            // A missing key also yields -1, and the value is copied into the view model as well.
            tourId=args.getInt("ActTourPanel.USER_ID", -1)
            vmRequests.userDBId = tourId
        }
        tourId=ActUserTrips.userDBId


        createAdapter()
        handleScroll()

        refresh.setOnRefreshListener {
            fetch()
            // The swipe spinner is cleared as soon as the load is launched, not when it finishes;
            // the progress bar shows the actual loading state.
            refresh.setRefreshing(false)
        }

        return mView
    }

    fun fetch(){
        // Launched on the main dispatcher, so the view updates inside the coroutine run on the UI
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            try{
                progress_bar.visibility=View.VISIBLE
                val api = RetrofitConn.getAPI()

                SessionMng.validateSession()

                // The offset is always 0 with a limit of 15, so each call reloads the same first
                // page and replaces the list rather than appending to it.
                val input = UserIdLimitOffsetInput(tourId,15,0)
                val obj = api.getReservedPrivateTours(input.toJSON(), SessionMng.getSessionId())
                // A null privateTours throws here; the catch below reports it and the adapter
                // keeps its old data.
                requests= obj.privateTours!!


//            if requests.size is greater than 1, sort it
                if(requests!!.size>1){
                    // The newest booking comes first: ids 3, 9, 5 become 9, 5, 3.
                    requests.sortByDescending({ it.bookInfoId })

                }
                if(!requests.isEmpty()){
                    no_items_section.visibility= View.GONE
                }
                else{
                    no_items_section.visibility= View.VISIBLE
                }
                requests_adapter.changeData(requests)
            } catch (e: Exception) {
                // If the fragment is detached, the error is dropped without being reported.
                activity?.let { ExceptionExcursion2.processError(it, e) }
            }finally {
                // Runs on both success and failure, so the progress bar never stays visible.
                progress_bar.visibility= View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        fetch()
    }

    fun handleScroll() {
        requests_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The check is true on every scroll event while the bottom is reached, so several
                // fetches can be launched one after another.
                if (!recyclerView.canScrollVertically(1)) {
                    //Great, now we reached end of recyclerview
                    fetch()
                }
            }
        })
    }

    private suspend fun fetchRequests(){

        try{
            progress_bar.visibility= View.VISIBLE
            val items= vmRequests.downloadRequests()
            requests_adapter.changeData(requests)
            if(items.isEmpty()) {
                no_items_section.visibility= View.VISIBLE
            }
        }catch (e:Exception){
            ExceptionExcursion2.processError(activity!!,e)
        }finally {
            progress_bar.visibility= View.GONE
        }
    }

    private fun createAdapter() {
        requests_adapter = PrivateBookingRequestRvAdapter(ArrayList(), requestsClick, true)
        // The `!!` throws if the fragment has no activity; it is called from onCreateView, where
        // the fragment is attached.
        requests_rv.layoutManager = LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
        requests_rv.setAdapter(requests_adapter)
    }


    private val requestsClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            // The position indexes requests, which must match the rows the adapter is showing.
            ActDisplayPrivateBookingP.openPrivateBookingDetails(activity!!, requests[pos].bookInfoId)
            ActPrivateTourRequests()
        }
    }

    private fun loadConversations() {

//        if items is not empty >
        if (vmRequests.items.isNotEmpty()) {
            requests_adapter.changeData(vmRequests.items)
        } else {
            vmRequests.viewModelScope.launch {
                fetchRequests()
            }
        }
    }
}
