/*
 * Shows the user's conversations in a paged, pull-to-refresh list and opens a chat when a row is
 * tapped. onCreateView inflates the layout, binds the views, builds the adapter and adds the
 * scroll listener, and onResume reloads from the first page. fetchPage uses the loading flag to
 * block overlapping requests, validates the session, requests 15 conversations from an offset,
 * merges and sorts them into the conversations field and passes that list to the adapter. Row taps
 * index the same field. A second path fills the adapter from VMConversations, either from its
 * cached items or through downloadConversations.
 */
package org.selleza.mobapp.ui.messaging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.Conversation
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.LimitOffsetInput
import org.selleza.mobapp.ui.adapters.ConversationRvAdapter
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.viewModel.VMConversations

class UserConversationsFragment : Fragment() {
    /**
     * Assigned only in onCreateView, and the lateinit views below are looked up from it, so none
     * of them may be used before that call.
     */
    var mView:View?=null

private lateinit var refresh:SwipeRefreshLayout
private lateinit var conversations_rv:RecyclerView
private lateinit var progress_bar:ProgressBar
private lateinit var fab:FloatingActionButton
private lateinit var conversations_adapter:ConversationRvAdapter
private lateinit var no_items_section:LinearLayout
private val vmConversations by viewModels<VMConversations>()


   /**
    * Reassigned on each fetch and then sorted in place; the adapter is given this list, and click
    * positions index into it.
    */
   private var conversations= arrayListOf<Conversation>()
 override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView= inflater.inflate(R.layout.fragment_user_conversations, container, false)


        conversations_rv=mView!!.findViewById(R.id.conversations_rv)
        progress_bar=mView!!.findViewById(R.id.progress_bar)
        no_items_section=mView!!.findViewById(R.id.no_items_section)
        fab=mView!!.findViewById(R.id.fab)
        refresh=mView!!.findViewById(R.id.refresh)

        createAdapter()
        handleScroll()

        refresh.setOnRefreshListener {

            // The spinner is cleared when the request finishes.
            fetch()
        }





        return mView
    }

    fun fetch(){
        fetchPage(0)
    }

    /**
     * True while a request is in flight, so a scroll-triggered page, a refresh and a resume cannot
     * overlap; a refresh during a load leaves its spinner to that load's finally block.
     */
    private var loading=false

    private fun fetchPage(offset:Int){
        if(loading) return
        loading=true
        // The view lifecycle scope cancels the request when the view is destroyed; that
        // cancellation is rethrown below rather than reported as an error.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
          try{
            val services=RetrofitConn.getAPI()
           SessionMng.validateSession()

            // For example, once two pages have loaded the list holds 30 items, so the next scroll
            // requests 15 at offset 30.
            val input= LimitOffsetInput(15,offset)
            // Offset 0 replaces the whole list; a later offset appends the next page to it.
            val page=services.getConversations(input.toJSON(), SessionMng.sessionId).conversations
            conversations= if(offset==0) page else ArrayList(conversations+page)
            // Runs after merging, so rows from a new page may land among existing rows, newest
            // latest message first.
            conversations.sortByDescending { it.latestmsg.messageDate }
            if(conversations.size>0) no_items_section.visibility=View.GONE else no_items_section.visibility=View.VISIBLE
            conversations_adapter.changeData(conversations)
          }catch (ex:CancellationException){
            throw ex
          }catch (ex:Exception){
            ExceptionExcursion2.processError(activity as FragmentActivity,ex)
          }finally {
            // Runs on success, error or cancellation, so a failed request does not block later
            // fetches.
            loading=false
            refresh.isRefreshing=false
          }
        }


    }


    /**
     * Restarts from offset 0 each time the fragment resumes, which reorders the list after a chat
     * returns.
     */
    override fun onResume(){
        super.onResume()
        fetch()
    }

        private val conversationsClick=object :IClickableList{
            override fun onItemClick(pos: Int) {
                // Opens the chat with that row's user2 and its contact's userName.
                ActUserChat.Companion.goToChat(activity as FragmentActivity, conversations[pos].user2,conversations[pos].contact.userName)
            }

        }

    // Loads the next page once the list can no longer scroll down
    fun handleScroll(){
        conversations_rv.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // False once the list is at its bottom, so a scroll event there asks for the next
                // page unless one is already loading.
                if (!recyclerView.canScrollVertically(1)){
                    fetchPage(conversations.size)
                }
            }
        })
    }

    private suspend fun fetchConversations() {

        try{


            progress_bar.visibility=View.VISIBLE
            // This local shadows the field, so this path leaves the list used by clicks and paging
            // unchanged.
            val conversations= vmConversations.downloadConversations()
            conversations_adapter.changeData(conversations as ArrayList<Conversation> /* = java.util.ArrayList<org.selleza.mobapp.network.Conversation> */)
            // Only ever shows the empty section here; it never hides it.
            if(conversations.isEmpty()) no_items_section.visibility=View.VISIBLE
        }catch (ex:Exception){
            ExceptionExcursion2.processError(activity as FragmentActivity,ex)
        }
        finally {
            progress_bar.visibility=View.GONE
        }



    }



    private fun createAdapter() {
        // Starts empty and receives conversationsClick for row taps; fetchPage later supplies the
        // data.
        conversations_adapter=ConversationRvAdapter(arrayListOf(),conversationsClick)
        conversations_rv.layoutManager= LinearLayoutManager(activity as FragmentActivity,
            LinearLayoutManager.VERTICAL,false)
        conversations_rv.adapter=conversations_adapter

    }


    //region handle showConversations

    private fun loadConversations(){
        // Reuses the view model's cached items without a request when it already has some.
        if(vmConversations.items.isNotEmpty()) conversations_adapter.changeData(
            vmConversations.items as ArrayList<Conversation>
        )
        else
        {
            vmConversations.viewModelScope.launch {
                fetchConversations()
            }

        }
    }
    //endregion handle showConversations


}
