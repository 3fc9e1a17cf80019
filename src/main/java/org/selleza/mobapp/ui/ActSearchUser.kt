/*
 * Searches users by name as text is typed, lists the matches, and opens a user's profile when one
 * is tapped. onCreate sets up the adapter and then the search field. Each text change launches
 * asyncSearch on the main thread and keeps its job in searchJob, so the next keystroke or
 * onDestroy can cancel it. asyncSearch waits, calls the search API, swaps the adapter data and
 * switches between the result list and the no-item view. The field's end icon starts hidden; when
 * clicked, it clears the text and empties the list.
 */
package org.selleza.mobapp.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.User
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.SearchedUsersRvAdapter
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.utils.Tools
import android.widget.ProgressBar
import android.widget.LinearLayout

class ActSearchUser : HelperToolbarAct() {
    /**
     * Lateinit, assigned in initAdapter; reading it before onCreate runs throws.
     */
    private lateinit var usersAdapter: SearchedUsersRvAdapter
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_search_user)
        showActionBar()

        // The adapter must exist before searches or clicks reach usersAdapter.
        initAdapter()
        initSearch()

        // touching the result list hides the keyboard
        findViewById<RecyclerView>(R.id.users_rv).setOnTouchListener { _, _ ->
            Tools.hideKeyBoard(this, findViewById<TextInputEditText>(R.id.edtSearch))
            // Returning false lets the RecyclerView still handle the touch, so scrolling and item
            // clicks keep working.
            false
        }
        Tools.showKeyBoard(this, findViewById<TextInputEditText>(R.id.edtSearch))

    }

    override fun onDestroy() {
        // Stops a pending search from touching views after the activity is gone.
        searchJob?.cancel()
        super.onDestroy()
    }

    private fun initSearch() {
    // 1.search by user name
        findViewById<TextInputEditText>(R.id.edtSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    // Each keystroke starts its own coroutine and cancels the previous one. The delay and
                    // the text check in asyncSearch let only the last one query.
                    searchJob?.cancel()
                    // Runs on the main dispatcher because asyncSearch changes views; its delay
                    // suspends without blocking the UI.
                    searchJob = GlobalScope.launch(Dispatchers.Main) {
                        asyncSearch(charSequence.toString())
                    }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        findViewById<TextInputLayout>(R.id.outlinedSearch).isEndIconVisible = false
        findViewById<TextInputLayout>(R.id.outlinedSearch).setEndIconOnClickListener {
            clearSearch()
        }
    }

    private suspend fun asyncSearch(textToSearch: String) {
        // A keystroke within this second cancels the job here. Typing "ab" then "abc" quickly
        // cancels the "ab" run, and only "abc" goes on.
        delay(1000)
        if (findViewById<ProgressBar>(R.id.prgBar) == null)
            return

        // Empty text hides both views but leaves the old data in the adapter.
        if (textToSearch.isEmpty()) {
            findViewById<RecyclerView>(R.id.users_rv).visibility = View.GONE
            findViewById<LinearLayout>(R.id.no_item_found).visibility = View.GONE
            return
        }
        // A single character such as "a" sends no query and leaves the views as they were.
        if (textToSearch.length <= 1)
            return

        if (textToSearch != findViewById<TextInputEditText>(R.id.edtSearch).text.toString())
        //during one second something has been written. don't fill the data, let the user
        //to type complete text
            return
        findViewById<ProgressBar>(R.id.prgBar).visibility = View.VISIBLE
        try {
            val res= RetrofitConn.API.searchUsers(textToSearch)
            // The result users are copied into a new list before the adapter gets them.
            val newUsers=ArrayList<User>()
            newUsers.addAll(res.users)
            usersAdapter.changeData(newUsers)
            // An empty result shows the no-item view in place of the list.
            if (newUsers.isNotEmpty()){
                findViewById<LinearLayout>(R.id.no_item_found).visibility=View.GONE
                findViewById<RecyclerView>(R.id.users_rv).visibility=View.VISIBLE
            }else {
                findViewById<RecyclerView>(R.id.users_rv).visibility=View.GONE
                findViewById<LinearLayout>(R.id.no_item_found).visibility=View.VISIBLE
            }
        } catch (e: Exception) {
            // A failed request leaves the earlier results in place.
            if (e is CancellationException) throw e
        } finally {
            // Runs on success, failure and cancellation. INVISIBLE keeps the bar's layout space.
            findViewById<ProgressBar>(R.id.prgBar).visibility=View.INVISIBLE
        }
    }

    private fun clearSearch() {
        // This also fires the text watcher, whose run with empty text hides the views again after
        // the delay.
        findViewById<TextInputEditText>(R.id.edtSearch).setText("")
        // Hides the results at once instead of waiting for that delayed run.
        hideSearchResultUI()
    }

    private fun hideSearchResultUI() {
        usersAdapter.changeData(ArrayList())
        findViewById<RecyclerView>(R.id.users_rv).visibility = View.GONE
        findViewById<LinearLayout>(R.id.no_item_found).visibility = View.GONE
    }

    private fun initAdapter() {
        usersAdapter = SearchedUsersRvAdapter(
        ArrayList(), userClicks
        )
        findViewById<RecyclerView>(R.id.users_rv).layoutManager=LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        findViewById<RecyclerView>(R.id.users_rv).adapter=usersAdapter
    }

    /**
     * Built with the activity, so it is ready when initAdapter passes it in during onCreate.
     */
    private val userClicks=object :IClickableList{
        override fun onItemClick(pos: Int) {
            // pos indexes the list the adapter currently shows.
            val u=usersAdapter.users[pos]
            UserProfileAct.openProfile(this@ActSearchUser, u.userDBId)
        }
    }

}
