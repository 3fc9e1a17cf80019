/*
 * Runs a debounced search over places, regions and users and shows the results in a list. Each
 * edit to the search field cancels the pending job and starts a new main-thread coroutine. That
 * coroutine waits, checks that the text is still current, calls the API and then fills the
 * adapter. The host activity must implement both nested interfaces: tapped results go to it, and
 * after a successful add-place flow it receives the new place and the search is cleared. The text
 * watcher and onDestroyView share searchJob, and onDestroyView cancels it.
 */
package org.selleza.mobapp.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.Serializable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.network.PlaceSearchResult
import org.selleza.mobapp.network.PlaceSearchResultWebResponse
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.SearchedPlacesRvAdapter
import org.selleza.mobapp.ui.addPlace.ActAddPlace
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools

class SearchFragment : Fragment() {

    private lateinit var mView: View
    private lateinit var searchResultClick : SearchResultClick
    private  lateinit var placesAdapter : SearchedPlacesRvAdapter
    private lateinit var afterNewPlaceAdded : AfterNewPlaceAdded
    /**
     * Holds the latest search coroutine so a new keystroke or the view's destruction can cancel it
     * before it touches the UI.
     */
    private var searchJob: Job? = null


    /**
     * Maps a tapped position back into the adapter's current list and hands that item to the host
     * activity.
     */
    private val placeClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {

            val curPlace = placesAdapter.places[pos]
            searchResultClick.onClick(curPlace)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mView = inflater.inflate(R.layout.search_fragment, container, false)
        // The host activity must implement both interfaces, or these casts throw
        // ClassCastException when the view is created.
        searchResultClick = requireActivity() as SearchResultClick
        afterNewPlaceAdded = requireActivity() as AfterNewPlaceAdded
        // The adapter has to exist before initSearch, because search results are pushed into
        // placesAdapter.
        initAdapter()
        initSearch()
        initGotoAddPlace()

        // Touching the list hides the keyboard, and returning false leaves the touch unconsumed so
        // scrolling and row clicks still work.
        mView.findViewById<RecyclerView>(R.id.places_rv).setOnTouchListener { v, event ->
            Tools.hideKeyBoard(requireContext(), requireView().findViewById(R.id.edtSearch))
            false
        }
        return mView
    }

    private fun initGotoAddPlace() {
        val addbtn = mView.findViewById<MaterialButton>(R.id.addByMapBtn)
        val addbtn2 = mView.findViewById<MaterialButton>(R.id.addPlaceBtn)
        addbtn.setOnClickListener {
            goToAddPlaceAct()
        }
        addbtn2.setOnClickListener {
            goToAddPlaceAct()
        }
    }

    /**
     * Without a session the user goes to login under request 102. Otherwise the add-place screen
     * opens under request 2002 with the typed text and placeId -1, and onActivityResult handles
     * the 2002 result.
     */
    private fun goToAddPlaceAct() {
        if(!SessionMng.isLoggedin()){
            startActivityForResult(Intent(activity,
                ActLogin::class.java), 102)
        }
        else{
            val i = Intent(activity,
                ActAddPlace::class.java)
            i.putExtra("placeName", requireView().findViewById<TextInputEditText>(R.id.edtSearch).text.toString())
            i.putExtra("placeId", -1)
            startActivityForResult(i, 2002)
        }
    }

    /**
     * Setting empty text also fires the watcher, so a search for "" is queued and later just hides
     * both result views.
     */
    private fun clearSearch() {
        val edt = requireView().findViewById<TextInputEditText>(R.id.edtSearch)
        edt.setText("")
        hideSearchResultUI()


    }

