/*
 * Shows the user's conversations in a vertical list and opens a chat with the tapped contact.
 * onCreate sets up the toolbar and the RecyclerView adapter, then either reuses the conversations
 * already held in VMConversations or downloads them. Downloads run in the view model's coroutine
 * scope, show a progress bar while they run and pass failures to ExceptionExcursion2. A tap maps
 * the row position into the view model's items to fill the ActUserChat extras.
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
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.Conversation
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.ConversationRvAdapter
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.viewModel.VMConversations

class ActConversations : HelperToolbarAct() {
    private val vmConversations: VMConversations by viewModels()
    private lateinit var conversations_adapter: ConversationRvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_conversations)
        showActionBar()
        // createAdapter must run before loadConversations, because loadConversations writes into
        // the lateinit adapter.
        createAdapter()
        loadConversations()
    }

    fun handleScroll() {
        findViewById<RecyclerView>(R.id.conversations_rv).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot move further down, so each
                // scroll event at the bottom launches another fetch.
                if (!recyclerView.canScrollVertically(1)) { // Bottom reached
                    vmConversations.viewModelScope.launch {
                        fetchConversations()
                    }
                }
            }
        })
    }

    private val conversationsClick = object : IClickableList {
        // The position is looked up in the view model's items, so it must index that list; the
        // chat screen gets the other user's id (user2) and the contact's name.
        override fun onItemClick(pos: Int) {
            val intent = Intent(this@ActConversations, ActUserChat::class.java)
            intent.putExtra("ActUserChat.USER_ID_ATTR", vmConversations.items[pos].user2)
            intent.putExtra("ActUserChat.USER_NAME_ATTR", vmConversations.items[pos].contact.userName)
            startActivity(intent)
        }
    }

    private fun createAdapter() {
        conversations_adapter = ConversationRvAdapter(arrayListOf(), conversationsClick)
        findViewById<RecyclerView>(R.id.conversations_rv).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.conversations_rv).adapter = conversations_adapter
    }

    private fun loadConversations() {
        // Items already held by the view model are shown without a new download.
        if (vmConversations.items.isNotEmpty()) {
            conversations_adapter.changeData(vmConversations.items as ArrayList<Conversation>)
        } else {
            // viewModelScope runs on the main dispatcher, so the suspend function can touch views,
            // and the job is tied to the view model rather than to the activity.
            vmConversations.viewModelScope.launch {
                fetchConversations()
            }
        }
    }

    private suspend fun fetchConversations() {
        try {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            val conversations =
                vmConversations.downloadConversations() as ArrayList<Conversation>
            conversations_adapter.changeData(conversations)
            if (conversations.isEmpty()) {
                findViewById<LinearLayout>(R.id.no_items_section).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            ExceptionExcursion2.processError(this, e)
        } finally {
            // This runs after success or failure, so the progress bar is hidden again in both
            // cases.
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }

    }
}
