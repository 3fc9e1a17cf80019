/*
 * Lets the user build an ordered list of tour places by searching places by name and turning
 * picked results into removable chips, then hands the list back to the calling screen. The
 * selection lives in tour_places, seeded from saved state or from the launching intent's extras,
 * and is drawn as one chip per entry. Each keystroke launches a coroutine that calls
 * api.searchPlaces and refills the places list shown by the adapter. Tapping a result appends a
 * PartialPlace and a chip, and a chip's close icon removes both. Every chip's tag holds its index
 * in tour_places, which removal depends on and renumbers; the OK menu item returns the list under
 * the same key it arrived with.
 */
package org.selleza.mobapp.tours.addtour

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.PlaceSearchResult
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.SearchedPlacesRvAdapter

class PickTourPlaces : HelperToolbarAct() {
    val api: IServices = RetrofitConn.API
    /**
     * Cancelled in onDestroy, so a search still in flight stops before it can touch views of a
     * destroyed activity.
     */
    private val uiScope = MainScope()
    /**
     * Holds only the newest search; each text change cancels it before starting another, so
     * results from an older query never overwrite newer ones.
     */
    private var searchJob: Job? = null

    /**
     * This same instance is handed to the adapter and is only cleared and refilled in place, never
     * replaced.
     */
    lateinit var places: ArrayList<PlaceSearchResult>
    lateinit var places_adapter: SearchedPlacesRvAdapter
    /**
     * Order matters: chip tags are positions in this list.
     */
    var tour_places = ArrayList<PartialPlace>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_tour_places)
        showActionBar()
        // Saved state wins over the intent extras, so rotating the screen keeps removals and
        // additions instead of resetting to what the caller passed.
        if (savedInstanceState != null) {
            tour_places =
                savedInstanceState.getSerializable("ActAddTour.TOUR_PLACES") as ArrayList<PartialPlace>
            generatePlaceChips()
        }
        if (savedInstanceState == null) {
            initVals()
        }
        // Must exist before createSearchAdapter, which captures this instance.
        places = ArrayList<PlaceSearchResult>()
        createSearchAdapter()
        initSearch()

    }

    /**
     * PartialPlace does not override equals, so indexOf matches by identity and each entry gets
     * its own position as its tag even when names repeat.
     */
    private fun generatePlaceChips() {
        for (place in tour_places) {
            val chip = Chip(this)
            chip.id = place.placeId
            chip.tag = tour_places.indexOf(place)
            chip.text = place.placeName
            chip.isCloseIconVisible = true
            chip.isCheckable = false
            chip.setOnCloseIconClickListener (chipClickListener)
            findViewById<ChipGroup>(R.id.places_chips).addView(chip)
        }
        // With an empty list the group keeps whatever visibility the layout gives it.
        if (tour_places.size > 0) {
            findViewById<ChipGroup>(R.id.places_chips).visibility = View.VISIBLE
        }
    }

    private fun submitTourPlaces() {
        showNavProgress()
        val intent = Intent()
        // Same key the caller used for the extras, so the caller can read the edited list back.
        intent.putExtra("ActAddTour.TOUR_PLACES", tour_places)
        setResult(Activity.RESULT_OK, intent)
        finish()
        hideNavProgress()
    }

    /**
     * With no extras, tour_places stays the empty list and no chips are drawn.
     */
    private fun initVals() {
        val bundle = intent.extras
        if (bundle != null) {
            tour_places =
                bundle.getSerializable("ActAddTour.TOUR_PLACES") as ArrayList<PartialPlace>
        }
        generatePlaceChips()
    }

    private fun clearSearch() {
        // Emptying the text fires onTextChanged, whose coroutine clears the results through
        // hidePlacesRv.
        findViewById<TextInputEditText>(R.id.edtSearch).setText("")
        findViewById<LinearLayout>(R.id.selected_chips).visibility = View.VISIBLE

    }

    /**
     * Empties the shared list and pushes it to the adapter, then shows the selected chips again.
     */
    fun hidePlacesRv() {
        places.clear()
        places_adapter.changeData( places)
        findViewById<LinearLayout>(R.id.selected_chips).visibility = View.VISIBLE
    }

    private fun createSearchAdapter() {
        places_adapter = SearchedPlacesRvAdapter(places, placeResClicks)
        val rv = findViewById<RecyclerView>(R.id.places_rv)
        rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv.adapter = places_adapter
    }

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("ActAddTour.TOUR_PLACES", tour_places)
    }

    private fun initSearch() {
        // While the search field has focus the clear icon is shown and the chips area is hidden to
        // leave room for results.
        findViewById<TextInputEditText>(R.id.edtSearch).onFocusChangeListener =
            View.OnFocusChangeListener { view, isFocused ->
                if (isFocused) {
                    findViewById<TextInputLayout>(R.id.outlinedSearch).isEndIconVisible = true
                    findViewById<LinearLayout>(R.id.selected_chips).visibility = View.GONE

                }
            }
        findViewById<TextInputEditText>(R.id.edtSearch).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                // The coroutine reads the field itself rather than s, so it sees the text as it is
                // when the coroutine runs.
                uiScope.launch(Dispatchers.Main) {
                    searchJob?.cancel()
                    val placeName = findViewById<TextInputEditText>(R.id.edtSearch).text.toString()
                    findViewById<LinearLayout>(R.id.no_item_found).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.selected_chips).visibility = View.GONE
                    // Empty text clears the results. A single character, e.g. "a", matches neither
                    // branch, so earlier results stay on screen; "ab" starts a query.
                    if (placeName.isEmpty()) {
                        hidePlacesRv()
                    }
                    if (placeName.isNotEmpty() && placeName.length > 1 ) {
                        searchJob = uiScope.launch(Dispatchers.Main) {
                            try {
                                val found = api.searchPlaces(placeName).placesFound
                                places.clear()
                                places.addAll(found)
                                places_adapter.changeData(places)
                                if (places.isNotEmpty()) {
                                    findViewById<LinearLayout>(R.id.no_item_found).visibility =
                                        View.GONE
                                } else {
                                    findViewById<LinearLayout>(R.id.no_item_found).visibility =
                                        View.VISIBLE
                                }
                            } catch (ex: Exception) {
                                // A cancelled search, replaced by a newer keystroke, must not be
                                // treated as a failure that clears the list and shows "no item
                                // found".
                                if (ex is CancellationException) throw ex
                                println(ex.message)
                                places.clear()
                                places_adapter.changeData(places)
                                findViewById<LinearLayout>(R.id.no_item_found).visibility =
                                    View.VISIBLE
                            }
                        }

                    }
                }

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })



        // Hidden until the field gains focus.
        findViewById<TextInputLayout>(R.id.outlinedSearch).isEndIconVisible = false
        findViewById<TextInputLayout>(R.id.outlinedSearch).setEndIconOnClickListener {
            clearSearch()
        }

    }

    private val chipClickListener: View.OnClickListener = View.OnClickListener {
        // The tag is the chip's index in tour_places. Example: chips tagged 0, 1, 2 for A, B, C;
        // closing B removes index 1, leaving [A, C], and the loop below turns C's tag from 2 into
        // 1.
        val removedIndex = Integer.parseInt(it.tag.toString())
        tour_places.removeAt (removedIndex)

        val chipGroup = findViewById<ChipGroup>(R.id.places_chips)
        chipGroup.removeView(it)
        // Keep the remaining chips' tags in sync with their positions in tour_places
        for (i in 0 until chipGroup.childCount) {
            val child = chipGroup.getChildAt(i)
            val tag = child.tag
            if (tag is Int && tag > removedIndex) {
                child.tag = tag - 1
            }
        }
    }
    /**
     * pos indexes the places list the adapter displays. Picking the same result twice adds a
     * second entry and a second chip with the same view id.
     */
    val placeResClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {

            // Add chip to chips
            addPlaceChip(places[pos].id , places[pos].locName)

        }

    }

    /**
     * The tag is taken after the add, so it equals the new last index. Clearing the search text
     * then runs the text watcher, which empties the result list.
     */
    private fun addPlaceChip(placeId:Int, placeName : String) {
        val chip =Chip(this)
        val place = PartialPlace (placeId, placeName)
        tour_places.add(place)
        chip.id = placeId
        chip.text = placeName
        chip.isCloseIconVisible = true
        chip.isCheckable = false
        chip.setOnCloseIconClickListener(chipClickListener)
        chip.tag = tour_places.indexOf(place)
        findViewById<ChipGroup>(R.id.places_chips).addView(chip)
        findViewById<TextInputEditText>(R.id.edtSearch).setText("")
        findViewById<LinearLayout>(R.id.selected_chips).visibility = View.VISIBLE
    }



    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_ok, menu)
        // Keeps the menu in mnu, a member inherited from HelperToolbarAct.
        mnu = menu!!
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the OK item is handled here; every item still passes to the base class.
            R.id.mnuOk -> submitTourPlaces()

        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Serializable so the list can travel through a Bundle or Intent with putSerializable;
     * equality is by identity.
     */
    class PartialPlace (val placeId : Int, val placeName:String): Serializable
}
