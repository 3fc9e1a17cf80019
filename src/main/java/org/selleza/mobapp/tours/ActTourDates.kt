/*
 * Lists a tour's holding dates, sorted by start time, and sends a tapped date to the booking
 * screen. open() puts the tour id, type and title into the intent, and init() reads them back and
 * builds a view model for that id and type. fetch() runs on start, on pull-to-refresh and when the
 * list is scrolled to its bottom. It does nothing while an earlier fetch job is still active. A
 * tap checks capacity and login, then starts the private or group booking activity.
 */
package org.selleza.mobapp.tours

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.TourHoldingDate
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.tours.adapters.TourAvailableDatesRVAdapter
import org.selleza.mobapp.tours.addtour.ActAddTour
import org.selleza.mobapp.tours.booking.ActBookGroupTour
import org.selleza.mobapp.tours.booking.ActBookPrivateTour
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMTourHoldingDates
import org.selleza.mobapp.vmfactory.VMTourHoldingDatesFactory

class ActTourDates : HelperToolbarAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_tour_available_dates)
        showActionBar()
        // init launches fetch on Dispatchers.Main, which posts the coroutine instead of running it
        // inline, so createAdapter runs before fetchDates reaches tourDatesAdapter.
        init()
        createAdapter()
        handleScroll()

        findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            fetch()
            // The spinner is cleared as soon as the job is launched, not when it completes.
            findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }
    }

    companion object {
        fun open(ctx: Context, tourId: Int, tourType: Int, tourTitle: String) {
            val intent = Intent(ctx, ActTourDates::class.java)
            intent.putExtra(TOUR_ID, tourId)
            intent.putExtra(TOUR_TYPE, tourType)
            intent.putExtra(TOUR_TITLE, tourTitle)
            ctx.startActivity(intent)
        }

        private const val TOUR_ID = "ActTourDates.TOUR_ID"
        private const val TOUR_TITLE = "ActTourDates.TOUR_TITLE"
        private const val TOUR_TYPE = "ActTourDates.TOUR_TYPE"
    }

    /** Network Section*/
    val api: IServices = RetrofitConn.getAPI()

    /** View Model Section*/
    private lateinit var vmTourHoldingDates: VMTourHoldingDates

    /** Recycler View Section*/
    private lateinit var tourDatesAdapter: TourAvailableDatesRVAdapter


    /** Core Section*/
    private var tourId: Int = -1
    private var tourType: Int = -1
    private var tourTitle = ""
    /**
     * Holds the list the adapter was built with until fetchDates replaces it with the downloaded
     * list.
     */
    private var dates = arrayListOf<TourHoldingDate>()
    private var fetchJob: Job? = null

    fun init() {
        // Needs the extras that open() sets; without them the view model stays uninitialised and
        // no fetch starts.
        intent.extras?.apply {
            tourId = this.getInt(TOUR_ID)
            tourType = this.getInt(TOUR_TYPE)
            // Throws if the title extra is missing, so callers must go through open().
            tourTitle = this.getString(TOUR_TITLE)!!


            // The provider keys the view model to this activity, so the same instance and its
            // items outlive configuration changes.
            vmTourHoldingDates = ViewModelProvider(this@ActTourDates,
                VMTourHoldingDatesFactory(tourId, tourType)).get(VMTourHoldingDates::class.java)
            fetch()
        }
    }

    fun handleScroll() {
        findViewById<RecyclerView>(R.id.dates_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A direction of 1 checks downward, so this fires once the list can no longer
                // scroll down. Only real downward scrolls count, not layout passes.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    fetch()
                }
            }
        })
    }

    private fun createAdapter() {
        tourDatesAdapter = TourAvailableDatesRVAdapter(dates, dateClick)

        findViewById<RecyclerView>(R.id.dates_rv).apply {
            layoutManager = LinearLayoutManager(this@ActTourDates,
                RecyclerView.VERTICAL,
                false)
            adapter = tourDatesAdapter
        }

    }

    fun fetch() {
        // Stops overlapping downloads when refresh and bottom-scroll fire close together.
        if (fetchJob?.isActive == true) return
        // GlobalScope is not tied to the activity's lifecycle, so onDestroy cancels this job
        // itself.
        fetchJob = GlobalScope.launch(Dispatchers.Main) {
            fetchDates()
        }
    }

    override fun onDestroy() {
        fetchJob?.cancel()
        super.onDestroy()
    }

    private suspend fun fetchDates() {
        // Empties the old list object first; the reference is then swapped for the downloaded list
        // and passed on by changeData.
        dates.clear()
        dates = vmTourHoldingDates.downloadHoldingDates()
        // The try covers only the steps after the download.
        try {
            // Lists of zero or one date are already in order, so sorting is skipped.
            if (dates.size > 1) {
                dates.sortBy { it.startDateTime }
            }
            tourDatesAdapter.changeData(dates)
            if (dates.isEmpty())
                findViewById<LinearLayout>(R.id.no_items_section).visibility = View.VISIBLE
            else
                findViewById<LinearLayout>(R.id.no_items_section).visibility = View.GONE
        } catch (e: Exception) {
            ExceptionExcursion2.processError(this@ActTourDates, e)
        } finally {
            // Runs on success and on a caught error, so the loading section is hidden either way.
            findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
        }
    }

    /**
     * Set when the activity is constructed, so it is ready when createAdapter passes it to the
     * adapter.
     */
    private val dateClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            // The position is looked up in the view model's items, not in the dates field.
            vmTourHoldingDates.items[pos].apply {
                //check availablity
                if (tourCapacity - reservedCount == 0) {
                    Tools.showToast(this@ActTourDates, getString(R.string.tour_capacity_full))
                    return
                }
                //check login
                if (!SessionMng.isLoggedin()) {
                    Tools.showToast(this@ActTourDates, "برای رزرو تور ابتدا باید وارد بشی!")
                    return
                }

                //open proper act
                val intent: Intent
                // Private tours take only the holding date id; group tours also get the title. The
                // extra keys are literal strings that the booking activities must read with the
                // same spelling.
                if (ActAddTour.isPrivateTour(this@ActTourDates.tourType)) {
                    intent = Intent(this@ActTourDates, ActBookPrivateTour::class.java)
                    intent.putExtra("ActBookPrivateTour.ATTR_HOLDING_DATE_ID", this.toursDatesId)
                } else {
                    intent = Intent(this@ActTourDates, ActBookGroupTour::class.java)
                    intent.putExtra("ActBookGroupTour.ATTR_HOLDING_DATE_ID", this.toursDatesId)
                    intent.putExtra("ActBookGroupTour.ATTR_TOUR_TITLE", this@ActTourDates.tourTitle)
                }
                startActivity(intent)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }
}
