package org.selleza.mobapp.ui.messaging

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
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
import org.selleza.mobapp.ui.ActDisplayImage
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.UserNotificationsRvAdapter
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMUserNotifications

/**
 * This fragment shows user notifications.
 */
class UserNotificationsFragment : Fragment() {
    /** The fragment's layout view */
    var mView: View? = null

    /** Adapter of the notifs RecyclerView */
    private lateinit var notifs_adapter: UserNotificationsRvAdapter

    /** Notifications RecyclerView */
    private lateinit var notifs_rv: RecyclerView

    /** Progress bar */
    private lateinit var progress_bar: ProgressBar

    /** Swipe Refresh layout */
    private lateinit var refresh: SwipeRefreshLayout

    /** Displays a message when there is no notification. */
    private lateinit var no_notifs_section: LinearLayout

    private val vmNotifications: VMUserNotifications by viewModels()

    /** Opens the sender's profile when the sender of a notification is clicked */
    private val notifSenderClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            // The adapter position indexes vmNotifications.items directly, so the adapter rows
            // must stay in the same order as the view model list.
            val notification = vmNotifications.items[pos]
            val intent = Intent(activity as FragmentActivity, UserProfileAct::class.java)
            intent.putExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", notification.senderId)
            startActivity(intent)
        }
    }

    /** Handle behaviour of each notification when it is clicked */
    private val notifActionClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            val notifItem = vmNotifications.items[pos]
            val messageType = notifItem.messageType
            // the message text holds its values between \" quotes, so it is split on them.

            val splitMessage = notifItem.messageText.split("\"")

            // Types 3 and 4, and any other value, fall through and do nothing on click.
            when (messageType) {
                // new chat message
                IConst.TEXT_MESSAGE -> {
                    val intent = Intent(activity as FragmentActivity, ActUserChat::class.java)
                    intent.putExtra("ActUserChat.USER_ID_ATTR", vmNotifications.items[pos].senderId)
                    intent.putExtra("ActUserChat.USER_NAME_ATTR", vmNotifications.items[pos].userName)
                    startActivity(intent)
                }

                // follow request
                IConst.FOLLOW_REQUEST -> Tools.showToast(activity as FragmentActivity, "FOLLOW_REQUEST")

                // show the media given in the message
                IConst.LIKE_NOTIFICATION -> {
                    val intent = Intent(activity as FragmentActivity, ActDisplayImage::class.java)
                    // Splitting on quotes puts each quoted value at an odd index. For example,
                    // `see "12" at "a/b.jpg"` splits into ["see ", "12", " at ", "a/b.jpg", ""],
                    // so index 1 is the media id and index 3 is the path. A message with fewer
                    // than two quoted values throws here.
                    intent.putExtra("ActDisplayImage.MEDIA_ID", splitMessage[1])
                    intent.putExtra("ActDisplayImage.MEDIA_PATH", splitMessage[3])
                    startActivity(intent)
                }

                // close friend added
                IConst.CLOSE_FRIEND_ADDED_MESSAGE -> Tools.showToast(
                    activity as FragmentActivity,
                    "CLOSE_FRIEND_ADDED_MESSAGE",
                )

                // shared post
                IConst.POST_REPLY_NOTIFICATION -> {
                    // The first quoted value must be an integer post id, or toInt throws
                    // NumberFormatException.
                    val postId = splitMessage[1].toInt()
                    Tools.openPostDetails(activity as FragmentActivity, postId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * @param inflater is used to inflate fragment's view.
     * @param container is the parent of this fragment's view.
     * @param savedInstanceState is used to restore fragment's view on re-creation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mView = inflater.inflate(R.layout.fragment_user_notifications, container, false)

        // Each cast throws if the layout lacks that id.
        notifs_rv = mView?.findViewById<RecyclerView>(R.id.notifs_rv) as RecyclerView
        progress_bar = mView?.findViewById<ProgressBar>(R.id.pb) as ProgressBar
        no_notifs_section = mView?.findViewById<LinearLayout>(R.id.no_notifs_section) as LinearLayout
        refresh = mView?.findViewById<SwipeRefreshLayout>(R.id.refresh) as SwipeRefreshLayout

        /** create data adapter */
        createAdapter()

        /** handle scrolling. Eg; endless scroll */
        handleScroll()

        /** Show notifications of all types */
        vmNotifications.apply {
            notifType = IConst.GENERAL_NOTIFS
        }

        /** setup refresh layout */
        refresh.setOnRefreshListener {
            refreshNotifs()
        }

        /** return the view */
        return mView
    }

    private fun refreshNotifs() {
        /** Refresh notifs adapter manually */
        vmNotifications.viewModelScope.launch {
            val allNotifs = vmNotifications.refreshNotifications()
            notifs_adapter.changeData(allNotifs)
            refresh.isRefreshing = false
        }

        // set notifications as seen on server
        setSeen()
    }

    /** Marks the notifications as delivered on the server. */
    private fun setSeen() {
        // GlobalScope is not tied to this fragment, so the request still runs if the fragment is
        // destroyed. Every resume and every swipe refresh sends one request.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val baGastoGozarAPI = RetrofitConn.getAPI()
                SessionMng.validateSession()
                val sessionId = SessionMng.getSessionId()
                baGastoGozarAPI.setNotifDelivered(sessionId)
            } catch (ex: Exception) {
                // Marking as delivered is best effort; it is sent again on the next resume.
            }
        }
    }

    override fun onResume() {
        super.onResume()
        vmNotifications.viewModelScope.launch {
            fetchNotifs()
        }
        // set notifications as seen on server
        setSeen()
    }

    /** Handle scroll actions. Eg; endless scroll */
    fun handleScroll() {
        notifs_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list is at its bottom. Each onScrolled
                // event there launches another fetch.
                if (!recyclerView.canScrollVertically(1)) {
                    vmNotifications.viewModelScope.launch {
                        fetchNotifs()
                    }
                }
            }
        })
    }

    /** Get notifications from the server, then show it. */
    private suspend fun fetchNotifs() {
        try {
            // Shown before the download; the finally block hides it on both success and error.
            progress_bar.isVisible = true

            val notifs = vmNotifications.downloadNotifications()
            notifs_adapter.changeData(notifs)

            // An empty result shows the section; a non-empty result hides it.
            no_notifs_section.isVisible = notifs.isEmpty()
        } catch (ex: Exception) {
            // The error is only reported while the fragment is attached to an activity.
            activity?.let { ExceptionExcursion2.processError(it, ex) }
        } finally {
            progress_bar.isVisible = false
        }
    }

    /** Create adapter part of the RecyclerView */
    private fun createAdapter() {
        // The list starts empty. Rows are filled later through changeData.
        val items = mutableListOf<Notification>()

        notifs_adapter = UserNotificationsRvAdapter(items, notifActionClick, notifSenderClick)
        notifs_rv.layoutManager = LinearLayoutManager(activity as FragmentActivity, LinearLayoutManager.VERTICAL, false)
        notifs_rv.adapter = notifs_adapter
    }

    /** Show the notifications already held by the view model, or download them from the server. */
    fun loadNotifs() {
        // The view model outlives the view, so items already loaded are shown again without a new
        // download.
        if (vmNotifications.items.isNotEmpty()) {
            notifs_adapter.changeData(vmNotifications.items)
        } else {
            vmNotifications.viewModelScope.launch {
                fetchNotifs()
            }
        }
    }
}
