/*
 * Shows the user's notifications in a vertical list and sends taps either to the sender's profile
 * or to a screen chosen by the notification's message type. On each resume, loadNotifs reuses the
 * items the view model already holds, or fetches them through fetchNotifs if it holds none.
 * setSeen then reports the notifications as delivered to the server, using the current session id.
 * Scrolling to the bottom of the list starts another fetchNotifs. The adapter created in onCreate
 * must exist before onResume, because both loading paths push data into it.
 */
package org.selleza.mobapp.ui.messaging

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.Notification
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.ActDisplayImage
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.UserNotificationsRvAdapter
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMUserNotifications

class ActUserNotifications : HelperToolbarAct() {
    private lateinit var notifs_adapter: UserNotificationsRvAdapter

    private val vmNotifications: VMUserNotifications by viewModels()

    /**
     * Opens the sender's profile. pos indexes vmNotifications.items, so the adapter's positions
     * must match that list.
     */
    private val notifSenderClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            val notification = vmNotifications.items[pos]
            val intent = Intent(this@ActUserNotifications, UserProfileAct::class.java)
            intent.putExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", notification.senderId)
            startActivity(intent)
        }
    }

    /**
     * Chooses the target screen from messageType. A type not listed in the when does nothing.
     */
    private val notifActionClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            val messageType = vmNotifications.items[pos].messageType
            // the message text carries its parameters between double quotes
            val splittedStr = (vmNotifications.items[pos]).messageText.split("\"")

            when (messageType) {
                IConst.TEXT_MESSAGE -> {
                    val intent = Intent(this@ActUserNotifications, ActUserChat::class.java)
                    intent.putExtra(
                        "ActUserChat.USER_ID_ATTR",
                        (vmNotifications.items[pos]).senderId
                    )
                    intent.putExtra("ActUserChat.USER_NAME_ATTR", (vmNotifications.items[pos]).userName)
                    startActivity(intent)
                }

                IConst.FOLLOW_REQUEST -> {
                    Tools.showToast(this@ActUserNotifications, "FOLLOW_REQUEST")
                }

                IConst.LIKE_NOTIFICATION -> {
                    val intent = Intent(this@ActUserNotifications, ActDisplayImage::class.java)
                    // Splitting on double quotes puts the quoted parameters at odd indices. For
                    // example, splitting liked "12" in "p.jpg" gives [liked , 12, in , p.jpg, ],
                    // so index 1 is the media id and index 3 is the media path.
                    intent.putExtra("ActDisplayImage.MEDIA_ID", splittedStr[1])
                    intent.putExtra("ActDisplayImage.MEDIA_PATH", splittedStr[3])
                    startActivity(intent)
                }

                IConst.CLOSE_FRIEND_ADDED_MESSAGE -> {
                    Tools.showToast(
                        this@ActUserNotifications,
                        "CLOSE_FRIEND_ADDED_MESSAGE"
                    )
                }

                IConst.POST_REPLY_NOTIFICATION -> {
                    // The first quoted parameter is read as the post id. toInt throws
                    // NumberFormatException if it is not an integer.
                    val id = splittedStr[1].toInt()
                    Tools.openPostDetails(this@ActUserNotifications, id)
                }
            }
        }
    }

    /**
     * The layout must be set before createAdapter and handleScroll look up the RecyclerView, or
     * findViewById finds nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_user_notifications)
        showActionBar()
        createAdapter()
        handleScroll()
    }

    /**
     * Runs on the main dispatcher. The session is validated before its id is read and sent with
     * setNotifDelivered. Any exception goes to ExceptionExcursion2 instead of reaching the caller.
     */
    private fun setSeen() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val services = RetrofitConn.getAPI()

                SessionMng.validateSession()
                val sessionId = SessionMng.getSessionId()

                services.setNotifDelivered(sessionId)
            } catch (exception: Exception) {
                ExceptionExcursion2.processError(this@ActUserNotifications, exception)
            }
        }
    }

    /**
     * Runs each time the screen returns to the foreground, so the list is reloaded or reused and
     * the delivered state is reported every time.
     */
    override fun onResume() {
        super.onResume()

        loadNotifs()
        setSeen()
    }


    fun handleScroll() {
        findViewById<RecyclerView>(R.id.notifs_rv)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // canScrollVertically(1) is false once the list cannot move further down,
                    // which means its bottom is visible.
                    if (!recyclerView.canScrollVertically(1)) {
                        // The fetch runs in the view model's scope, so it is tied to the view
                        // model's lifetime rather than the activity's.
                        vmNotifications.viewModelScope.launch {
                            fetchNotifs()
                        }
                    }
                }
            })
    }

    /**
     * Shows the progress bar, downloads a list and replaces the adapter's data with it. The
     * finally block hides the bar whether the download succeeded or threw.
     */
    suspend fun fetchNotifs() {
        try {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            val notifs = vmNotifications.downloadNotifications()

            notifs_adapter.changeData(notifs)

            // The empty-state section is shown only when no notifications were loaded.
            if (notifs.isEmpty()) {
                findViewById<LinearLayout>(R.id.no_notifs_section).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.no_notifs_section).visibility = View.GONE
            }
        } catch (exception: Exception) {
            ExceptionExcursion2.processError(this, exception)
        } finally {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
    }

    /**
     * The adapter starts with an empty list, and data arrives later through changeData. The action
     * handler and the sender handler are passed in that order.
     */
    private fun createAdapter() {
        notifs_adapter =
            UserNotificationsRvAdapter(ArrayList<Notification>(), notifActionClick, notifSenderClick)

        findViewById<RecyclerView>(
            R.id.notifs_rv
        ).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(
            R.id.notifs_rv
        ).adapter = notifs_adapter
    }


    /**
     * If the view model already holds items, for example after a configuration change, they are
     * shown without a network call. Only an empty list triggers fetchNotifs.
     */
    fun loadNotifs() {
        var loadFromVM = false

        if (vmNotifications.items.isNotEmpty()) {
            loadFromVM = true
        }

        if (loadFromVM) {
            notifs_adapter.changeData(vmNotifications.items)
        } else {
            vmNotifications.viewModelScope.launch {
                fetchNotifs()
            }
        }
    }
}
