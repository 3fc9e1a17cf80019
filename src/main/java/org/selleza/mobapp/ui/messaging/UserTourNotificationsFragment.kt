/*
 * Shows the user's tour notifications in a list that is filled from a shared view model and can be
 * refreshed by pulling or extended by scrolling. onCreateView binds the views, builds an empty
 * adapter, adds the bottom-of-list scroll listener and sets the view model's notification type to
 * tour notifications. onResume then fetches notifications and tells the server they were
 * delivered. Tapping a row's sender opens that user's profile. Tapping its action opens a booking
 * or tour screen chosen by the message type.
 */
package org.selleza.mobapp.ui.messaging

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
import org.selleza.mobapp.network.Notification
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.tours.ActTourInfo
import org.selleza.mobapp.tours.booking.ActDisplayBookingInfoTH
import org.selleza.mobapp.tours.booking.ActDisplayPrivateBookingP
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.UserNotificationsRvAdapter
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.viewModel.VMUserNotifications

class UserTourNotificationsFragment:  Fragment() {

    //views
    var mView: View? = null
    private lateinit var notifs_rv: RecyclerView
    private lateinit var progress_bar: ProgressBar
    private lateinit var no_notifs_section: LinearLayout
    private lateinit var refresh:SwipeRefreshLayout

    //view model
    private val vmNotifications: VMUserNotifications by viewModels<VMUserNotifications>()

    //adapter
    private lateinit var notifs_adapter:UserNotificationsRvAdapter


    /**
     * The tapped position indexes vmNotifications.items, so the adapter's rows must stay in the
     * same order as that list.
     */
    private val notifSenderClick = object: IClickableList {
        override fun onItemClick(pos: Int) {
            val item = vmNotifications.items[pos]
            val i = Intent(activity as FragmentActivity, UserProfileAct::class.java)
            i.putExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", item.senderId)
            startActivity(i)
        }
    }

    private val notifActionClick = object: IClickableList {
        override fun onItemClick(pos: Int) {
            val item = vmNotifications.items[pos]
            val type = item.messageType
            val query = item.messageText
            // The id is cut out of the message text in three steps: the part after the first "=",
            // then the part after the first ">", then the part before the next "<". For example,
            // "id=x>42<" gives "x>42<", then "42<", then "42". Text without "=" returns here and
            // opens nothing.
            val result = query.split("=").getOrNull(1) ?: return
            val afterVal = result.substringAfter(">")
            val listingId = afterVal.substringBefore('<')
            val resultMessage = "${"0".repeat(6)}result ${listingId}"
            println(resultMessage)
            // Non-numeric ids stop here, so the toInt calls below cannot throw.
            if (listingId.toIntOrNull() == null) return

            // Only types 3, 4, 7 and 8 open a screen, and any other type does nothing. Types 4 and
            // 7 open the same screen with "PRIVATE".
            when (type) {
                //booking update
                3 -> ActDisplayPrivateBookingP.openPrivateBookingDetails(activity as FragmentActivity, listingId.toInt())
                4 -> ActDisplayBookingInfoTH.openPrivateBookingDetails(activity as FragmentActivity, listingId.toInt(), "PRIVATE")
                7 -> ActDisplayBookingInfoTH.openPrivateBookingDetails(activity as FragmentActivity, listingId.toInt(), "PRIVATE")
                //tour updates
                8 -> ActTourInfo.openTourDetails(activity as FragmentActivity, listingId.toInt())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //initui
        mView = inflater.inflate(R.layout.fragment_user_notifications, container, false)
        // Each cast throws if its id is missing from the layout, so these ids must exist in
        // fragment_user_notifications.
        notifs_rv = mView?.findViewById<RecyclerView>(R.id.notifs_rv) as RecyclerView
        progress_bar = mView?.findViewById<ProgressBar>(R.id.progress_bar) as ProgressBar
        no_notifs_section = mView?.findViewById<LinearLayout>(R.id.no_notifs_section) as LinearLayout
        refresh = mView?.findViewById<SwipeRefreshLayout>(R.id.refresh) as SwipeRefreshLayout

        //set active adapter
        createAdapter()

        //set the scroll load more
        handleScroll()

        //set notification type
        vmNotifications.notifType = IConst.TOUR_NOTIFS


        // A pull replaces the list through refreshNotifs, and the spinner stays visible until that
        // coroutine finishes.
        refresh.setOnRefreshListener {
            refreshNotifs()
        }
        return mView
    }

    /**
     * The server reload runs in the view model's scope, while setSeen is started right away
     * without waiting for the reload to finish.
     */
    private fun refreshNotifs() {
        vmNotifications.viewModelScope.launch {
            //get from server
            val items = vmNotifications.refreshNotifications()
            //put in adapter
            //update adapter
            notifs_adapter.changeData(items)
            refresh.isRefreshing = false
        }
        setSeen()
    }

    private fun setSeen() {
        // Marking notifications as delivered runs on the main dispatcher. validateSession is
        // called before getSessionId so that the id sent with setNotifDelivered comes from a
        // validated session. Failures are only printed.
        GlobalScope.launch (Dispatchers.Main) {
            try {
                val api = RetrofitConn.getAPI()
                //validate session if it is expired
                SessionMng.validateSession()
                val sessionId = SessionMng.getSessionId()
                api.setNotifDelivered(sessionId)
            } catch (ex: Exception) {
                println(ex)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A fetch starts on every resume, so returning to the fragment asks the server again.
        vmNotifications.viewModelScope.launch {
           fetchNotifs()
        }
        //set seen
        setSeen()
    }

    /**
     * handles the scrolling to load more messages
     */
    fun handleScroll() {
         notifs_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list's end is on screen. Each scroll
                // event reported at that point launches another fetch.
                if (!recyclerView.canScrollVertically(1)) {
                    //load more data
                    vmNotifications.viewModelScope.launch {
                        fetchNotifs()
                    }
                }
            }
        })
    }

    /**
     * The progress bar is shown, the adapter data is replaced with the list returned by
     * downloadNotifications, and the empty-state section is shown only when that list is empty.
     * Errors go to ExceptionExcursion2 only while the fragment still has an activity, and the
     * finally block hides the progress bar in both cases.
     */
    internal suspend fun fetchNotifs() {
        try {
            progress_bar.visibility = View.VISIBLE
            //get from server
            val items = vmNotifications.downloadNotifications()
            //put in adapter
            //update adapter
            notifs_adapter.changeData(items)
            //show no notifs
            no_notifs_section.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }catch (ex: Exception) {
            activity?.let { ExceptionExcursion2.processError(it, ex) }
        }finally {
            progress_bar.visibility = View.GONE
        }
    }

    /**
     * creates adapters in this fragment
     */
    private fun createAdapter() {
        // The list starts empty, and all data reaches the adapter later through changeData.
        val items = ArrayList<Notification>()
        notifs_adapter = UserNotificationsRvAdapter(items, notifActionClick, notifSenderClick)
        notifs_rv.layoutManager = LinearLayoutManager(activity as FragmentActivity, RecyclerView.VERTICAL, false)
        notifs_rv.adapter = notifs_adapter
    }

    /**
     * Items already held by the view model are shown without a server call, and a fetch happens
     * only when it has none.
     */
    fun loadNotifs() {
        if (vmNotifications.items.isNotEmpty()) {
            notifs_adapter.changeData(vmNotifications.items)
        } else vmNotifications.viewModelScope.launch {
            fetchNotifs()
        }
    }
}
