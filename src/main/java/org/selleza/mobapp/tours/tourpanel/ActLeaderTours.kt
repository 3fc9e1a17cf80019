/*
 * Shows one user's tours in a vertical list. The user's database id comes in as an intent extra
 * set by open. onCreate wires the toolbar, the add button, the adapter, the scroll listener and
 * pull-to-refresh. onResume and both listeners call fetch, which replaces the shared tours list
 * from the server and passes it to the adapter. Row clicks come back through three IClickableList
 * objects that index tours by position, so tours and the adapter's data must stay in the same
 * order.
 */
package org.selleza.mobapp.tours.tourpanel

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.activity_act_leader_tours.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourHolderTours
import org.selleza.mobapp.network.inputs.TourIdTypeInput
import org.selleza.mobapp.network.inputs.UserIdLimitOffsetInput
import org.selleza.mobapp.tours.ActTourInfo
import org.selleza.mobapp.tours.adapters.TourLeaderToursRvAdapter
import org.selleza.mobapp.tours.addtour.ActAddTour
import org.selleza.mobapp.tours.addtour.ActChooseTourType
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMTourHolderTours

class ActLeaderTours : HelperToolbarAct() {

    /**
     * Assigned in createAdapter during onCreate, which runs before onResume, so fetch and the
     * delete handler can use it.
     */
    lateinit var tours_adapter: TourLeaderToursRvAdapter

    /**
     * Holds the last fetched tours, sorted by descending tourId; the click handlers read it by
     * adapter position.
     */
    var tours: ArrayList<TourHolderTours> = arrayListOf()
    /**
     * Stays -1 when the intent has no USER_ID extra, and is then passed on unchanged.
     */
    private var userDBId = -1
    private val vmTours : VMTourHolderTours by viewModels()

