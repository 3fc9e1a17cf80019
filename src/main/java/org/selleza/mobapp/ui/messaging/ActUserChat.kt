/*
 * Shows a one-to-one chat with the user whose id and name arrive as intent extras. onCreate fires
 * background requests that check the connection and mark messages seen, builds a reversed list,
 * then fills it from the ViewModel's retained items or by fetching. Scrolling to the oldest end
 * fetches again, with isFetching guarding against overlap. A sent message is posted to the API and
 * then added locally with the returned id. Socket messages are received only between onResume and
 * onPause, and all new messages go to index 0 of the shared messages list before the adapter is
 * refreshed.
 */
package org.selleza.mobapp.ui.messaging

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.NotifMessage
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.SendChatInput
import org.selleza.mobapp.network.inputs.UserDBIdInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.ChatMessagesRvAdapterOriginal
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMChatMessages
import org.selleza.mobapp.vmfactory.VMChatMessagesFactory

class ActUserChat : HelperToolbarAct(), SocketHandler2.MessListeners {
    private lateinit var chatAdapter: ChatMessagesRvAdapterOriginal
    private lateinit var vmChatMessages: VMChatMessages
    /**
     * Stays -1 when the intent has no extras, and that value then reaches checkUserConnections and
     * the ViewModel factory.
     */
    private var userId: Int = -1
    private var entrance: Int = -1
    private var messages: ArrayList<NotifMessage> = ArrayList()
    /**
     * Also set in the scroll listener before the coroutine launches, so repeated onScrolled
     * callbacks before fetchMessages starts cannot queue extra fetches.
     */
    private var isFetching = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_user_chat)
        showActionBar()

        val bundle = intent.extras
        bundle?.let {
            userId = it.getInt(USER_ID_ATTR)
            // The non-null assertion makes the name extra a precondition: extras without it throw
            // here, so callers should go through goToChat.
            val userName: String = it.getString(USER_NAME_ATTR)!!
            changeTitle(userName)
        }

        // Runs after the extras are read, so it receives the chat partner's id rather than the
        // default.
        checkUserConnections(userId)

        // Fire-and-forget: a failed session check or seen request is only printed and does not
        // stop the screen from loading.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                SessionMng.validateSession()
                RetrofitConn.getAPI().setMessageSeen(SessionMng.sessionId)
            } catch (e: Exception) {
                println(e.message)
            }
        }
        // Must come before loadChat, which calls chatAdapter.changeData on the cached branch.
        createAdapter()

        handleScroll()

        loadChat()

        findViewById<ImageView>(R.id.send_msg).setOnClickListener { sendMessage() }
        findViewById<EditText>(R.id.msg_text).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus)
                    findViewById<RecyclerView>(R.id.chat_rv).smoothScrollToPosition(0)
            }

        findViewById<RecyclerView>(R.id.chat_rv).itemAnimator = DefaultItemAnimator()

    }

    private fun createAdapter() {
        chatAdapter = ChatMessagesRvAdapterOriginal(
            messages,
            onItemClick
        )
        // reverseLayout is true, so position 0 is drawn at the bottom: the newest message at index
        // 0 sits next to the input, and smoothScrollToPosition(0) scrolls to it.
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        findViewById<RecyclerView>(R.id.chat_rv).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.chat_rv).adapter = chatAdapter
    }

    fun loadChat() {
        vmChatMessages = ViewModelProvider(
            this,
            VMChatMessagesFactory(userId)
        ).get(VMChatMessages::class.java)
        // The ViewModel outlives configuration changes, so after a rotation its items are reused
        // instead of fetched again; the cast requires items to be an ArrayList.
        messages = vmChatMessages.items as ArrayList<NotifMessage>

        // A non-empty cache is shown as is; an empty one triggers a network fetch.
        if (messages.isNotEmpty()) {
            chatAdapter.changeData(messages)
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                fetchMessages()
            }
        }
    }

    fun handleScroll() {
        findViewById<RecyclerView>(R.id.chat_rv).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reached the top of the (reversed) list: load more messages
                if (!recyclerView.canScrollVertically(-1) && !isFetching) {
                    isFetching = true
                    GlobalScope.launch(Dispatchers.Main) {
                        fetchMessages()
                    }
                }
            }
        })
    }

    suspend fun fetchMessages() {

        isFetching = true
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        try {
            // Replaces the activity's list with whatever loadChats returns, so later updateChat
            // calls add to this new list.
            messages = vmChatMessages.loadChats()
            chatAdapter.changeData(messages)

            // The empty placeholder is only ever shown here and is hidden again by updateChat when
            // a message arrives.
            if (messages.isEmpty()) {
                findViewById<LinearLayout>(R.id.no_items_section).visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            println(e.message)
        } finally {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            // Reset in finally so a failed fetch does not block later scroll-triggered attempts.
            isFetching = false
        }
    }

    private val onItemClick = object : IClickableList {
        override fun onItemClick(pos: Int) {}
    }

    fun updateChat(msg: NotifMessage) {
        findViewById<LinearLayout>(R.id.no_items_section).visibility = View.GONE
        // Inserting at 0 puts the message at the bottom of the reversed list, where the scroll
        // below goes.
        messages.add(0, msg)
        chatAdapter.changeData(messages)
        findViewById<RecyclerView>(R.id.chat_rv).smoothScrollToPosition(0)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so socket messages only update a visible screen.
        SocketHandler2.registerMessReceiver(this)
    }


    private fun sendMessage() {
        // Text such as "   " returns here without refreshing the socket or calling the API.
        if (findViewById<EditText>(R.id.msg_text).text.toString().isBlank())
            return

        SocketHandler2.refreshConnection()
        GlobalScope.launch(Dispatchers.Main) {
            val api = RetrofitConn.getAPI()
            findViewById<ProgressBar>(R.id.sendMsgPrg).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.send_msg).visibility = View.GONE
            try {
                try {
                    SessionMng.validateSession()
                    val putChatInput = SendChatInput(
                        userId,
                        findViewById<EditText>(R.id.msg_text).text.toString(),
                    )
                    // The input text is read again when the request is built, after the coroutine
                    // starts.
                    val resp = api.sendMessage(putChatInput.toJSON(), SessionMng.sessionId)

                    // Only an "OK" status adds the message locally; any other status shows a
                    // dialog and nothing is added to the list.
                    if (resp.status == "OK") {
                        val c1 = Calendar.getInstance().time

                        // The timestamp is local device time in the yyyy-MM-dd HH:mm:ss pattern,
                        // not a time from the server.
                        @SuppressLint("SimpleDateFormat") val dateFormat: DateFormat =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val currTime = dateFormat.format(c1)
                        // The current user fills both sender fields, the chat partner is the
                        // receiver, and resp.msgId supplies the message id.
                        val message = NotifMessage(
                            SessionMng.userObject.userDBId,
                            SessionMng.userObject.userName,
                            SessionMng.userObject.userPhoto,
                            resp.msgId,
                            SessionMng.userObject.userDBId,
                            userId,
                            findViewById<EditText>(R.id.msg_text).text.toString(),
                            0,
                            currTime,
                            IConst.TEXT_MESSAGE
                        )

                        updateChat(message)
                        // The input still holds the sent text here because it is only cleared in
                        // the finally block below.
                        Tools.sendNotificationMessage(userId, findViewById<EditText>(R.id.msg_text).text.toString(), IConst.TEXT_MESSAGE)
                    } else {
                        DialogMng.simpleMess(
                            this@ActUserChat,
                            "Error in message DB insertion"
                        )
                    }
                } catch (exe: ExceptionExcursion2) {
                    ExceptionExcursion2.processError(this@ActUserChat, exe)
                } catch (e: Exception) {
                    ExceptionExcursion2.processError(this@ActUserChat, e)
                }
            } finally {
                // Runs on success, on error status and on exceptions: the send button comes back
                // and the input is cleared in every case.
                findViewById<ProgressBar>(R.id.sendMsgPrg).visibility = View.GONE
                findViewById<ImageView>(R.id.send_msg).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.send_msg).setColorFilter(resources.getColor(R.color.darkBlue))
                findViewById<EditText>(R.id.msg_text).setText("")
            }
        }
    }

    override fun onPause() {
        SocketHandler2.unregisterMessReceiver(this)
        super.onPause()
    }

    override fun onMessReceived(text: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // Parsing runs on the main dispatcher, and the result is filtered before it touches
            // the list.
            val notifMessage: NotifMessage =
                Gson().fromJson(text, NotifMessage::class.java)

            // Only messageType 0 from this chat's user is added to the chat; other types are ignored here.
            if(notifMessage.messageType == IConst.TEXT_MESSAGE && notifMessage.senderId == userId)
                updateChat(notifMessage)
        }
    }

    companion object {
        const val USER_ID_ATTR: String = "ActUserChat.USER_ID_ATTR"
        const val USER_NAME_ATTR: String = "ActUserChat.USER_NAME_ATTR"

        /**
         * Lives in the companion and takes the id as a parameter, so it holds no activity
         * reference; the API result is not used.
         */
        private fun checkUserConnections(userId: Int) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val api = RetrofitConn.getAPI()
                    SessionMng.validateSession()
                    api.checkConnectionBetweenUsers(
                        UserDBIdInput(userId).toJSON(),
                        SessionMng.sessionId
                    )
                } catch (e: Exception) {
                    println(e.message)
                }
            }
        }

        /**
         * Same behaviour as goToChat.
         */
        fun openUserChat(ctx: Context, userId: Int, userName: String) {
            goToChat(ctx, userId, userName)
        }

        fun goToChat(ctx: Context, userId: Int, userName: String) {
            // Puts both extras that onCreate reads, which satisfies the name precondition.
            val intent = Intent(ctx, ActUserChat::class.java)
            intent.putExtra(USER_ID_ATTR, userId)
            intent.putExtra(USER_NAME_ATTR, userName)
            ctx.startActivity(intent)
        }
    }
}
