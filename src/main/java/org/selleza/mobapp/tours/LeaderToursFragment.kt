/*
 * Shows a tour holder's tours in a RecyclerView and reloads them from the server. onCreateView
 * binds the views, settles the user id, builds the adapter and wires the scroll, refresh and
 * add-tour controls. onResume, pull-to-refresh and reaching the list end all call fetch, which
 * validates the session, requests the tours and hands them to the adapter. fetch also stores the
 * result in the tours field, and the item click handler indexes into that field, so the field and
 * the adapter's data must stay in step.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourHolderTours
import org.selleza.mobapp.network.inputs.UserIdLimitOffsetInput
import org.selleza.mobapp.tours.adapters.TourLeaderToursRvAdapter
import org.selleza.mobapp.tours.addtour.ActChooseTourType
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.viewModel.VMTourHolderTours

class LeaderToursFragment : Fragment()  {
    private lateinit var no_items_section: LinearLayout
    private lateinit var progress_bar: ProgressBar
    private lateinit var tours_rv : RecyclerView
    private lateinit var tours_adapter : TourLeaderToursRvAdapter
    private lateinit var fab: ExtendedFloatingActionButton
    private lateinit var refresh: SwipeRefreshLayout

    var mView: View? = null
    private var tours: ArrayList<TourHolderTours> = ArrayList()
    private val vmTours : VMTourHolderTours by viewModels()

    /**
     * Replaced in onCreateView before any fetch, either from the arguments or from
     * ActUserTours.userDBId.
     */
    private var userDBId  = 3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_leader_tours, container, false)
        tours_rv = mView!!.findViewById(R.id.tours_rv)
        progress_bar = mView!!.findViewById(R.id.progress_bar)
        no_items_section = mView!!.findViewById(R.id.no_items_section)
        fab = mView!!.findViewById(R.id.fab)
        refresh = mView!!.findViewById(R.id.refresh)

        val args = arguments
        if (args != null) {
            // A missing key yields -1, which is then sent as the user id and also given to the
            // view model.
            userDBId = args.getInt("ActUserTours.USER_ID", -1)
            vmTours.userDBId = userDBId
        }

        // Without arguments, the id sent by fetch comes from ActUserTours.userDBId.
        if (args == null) userDBId = ActUserTours.userDBId

        createAdapter()

        handleScroll()

        fab.setOnClickListener {

            val intent = Intent(context, ActChooseTourType::class.java)
            startActivity(intent)
        }

        refresh.setOnRefreshListener {
            // fetch only launches a coroutine; it stops the spinner once the response arrives.
            fetch()
        }


        return mView
    }

    /**
     * Fills the adapter's other two click slots, so taps there do nothing.
     */
    private val noClick = object : IClickableList { override fun onItemClick(pos: Int) {} }
    private val tourClick = object : IClickableList {

        // pos indexes the fragment's tours field, not the adapter's own list; fetch passes that
        // same list to changeData, so positions line up after each fetch.
        override fun onItemClick(pos: Int) {

            ActTourInfo.openTourDetails(
                activity as FragmentActivity,
                tours[pos].tourId
            )
        }
    }

    fun fetch(){
        // Tied to the view's lifecycle, so the request is cancelled when the view is destroyed.
        // viewLifecycleOwner throws if it is read while no view exists, so this must only run
        // between onCreateView and view destruction.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            try {
                val api = RetrofitConn.getAPI()
                SessionMng.validateSession()

                // Limit 15 and offset 0 mean every call replaces the list with the first 15 tours
                // instead of appending more.
                val request = UserIdLimitOffsetInput(userDBId, 15, 0)
                val response = api.getTourHolderTours(request.toJSON(), SessionMng.sessionId)
                tours = response.tours
                if (tours.isNotEmpty()) {
                    no_items_section.visibility = View.GONE

                } else {
                    no_items_section.visibility = View.VISIBLE
                }
                tours_adapter.changeData(tours)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation when the view goes away is not reported as an
                // error.
                throw e
            } catch (e: Exception) {
                ExceptionExcursion2.processError(activity as FragmentActivity, e)
            } finally {
                // Runs after success, error and cancellation alike, so the swipe spinner always
                // stops.
                refresh.isRefreshing = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment comes back to the foreground, for example after returning
        // from ActChooseTourType.
        fetch()
    }

    fun handleScroll() {
        tours_rv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // reached the bottom of the list
                if (!recyclerView.canScrollVertically(+1)) {
                    // Because fetch always uses offset 0, this reloads the same first page rather
                    // than loading the next one.
                    fetch()
                }
            }
        })
    }




    /**
     * Loads through the view model instead of the API directly and shows the progress bar
     * meanwhile. It shows the empty section when no items arrive, but never hides it again.
     */
    private suspend fun fetchTours() {
        try {
            progress_bar.visibility = View.VISIBLE
            val items = vmTours.downloadTours()
            tours_adapter.changeData(items)
            if (items.isEmpty())
                no_items_section.visibility = View.VISIBLE
        } catch (e: Exception) {

            ExceptionExcursion2.processError(activity as FragmentActivity, e)
        }finally {
            progress_bar.visibility = View.GONE
        }
    }
    private fun createAdapter(){
        // Local list that shadows the tours field, so the adapter starts empty until fetch
        // supplies data.
        val tours : ArrayList<TourHolderTours> = ArrayList()
        tours_adapter = TourLeaderToursRvAdapter(tours, tourClick, noClick, noClick)

        tours_rv.layoutManager = LinearLayoutManager(activity as FragmentActivity, RecyclerView.VERTICAL, false)
        tours_rv.adapter = tours_adapter
    }

    /**
     * Reuses the view model's cached items when there are any. Otherwise it downloads them in
     * viewModelScope, which is not tied to this view's lifecycle.
     */
    private fun loadTours() {

        val items  = vmTours.items
        if (items.isNotEmpty()) {
            tours_adapter.changeData(items)
        }else
            vmTours.viewModelScope.launch { fetchTours() }
    }
}