    companion object {
        const val USER_ID = "ActLeaderTours.USER_ID"

        // Stores userDBId under USER_ID, the key onCreate reads back.
        fun open(ctx: Context, userDBId:Int) {
            val it = Intent(ctx, ActLeaderTours::class.java)
            it.putExtra(USER_ID, userDBId)
            ctx.startActivity(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_leader_tours)

        showActionBar()
        userDBId = intent.getIntExtra(USER_ID, -1)

        // The view model receives the same id read from the intent.
        vmTours.userDBId = userDBId
        // start of inserting data to UI
        changeTitle(getString(R.string.my_tours_title))
        fab.setOnClickListener {
            startActivity(Intent(this, ActChooseTourType::class.java))
        }
        fab.visibility = View.VISIBLE
        // Must run before anything calls fetch, because fetch writes to tours_adapter.
        createAdapter()
        // end of inserting data to UI

        handleScroll()

        // Each pull calls fetch and clears the refresh spinner at once, while fetch shows its own
        // progress_bar during the load.
        refresh.setOnRefreshListener{
            fetch()
            refresh.isRefreshing = false
        }
    }

    private val viewTour = object : IClickableList {
        override fun onItemClick(pos: Int) {
            // Maps the clicked position to the entry at that index in tours.
            ActTourInfo.openTourDetails(this@ActLeaderTours,tours[pos].tourId)
        }
    }

    private val editTour = object : IClickableList {
        override fun onItemClick(pos: Int) {
            ActAddTour.open(this@ActLeaderTours, tours[pos].tourId,tours[pos].tourType)
        }
    }

    private val deleteTour = object : IClickableList {
        override fun onItemClick(pos: Int) {
            // This listener runs only when the user confirms the yes/no dialog shown below.
            val lis = DialogInterface.OnClickListener { _, _ ->
                // the clicked row's holder, looked up by its adapter position
                val holder = tours_rv.findViewHolderForAdapterPosition(pos) ?: return@OnClickListener
                val progress_bar = holder.itemView.findViewById<ProgressBar>(R.id.delete_progress_bar)
                val delete_tour = holder.itemView.findViewById<ImageView>(R.id.delete_tour)
                val edit_tour = holder.itemView.findViewById<ImageView>(R.id.edit_tour)

                // Runs on the main dispatcher, so the view changes in this block happen on the UI
                // thread.
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // Swaps the row's edit and delete icons for a spinner while the request is
                        // pending; the finally block restores them whatever the outcome.
                        progress_bar.visibility = View.VISIBLE
                        delete_tour.visibility = View.GONE
                        edit_tour.visibility = View.GONE

                        val deletedTourId = tours[pos].tourId
                        val job = TourIdTypeInput(
                            tours[pos].tourId,
                            tours[pos].tourType
                        ).toJSON()

                        // get information from server
                        val response =
                            RetrofitConn.getAPI()
                                .deleteTour(job)

                        // Only "OK" and "ERROR_DELETE_TOUR" get handling here; any other status
                        // shows nothing, and the finally block still restores the icons.
                        if (response.status == "OK") {
                            Tools.showToast(
                                this@ActLeaderTours,
                                getString(R.string.tour_deleted_message)
                            )
                            // The deleted tour is matched by its id in the list as it is now;
                            // the adapter then gets the same list.
                            tours.removeAll { it.tourId == deletedTourId }
                            tours_adapter.changeData(tours)
                        } else if (response.status == "ERROR_DELETE_TOUR") {
                            progress_bar.visibility = View.GONE
                            delete_tour.visibility = View.VISIBLE
                            edit_tour.visibility = View.VISIBLE
                            DialogMng.simpleMessOnly(
                                this@ActLeaderTours,
                                getString(R.string.tour_not_deleted_message),
                                getString(R.string.dlg_btn_got_it)
                            )

                        }
                    } catch (e: java.lang.Exception) {
                        // Exceptions from the request or the JSON conversion go to processError;
                        // the row's icons are restored afterwards.
                        ExceptionExcursion2.processError(this@ActLeaderTours, e)
                    } finally {
                        progress_bar.visibility = View.GONE
                        delete_tour.visibility = View.VISIBLE
                        edit_tour.visibility = View.VISIBLE
                    }
                }
            }
            DialogMng.yesNoMess(
                this@ActLeaderTours,
                getString(R.string.sure_to_del_tour),
                lis
            )

        }
    }

    override fun onResume() {
        super.onResume()
        fetch()
    }

    /**
     * Always asks for the first page: at most 15 tours, offset 0, for userDBId. The whole tours
     * list is replaced each time.
     */
    fun fetch(){
        GlobalScope.launch(Dispatchers.Main) {
            try{
                progress_bar.visibility = View.VISIBLE

                val job = RetrofitConn.getAPI()
                // The session is validated before sessionId is read, so the request carries the
                // session as validateSession leaves it.
                SessionMng.validateSession()
                tours = job.getTourHolderTours(UserIdLimitOffsetInput(userDBId, 15, 0).toJSON(), SessionMng.sessionId).tours
                // Example: ids 3, 9, 5 become 9, 5, 3, and the click handlers' positions refer to
                // this order.
                tours.sortByDescending { it.tourId }
                // check if there is tours for show else it's show empty data message
                if(tours.isNotEmpty())
                    // When the server returns no tours, the no_items_section message is shown
                    // instead.
                    no_items_section.visibility = View.GONE
                else
                    no_items_section.visibility = View.VISIBLE

                tours_adapter.changeData(tours)
            } catch (e: java.lang.Exception) {
                ExceptionExcursion2.processError(this@ActLeaderTours, e)
            } finally {
                // Hides the spinner after success and after errors alike.
                progress_bar.visibility = View.GONE
            }
        }
    }

    fun handleScroll(){
        tours_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot move further down. Each
                // scroll event at the bottom calls fetch again.
                if (!recyclerView.canScrollVertically(1))
                    fetch()
            }
        })
    }

    private fun createAdapter() {
        // Starts empty; fetch fills it through changeData. The handlers are passed in the order
        // view, delete, edit.
        tours_adapter =
            TourLeaderToursRvAdapter(arrayListOf(), viewTour, deleteTour, editTour)
        // A vertical, non-reversed layout, so index 0 of tours, the highest tourId, is at the top.
        tours_rv.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        tours_rv.adapter = tours_adapter
    }

}
