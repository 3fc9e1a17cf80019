/*
 * Shows a vertical list of tours downloaded through VMTours, filtered by a filter string that
 * comes from the launching intent or back from the search screen. onCreate sets up the toolbar,
 * reads the intent extras, starts a fetch, builds the adapter and adds a bottom-of-list listener.
 * Each fetch first shows any items the view model already holds, sorted by start time, then
 * downloads and replaces the list. Swipe refresh, removing filters and a new search result all
 * clear the list and reset the view model before fetching again.
 */
package org.selleza.mobapp.tours

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.SearchedTour
import org.selleza.mobapp.tours.adapters.ActiveToursRvAdapter_Hr
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.viewModel.VMTours

class ActTours : HelperToolbarAct() {
    /**
     * Filter string handed to the view model before each download; empty means no filter.
     */
    private var filters_str : String = ""
    /**
     * Starts as "{}" and is replaced only by a search result; it is passed back to the search
     * screen on the next search.
     */
    private var filter_texts : String = "{}"
    /**
     * Backs the adapter and the click handler; fetches replace it with a new list rather than
     * filling it.
     */
    private var tours = ArrayList<SearchedTour>()
    val api: IServices = RetrofitConn.Factory.API
    private lateinit var tours_adapter: ActiveToursRvAdapter_Hr
    private val vmTours : VMTours by viewModels()
    companion object {
        const val FILTERS_STR = "ActTours.FILTERS_STR"
        const val FILTERS_LABEL = "ActTours.FILTERS_LABEL"
        const val FILTER_TEXTS = "ActTours.FILTER_TEXTS"
        const val FILTERS_RESULT_CODE = 100
        var count = 0
        // init reads both extras with !!, so callers must always supply both strings.
        fun open(ctx: Context,filters_str:String, filters_lbl:String){
            val intent = Intent(ctx, ActTours::class.java)
            intent.putExtra(FILTERS_STR,filters_str)
            intent.putExtra(FILTERS_LABEL,filters_lbl)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_active_tours)

        showActionBar()
        init()
        createAdapter()
        handleScroll()
        // The list and view model state are cleared before fetching so the download starts from
        // scratch; the refresh spinner is stopped at once because the progress bar shows the
        // loading instead.
        findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            tours.clear()
            tours_adapter.changeData(tours)
            vmTours.resetValues()
            fetch("refresh")
            findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }
    }

    fun init() {
        intent.extras?.let{
            // If the activity starts with no extras at all, filters_str stays empty and the label
            // keeps its layout text.
            filters_str = it.getString(FILTERS_STR)!!
            findViewById<TextView>(R.id.filter_label).text = it.getString(FILTERS_LABEL)!!
        }
        // This runs before createAdapter, but the coroutine that fetch starts on Dispatchers.Main
        // is posted and runs only after onCreate returns, so tours_adapter is set by then.
        fetch("init")
        findViewById<ImageView>(R.id.remove_filters).setOnClickListener {
            removeFilters()
        }

    }
    fun handleScroll() {
        findViewById<RecyclerView>(R.id.tours_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot move further down.
                if (!recyclerView.canScrollVertically(1)) {
                    // Bottom of the list reached
                    if(tours.size > 5) {
                        // A fetch starts only when more than five tours are loaded, and every
                        // scroll event at the bottom starts another one.
                        fetch("handleScroll")
                    }
                }
            }
        })
    }

    private val tourClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            // pos indexes tours, which stays in step with the adapter because every change to
            // tours is passed to changeData.
            ActTourInfo.openTourDetails(this@ActTours, tours[pos].tourId)
        }
    }

    private fun createAdapter() {
        tours_adapter = ActiveToursRvAdapter_Hr(ArrayList(), tourClick)
        findViewById<RecyclerView>(R.id.tours_rv).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.tours_rv).adapter = tours_adapter
    }

    fun fetch(trigger:String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Items the view model already holds, for example after a configuration change, are
            // shown at once while the new download runs.
            if(vmTours.items.isNotEmpty()){
                tours = ArrayList(vmTours.items)
                tours.sortBy { it.startDateTime }
                tours_adapter.changeData(tours)
            }
            // The download runs in this activity's lifecycle scope. It is cancelled when the
            // activity is destroyed.
            launch {
                fetchTours()
            }
        }
    }

    private suspend fun fetchTours() {
        findViewById<LinearLayout>(R.id.no_items_section).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        try {
            vmTours.filters = filters_str
            // The filter chip is shown only for a non-blank filter that is not the literal "{}".
            if(vmTours.filters.isNotBlank() && vmTours.filters != "{}"){
                findViewById<LinearLayout>(R.id.filters_chip).visibility = View.VISIBLE
            }
            tours = vmTours.downloadTours()
            // A list of zero or one items needs no sorting.
            if (tours.size > 1) {
                tours.sortBy { it.startDateTime }
            }
            tours_adapter.changeData(tours)
            if (tours.isEmpty()) {
                findViewById<LinearLayout>(R.id.no_items_section).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.no_items_section).visibility = View.GONE
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that destroying the activity stops the coroutine instead
            // of being reported as an error.
            if (e is CancellationException) throw e
            ExceptionExcursion2.processError(this@ActTours, e)
        }
        finally {
            // Runs on success, error and cancellation, so the progress bar never stays visible.
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result with FILTERS_RESULT_CODE is handled; other OK results are dropped
        // without calling super.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                FILTERS_RESULT_CODE -> {
                    tours.clear()
                    tours_adapter.changeData(tours)
                    vmTours.resetValues()
                    // All three extras are read with !!, so the search screen must return each of
                    // them.
                    filters_str = data?.getStringExtra(ActTours.FILTERS_STR)!!
                    filter_texts = data?.getStringExtra(ActTours.FILTER_TEXTS)!!
                    findViewById<TextView>(R.id.filter_label).text =
                        data?.getStringExtra(FILTERS_LABEL)!!
                    // A blank label hides the chip, but fetchTours shows it again whenever
                    // filters_str is non-blank and not "{}".
                    if(findViewById<TextView>(R.id.filter_label).text.toString().isBlank()){
                        findViewById<LinearLayout>(R.id.filters_chip).visibility = View.GONE
                    }
                    fetch("onActivityResult")
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    private fun removeFilters(){
        // filter_texts and the label text keep their values and are still sent to the next search.
        filters_str = ""
        tours.clear()
        tours_adapter.changeData(tours)
        vmTours.resetValues()
        findViewById<LinearLayout>(R.id.filters_chip).visibility = View.GONE
        fetch("removeFilters")
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mnu_search, menu)
        mnu = menu
        return true
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mnu_search -> {
                val i  = Intent(this, ActTourSearch::class.java)
                i.putExtra("ActTourSearch.FILTERS",filters_str)
                i.putExtra("ActTourSearch.FILTER_TEXTS", filter_texts)
                // The search result comes back through onActivityResult under FILTERS_RESULT_CODE.
                startActivityForResult(i, FILTERS_RESULT_CODE)

            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }


}
