/*
 * Shows a user's private tour booking requests in a vertical list and opens a booking detail
 * screen when a row is tapped. onCreate resolves the user id, builds the adapter and hooks up
 * scrolling and pull-to-refresh. fetch runs on every onResume, on refresh and whenever the list
 * reaches its bottom. Each fetch replaces the shared requests list, which the click handler
 * indexes by position, so rows and that list stay in step.
 */
package org.selleza.mobapp.tours.tourpanel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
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
import org.selleza.mobapp.tours.booking.ActDisplayBookingInfoTH
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.viewModel.VMPrivateBookingRequests

class ActPrivateTourRequests : HelperToolbarAct() {

    private lateinit var requests_adapter: PrivateBookingRequestRvAdapter
    private val vmRequests: VMPrivateBookingRequests by viewModels()
    private var requests = ArrayList<PrivateBookInfo>()
    /**
     * -1 marks that no id was passed in the intent.
     */
    private var userDBId = -1

    companion object {
        const val USER_ID = "ActPrivateTourRequests.USER_ID"
        fun open(ctx: Context, userDBId: Int) {
            val intent = Intent(ctx, ActPrivateTourRequests::class.java)
            intent.putExtra(USER_ID, userDBId)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_private_tour_requests)
        showActionBar()

        // getIntExtra returns -1 when the extra is absent, so the id then falls back to
        // ActTourPanel.userDBId.
        userDBId = intent.getIntExtra(USER_ID, -1)
        if (userDBId == -1)
            userDBId = ActTourPanel.userDBId
        vmRequests.userDBId = userDBId

        createAdapter()
        handleScroll()

        findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            fetch()
            // The swipe indicator is cleared as soon as fetch is launched, because fetch shows its
            // own progress bar while loading.
            findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }
    }

    fun fetch() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                val services = RetrofitConn.getAPI()
                SessionMng.validateSession()
                // Asks for a limit of 15 from offset 0, so every call requests the same first
                // page.
                val `in` = UserIdLimitOffsetInput(userDBId, 15, 0)
                var o = services.getPrivateBookingRequests(`in`.toJSON(), SessionMng.sessionId)
                requests = o.privateTours

                // Orders rows by bookInfoId, highest first; for example ids 3, 7, 5 become 7, 5,
                // 3.
                if (requests.size > 1)
                    requests.sortByDescending { it.bookInfoId }


                // The empty-state section is hidden only when the server returned at least one
                // request.
                if (requests.isNotEmpty())
                    findViewById<LinearLayout>(R.id.no_items_section).visibility = View.GONE
                else
                    findViewById<LinearLayout>(R.id.no_items_section).visibility = View.VISIBLE
                // The adapter receives the same list the click handler reads, so a tapped position
                // maps to the right bookInfoId.
                requests_adapter.changeData(requests)
            } catch (e: Exception) {
                // On any failure the error is handled with this activity as context, and the
                // previous list stays on screen.
                ExceptionExcursion2.processError(this@ActPrivateTourRequests, e)
            } finally {
                // Runs on both success and failure, so the progress bar never stays visible.
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        fetch()
    }

    fun handleScroll() {
        // Reload the list once the bottom is reached
        findViewById<RecyclerView>(R.id.requests_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once no more content lies below the visible
                // rows.
                if (!recyclerView.canScrollVertically(1)) {
                    fetch()
                }
            }
        })
    }

    private val requestsClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            ActDisplayBookingInfoTH.openPrivateBookingDetails(
                this@ActPrivateTourRequests,
                requests[pos].bookInfoId,
                "PRIVATE"
            )
        }
    }

    private fun createAdapter() {
        // The adapter starts empty, and the first fetch from onResume fills it.
        requests_adapter =
            PrivateBookingRequestRvAdapter(ArrayList(), requestsClick, false)
        findViewById<RecyclerView>(R.id.requests_rv).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.requests_rv).adapter = requests_adapter
    }
}
