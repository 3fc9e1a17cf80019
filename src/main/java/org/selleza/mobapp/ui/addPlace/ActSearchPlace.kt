/*
 * Lets the user type a place name, runs a place search as the text changes, and lists the merged
 * results through SearchedPlacesRvAdapter. The places list is shared with the adapter, and every
 * change to it is pushed with changeData. Tapping a result, or returning OK with request code
 * 2002, passes the place id and name to setPlace. setPlace sends them back to the caller as
 * RESULT_OK and closes the screen.
 */
package org.selleza.mobapp.ui.addPlace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.activity_act_search_place.*

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.PlaceSearchResult
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.SearchedPlacesRvAdapter
import org.selleza.mobapp.utils.Tools

class ActSearchPlace : HelperToolbarAct() {
    lateinit var places_adapter: SearchedPlacesRvAdapter
    lateinit var places: ArrayList<PlaceSearchResult>
    private var mView: View? = null
    val api: IServices = RetrofitConn.Factory.getAPI()
    /**
     * Maps a tapped row position into the current places list, so positions must match what the
     * adapter was last given.
     */
    val placeResClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {
            val id = places[pos].id
            setPlace(id,places[pos].locName)

        }
    }

    /**
     * The adapter must exist before initSearch, because the search callbacks write into places and
     * call places_adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_search_place)
        showActionBar()
        places = arrayListOf()
        createSearchAdapter()

        initSearch()
        initGotoAddplace()

        edtSearch.requestFocus()




    }

    /**
     * Only an OK result with request code 2002 is handled here; -1 is used as the id if the extra
     * is absent, and a missing name throws at name!!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode == Activity.RESULT_OK -> {
                // result of the add-new-place screen
                if (requestCode == 2002) {
                    val id = data!!.getIntExtra("placeId",-1)
                    val name = data!!.getStringExtra("placeName")

                    setPlace(id,name!!)

                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initGotoAddplace() {
        gotoAddPlace.setOnClickListener {
            // Passes -1 and the text typed so far to the add-place screen.
            Tools.openAddNewPlaceAct(this,-1,edtSearch.text.toString())
        }
    }

    private fun clearSearch() {
        edtSearch.setText("")
    }

    /**
     * Clears the shared list in place and pushes it to the adapter, so the list shows no rows.
     */
    internal fun hidePlacesRv() {
        places.clear()
        places_adapter.changeData(places)
    }

    private fun createSearchAdapter() {
        places_adapter = SearchedPlacesRvAdapter(places, placeResClicks)
        places_rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        places_rv.adapter = places_adapter
    }

    private fun initSearch() {
        edtSearch.setOnFocusChangeListener { _, f ->
            if (f) {
                // The end icon starts hidden (see below) and appears once the field first gains
                // focus; losing focus does not hide it.
                outlinedSearch.isEndIconVisible = true
            }

        }
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                GlobalScope.launch(Dispatchers.Main) {
                    var search = edtSearch.text.toString()
                    // The "nothing found" label is hidden on every keystroke and shown again only
                    // when a finished search comes back empty.
                    no_item_found.visibility = View.GONE
                    if (search.isEmpty()) {
                        hidePlacesRv()

                    }
                    // A search runs only for two or more characters: "a" sends nothing and leaves
                    // the old rows, "ab" searches.
                    if (search.isNotEmpty() && search.length > 1) {
                        GlobalScope.launch(Dispatchers.Main) {
                            try {
                                val found = arrayListOf<PlaceSearchResult>()
                                // Results are merged in a fixed order: places, then cities,
                                // provinces and countries.
                                found.addAll(api.searchPlaces(search).placesFound)
                                found.addAll(api.searchPlaces(search).citiesFound)
                                found.addAll(api.searchPlaces(search).provincesFound)
                                found.addAll(api.searchPlaces(search).countriesFound)

                                // Drops the response if the text changed while it was loading, so
                                // a slow reply for "ab" cannot replace rows already shown for
                                // "abc".
                                if (search != edtSearch.text.toString()) return@launch
                                places.clear()
                                places.addAll(found)
                                places_adapter.changeData(places)
                                no_item_found.visibility = if (places.isNotEmpty()) View.GONE else View.VISIBLE

                            } catch (e :Exception){
                                println(e.message)
                            }

                        }

                    }
                }

            }

        })

        outlinedSearch.isEndIconVisible = false

        // Clearing the text fires onTextChanged with an empty string, which empties the list
        // through hidePlacesRv.
        outlinedSearch.setEndIconOnClickListener {
            clearSearch()
        }
    }

    /**
     * Shared exit for a tapped result and for a newly added place.
     */
    fun setPlace(placeId: Int, placeName: String) {
        var intent = Intent()
        intent.putExtra("placeId", placeId)
        intent.putExtra("placeName", placeName)

        setResult(Activity.RESULT_OK, intent)
        finish()

    }
}
