/*
 * Lists group tour dates for the signed-in user. A fetch runs on every resume, on pull-to-refresh
 * and whenever the list is scrolled to its bottom. Each fetch asks the API for all dates with the
 * current session id, sorts them newest start first, shows or hides the empty-state section and
 * hands the list to the adapter. The `dates` field keeps that same list so item clicks can look up
 * the tapped date by position.
 */
package org.selleza.mobapp.tours.tourpanel

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import org.selleza.mobapp.network.GroupTourDate
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.tours.adapters.GroupTourDatesRvAdapter
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.viewModel.VMPrivateBookingRequests

class ActManageGroupTours : HelperToolbarAct() {


    companion object{
        const val USER_ID = "ActManageGroupTours.USER_ID"
        fun open(ctx: Context) =
            ctx.startActivity(Intent(ctx, ActManageGroupTours::class.java))
    }

    private val vmRequests: VMPrivateBookingRequests by viewModels()
    private var dates: ArrayList<GroupTourDate> = arrayListOf()
    private lateinit var requests_adapter: GroupTourDatesRvAdapter

    private var userDBId = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_manage_group_tours)
        showActionBar()
        userDBId=intent.getIntExtra("ActTourPanel.USER_ID",-1)
        vmRequests.userDBId = userDBId

        userDBId = ActTourPanel.userDBId
        // Must run before anything can call fetch(), because fetch() uses the lateinit adapter.
        createAdapter()
        handleScroll()
        findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            fetch()
            // Runs straight after the coroutine is launched, not when loading ends; the progress
            // bar shows loading instead.
            findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }

    }

    fun fetch() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = ProgressBar.VISIBLE
                var services = RetrofitConn.getAPI()
                SessionMng.validateSession()
                var session_id = SessionMng.sessionId
                val resp_dates = services.getGroupTourDates(
                    session_id
                )
                // Replaces the previous list outright, so each fetch reloads everything rather
                // than adding a page.
                dates = resp_dates.dates
                if (dates.size > 1) {
                    // Sorts newest start first; for example, a 12:00 start is listed above a 09:00
                    // start on the same day.
                    dates.sortByDescending { it.startDateTime }
                }
                if (dates.isEmpty()) {
                    findViewById<LinearLayout>(R.id.no_items_section).visibility = LinearLayout.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.no_items_section).visibility = LinearLayout.GONE
                }
                requests_adapter.changeData(dates)
            } catch (e: Exception) {
                // Any failure goes to the shared error handler, and the `finally` block hides the
                // progress bar in both cases.
                ExceptionExcursion2.processError(this@ActManageGroupTours, e)
            } finally {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = ProgressBar.GONE
            }
        }
    }




    override fun onResume() {
        super.onResume()
        // There is no fetch in onCreate, so the first load also happens here.
        fetch()
    }

    fun handleScroll() {
        findViewById<RecyclerView>(R.id.dates_rv).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView, dx: Int, dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Reload once the list has been scrolled to the bottom
                    if (!recyclerView.canScrollVertically(1)) {
                        fetch()
                    }
                }
            }
        )
    }

    private fun createAdapter() {

        requests_adapter =
            GroupTourDatesRvAdapter(
                arrayListOf(),
                itemClick
            )
        findViewById<RecyclerView>(R.id.dates_rv).layoutManager = LinearLayoutManager(
            this,LinearLayoutManager.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.dates_rv).adapter = requests_adapter
    }


    private val itemClick = object: IClickableList {
        override fun onItemClick(pos: Int) {
            // `pos` indexes `dates`, which matches the adapter because fetch() passes the same
            // sorted list to both.
            ActGroupTourDateDetails.open(this@ActManageGroupTours,dates[pos])
        }
    }

}