    /**
     * Emptying the adapter as well as hiding the views keeps old rows from reappearing the next
     * time the list is shown.
     */
    private fun hideSearchResultUI() {
        placesAdapter.changeData(ArrayList())
        requireView().findViewById<RecyclerView>(R.id.places_rv).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.no_item_found).visibility = View.GONE

    }

    private fun initAdapter() {
        val rv = mView.findViewById<RecyclerView>(R.id.places_rv)
        placesAdapter = SearchedPlacesRvAdapter(ArrayList() , placeClicks)
        rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rv.adapter = placesAdapter
    }

    private fun initSearch() {
        mView.findViewById<TextInputEditText>(R.id.edtSearch).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Because the previous job is cancelled first, only the latest text outlives the
            // delay; typing "ab" quickly cancels the job for "a".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchJob?.cancel()
                searchJob = GlobalScope.launch(Dispatchers.Main){
                    asyncSearch(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        val textLayout = mView.findViewById<TextInputLayout>(R.id.search_txtLayout)
        textLayout.isEndIconVisible = false
        textLayout.setEndIconOnClickListener {
            clearSearch()
        }

    }

    suspend fun asyncSearch( s : String): Unit {
        // Debounce: only search if the text is unchanged after the delay
        delay(1000)
        // After the delay the fragment may have no view; a null lookup here stops the job before
        // any requireView call.
        if(view?.findViewById<ProgressBar>(R.id.prgBar) == null) return

        // Empty text hides both result views, while one-character text is ignored and leaves the
        // current views unchanged.
        if(s.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.places_rv).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.no_item_found).visibility = View.GONE
            return
        }else if(s.length <= 1) return

        // Compares against the live field so a job whose text has since changed does nothing.
        val txt = mView.findViewById<TextInputEditText>(R.id.edtSearch).text.toString()
        if(s != txt) return




        requireView().findViewById<ProgressBar>(R.id.prgBar).visibility = View.VISIBLE

        try {
            // The host's value is sent unchanged with the query as the flag for whether users are
            // searched too.
            var shouldSearchUser = (requireActivity() as SearchResultClick).getAlsoSearchUser()


                var restBtns = RetrofitConn.getAPI()

                val result : PlaceSearchResultWebResponse = restBtns.searchPlacesAndUsers(s, shouldSearchUser)
                var allRes = ArrayList<PlaceSearchResult>()

                // Drops places whose desc starts with "-" or with their own locName. The index
                // advances only when nothing was removed, since a removal shifts the next item
                // into the same slot; for [A, B dropped, C] it checks A at 0, removes B at 1, then
                // checks C at 1.
                result.placesFound.let {
                    var ix = 0
                    while (ix < it.size) {
                        val itm = it[ix]
                        if(itm.desc.startsWith("-") || itm.desc.startsWith(itm.locName)){
                            result.placesFound.remove(itm)
                        } else {
                            ix++
                        }
                    }
                    allRes.addAll(it)
                }
                // Results are appended in a fixed order: filtered places, countries, cities,
                // provinces, users.
                result.countriesFound.let { allRes.addAll(it) }
                result.citiesFound.let { allRes.addAll(it) }
                result.provincesFound.let { allRes.addAll(it) }
                result.usersFound.let{ allRes.addAll(it)}


                placesAdapter.changeData(allRes)
                // Exactly one of the list and the empty-state view ends up visible.
                if (allRes!!.isNotEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.no_item_found).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.places_rv).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<RecyclerView>(R.id.places_rv).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.no_item_found).visibility = View.VISIBLE
                }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends as cancelled; any other error is
            // swallowed and leaves the previous list on screen.
            if (e is CancellationException) throw e
        }
        finally {
            // Uses the nullable view because the view may already be destroyed when the job
            // finishes or is cancelled.
            view?.findViewById<ProgressBar>(R.id.prgBar)?.visibility = View.INVISIBLE
        }
    }

    /**
     * onClick receives the tapped result, and getAlsoSearchUser supplies the flag sent with every
     * query.
     */
    interface SearchResultClick : Serializable{
        fun onClick(i : PlaceSearchResult)
        fun getAlsoSearchUser(): Int
    }
    interface AfterNewPlaceAdded : Serializable{
        fun placeAdded( placeId : Int, placeName : String)
    }

    /**
     * Only a RESULT_OK for request 2002 acts: it clears the search and passes the returned placeId
     * and placeName to the host. Non-OK results go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode){

                2002 -> {
                    clearSearch()
                    val placeId = data!!.getIntExtra("placeId" , -1)
                    val placeName = data!!.getStringExtra("placeName")
                    afterNewPlaceAdded.placeAdded(placeId ,placeName!! )
                }
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        Tools.showKeyBoard(requireContext() , requireView().findViewById<TextInputEditText>(R.id.edtSearch) )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Stops a pending search so it cannot reach requireView after the view is gone.
        searchJob?.cancel()
        super.onDestroyView()
    }
}
