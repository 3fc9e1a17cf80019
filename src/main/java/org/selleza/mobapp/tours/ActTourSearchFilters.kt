/*
 * Builds tour search filters and returns them to the calling screen. Typing in the search box
 * starts a delayed network search, and the spinner's category decides whether cities, places or
 * users are listed. Tapping a result adds or replaces a closable chip that is keyed by that
 * category's tag and holds the result's id. A switch enables the tour-type radio buttons.
 * Applying, from the button or the menu, turns the chips and the tour type into a JSON string and
 * a label, sets them as the activity result and finishes.
 */
package org.selleza.mobapp.tours

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.PlaceSearchResult
import org.selleza.mobapp.network.PlaceSearchResultWebResponse
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.SearchedPlacesRvAdapter
import org.selleza.mobapp.ui.bottomSheetFragment.IDoAction
import org.selleza.mobapp.ui.main.SearchFragment
import org.selleza.mobapp.utils.Tools
import org.json.JSONObject

class ActTourSearchFilters : HelperToolbarAct(), SearchFragment.SearchResultClick {
    private lateinit var searchResultsAdapter: SearchedPlacesRvAdapter
    /**
     * Every keystroke's search runs in this one scope, which onDestroy cancels so that delayed
     * searches stop touching views after the activity is gone.
     */
    private val searchScope = MainScope()

    /**
     * Closes the screen at once with RESULT_OK and the tapped result's id, name and record type,
     * skipping the chip filters entirely.
     */
    override fun onClick(p: PlaceSearchResult) {
        val data = Intent()
        data.putExtra("placeId", p.id)
        data.putExtra("placeName", p.locName)
        data.putExtra("recordType", p.recordType)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * asyncSearch passes this value to searchPlacesAndUsers as its returnUsers argument.
     */
    override fun getAlsoSearchUser(): Int {
        return 1
    }

    var filter = -1
    /**
     * Its only effect is setting filter to 2; filter starts at -1.
     */
    private val onSetClick: IDoAction = object : IDoAction {
        override fun action() {
            filter = 2

        }
    }
    /**
     * Handed to the adapter in createAdapter; tapping a row turns it into a chip for the spinner's
     * current category.
     */
    private val resultClicks: IClickableList = object : IClickableList {
        override fun onItemClick(pos: Int) {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            // The spinner position is matched against the *_CODE constants, so those constants
            // must follow the spinner's item order.
            val type = findViewById<Spinner>(R.id.cat_spinner).selectedItemPosition

            // The chip text is the category label, a colon and the place name; for example,
            // category "City" with place "X" gives "City: X".
            val txtSearchFilter = "${findViewById<Spinner>(R.id.cat_spinner).selectedItem}: ${
                (searchResultsAdapter.places[pos] as PlaceSearchResult).locName}"

            // Any position outside 0 to 3 yields the empty tag, so all such chips share the key ""
            // and replace each other.
            val selectedTag = when (type){
                FILTER_DEPARTURE_CITY_CODE -> FILTER_DEPARTURE_CITY_TAG
                FILTER_EXPLORE_CITY_CODE -> FILTER_EXPLORE_CITY_TAG
                FILTER_TOUR_ATTRACTION_CODE -> FILTER_TOUR_ATTRACTION_TAG
                FILTER_TOUR_HOLDER_ID_CODE -> FILTER_TOUR_HOLDER_ID_TAG
                else -> ""
            }


            // The result's id becomes the chip's view id, which setFiltersResult later writes as
            // the filter value.
            addFilterChip(selectedTag, txtSearchFilter,
                (searchResultsAdapter.places[pos] as PlaceSearchResult).id
            )

            // Emptying the box fires onTextChanged, which starts an asyncSearch with "" that hides
            // the results again after its delay.
            clearSearch()
        } //onItemClick

    } //resultClicks df

    /**
     * The chip fades over 250 ms and leaves the group only when the animation ends, so a chip that
     * is still fading is included if filters are applied in that window.
     */
    private val chipClickListener = View.OnClickListener { chip ->
        val anim = AlphaAnimation(1.0f, 0.0f)
        anim.duration = 250
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                findViewById<ChipGroup>(R.id.filter_chips).removeView(chip)
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        chip.startAnimation(anim)                                                            // Start animation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_tour_search_filters)
        showActionBar()

        // The adapter must exist before initSearch, because text changes reach hideSearchResultUI,
        // which reads the lateinit adapter.
        createAdapter()
        initSearch()

        // setFiltersResult reads the radio buttons only while this switch is checked.
        findViewById<SwitchMaterial>(R.id.filter_tour_type).setOnCheckedChangeListener { view, isChecked ->
            if (isChecked)
                setChildrenEnable(findViewById<RadioGroup>(R.id.choices), true)
            else
                setChildrenEnable(findViewById<RadioGroup>(R.id.choices), false)
            Tools.hideKeyBoard(this, findViewById<TextInputEditText>(R.id.search))
        } //filter_tour_type

        // The apply button takes the same path as the mnu_apply_filters menu item.
        findViewById<MaterialButton>(R.id.res_result).setOnClickListener {
            setFiltersResult()
            finish()
        }
    } //onCreate

    override fun onDestroy() {
        // Cancelling here makes suspended searches throw CancellationException instead of updating
        // the layout.
        searchScope.cancel()
        super.onDestroy()
    }

    private fun clearSearch() {
        findViewById<TextInputEditText>(R.id.search).setText("")
        hideSearchResultUI()
    }

    private fun hideSearchResultUI() {
        findViewById<RecyclerView>(R.id.results_rv).visibility = View.GONE

        // The adapter gets an empty list, so stale rows do not appear the next time the list is
        // shown.
        searchResultsAdapter.changeData(ArrayList())
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<LinearLayout>(R.id.rest).visibility = View.VISIBLE
    }

    private fun initSearch() {

        findViewById<TextInputEditText>(R.id.search).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke launches its own coroutine and earlier ones are not cancelled;
                // asyncSearch debounces by checking after its delay whether the text is still
                // current.
                searchScope.launch(Dispatchers.Main) {
                    asyncSearch(s.toString())
                }

            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })

        // The end icon clears both the text and the results list.
        findViewById<TextInputLayout>(R.id.search_til).isEndIconVisible = true
        findViewById<TextInputLayout>(R.id.search_til).setEndIconOnClickListener {
            clearSearch()
        }
    } //initSearch

    /**
     * For example, typing "ab" and then "abc" within a second launches two searches: the "ab" one
     * wakes, sees the field reads "abc", and returns, so only "abc" is queried.
     */
    internal suspend fun asyncSearch(textToSearch: String) {
        // This hides the layout at once, so a one-character query returns below with the layout
        // still hidden and the old results untouched.
        findViewById<LinearLayout>(R.id.rest).visibility = View.GONE
        delay(1000)                                                            // wait for the user to stop typing

        // An empty query shows the rest layout again through hideSearchResultUI.
        if (textToSearch.isEmpty()) {
            hideSearchResultUI()
            findViewById<RecyclerView>(R.id.results_rv).visibility = View.GONE
            return
        }

        if (textToSearch.length <= 1) return                                  // search only if at least 2 characters

        if (textToSearch != findViewById<TextInputEditText>(R.id.search).text.toString()) return          // fast typing + delay + delay finished? --> then don't search now

        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

        try {
            val returnUsers: Int = getAlsoSearchUser()

            val searchApi: IServices = RetrofitConn.getAPI()

            // This suspending call runs on the main dispatcher that launched it.
            val searchResults: PlaceSearchResultWebResponse = searchApi.searchPlacesAndUsers(textToSearch, returnUsers)

            //removing junk results
            var indx = 0
            while (indx < searchResults.placesFound.size) {
                val rec = searchResults.placesFound[indx]
                if (rec.desc.startsWith("-") || rec.desc.startsWith(rec.locName)) {
                    searchResults.placesFound.remove(rec)
                    indx-- //stay on the same index after removal
                }
                indx++
            }


            val adapterData = ArrayList<PlaceSearchResult>()
            // Departure and explore both list cities; any other position leaves the list empty, so
            // the RecyclerView stays hidden.
            when (findViewById<Spinner>(R.id.cat_spinner).selectedItemPosition) {
                FILTER_DEPARTURE_CITY_CODE -> adapterData.addAll(searchResults.citiesFound)
                FILTER_EXPLORE_CITY_CODE -> adapterData.addAll(searchResults.citiesFound)
                FILTER_TOUR_ATTRACTION_CODE -> adapterData.addAll(searchResults.placesFound)
                FILTER_TOUR_HOLDER_ID_CODE -> adapterData.addAll(searchResults.usersFound)
            }

            searchResultsAdapter.changeData(adapterData)

            if (adapterData.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.results_rv).visibility = View.VISIBLE
            } else {
                findViewById<RecyclerView>(R.id.results_rv).visibility = View.GONE
            }
        }catch (ex:Exception){
            // Cancellation is rethrown so that a search cancelled by onDestroy ends quietly
            // instead of being reported as an error.
            if (ex is CancellationException) throw ex
            ExceptionExcursion2.processError(this, ex)
        } finally {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rest).visibility = View.GONE
        }
    } //asyncSearch

    private fun createAdapter() {
        searchResultsAdapter = SearchedPlacesRvAdapter(ArrayList(), resultClicks)

        findViewById<RecyclerView>(R.id.results_rv).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.results_rv).adapter = searchResultsAdapter

    }

    /**
     * Keeps one chip per tag. A chip with the same tag gets the new id and text and a toast is
     * shown; otherwise a new closable, non-checkable chip is added.
     */
    private fun addFilterChip(dbColumnName: String, chipText: String, itemId: Int) {
        var needNew = true

        //  Reset the chip if it already exists
        for (chipNum in 0 until findViewById<ChipGroup>(R.id.filter_chips).childCount) {
            if (findViewById<ChipGroup>(R.id.filter_chips).getChildAt(chipNum).tag == dbColumnName) {
                needNew = false
                Tools.showToast(this, "chip exists")
                findViewById<ChipGroup>(R.id.filter_chips).getChildAt(chipNum).id = itemId
                (findViewById<ChipGroup>(R.id.filter_chips).getChildAt(chipNum) as Chip).text = chipText
                break
            }
        }

        //Create new chip if necessary
        if (needNew) {
            val aChip = Chip(this)
            aChip.id = itemId
            aChip.text = chipText
            aChip.tag = dbColumnName //used as the filter key in setFiltersResult
            aChip.isCloseIconVisible = true
            aChip.isCheckable = false

            aChip.setOnCloseIconClickListener(chipClickListener)
            findViewById<ChipGroup>(R.id.filter_chips).addView(aChip)
        }
    }

    /**
     * Enables or disables every direct child of the group.
     */
    private fun setChildrenEnable(parent: RadioGroup, enable: Boolean) {
        for (i in 0 until parent.childCount) {
            parent.getChildAt(i).setEnabled(enable)
        }
    }

    /**
     * Maps each chip's tag to its view id in the JSON object, for example a departure chip with id
     * 12 gives {"fk_departureCityId":12}. The label joins the chip texts, each followed by a
     * separator. With the switch on, the first radio button adds "(4,3)" and the second adds
     * "(2,1)" under tourType; if neither is checked, nothing is added. The result is set on the
     * activity's own intent, and callers finish afterwards.
     */
    private fun setFiltersResult() {
        var jsonStr = JSONObject()

        var setLabel = ""
        for (chipNum in 0 until findViewById<ChipGroup>(R.id.filter_chips).childCount) {
            jsonStr.put(findViewById<ChipGroup>(R.id.filter_chips).getChildAt(chipNum).tag.toString(), findViewById<ChipGroup>(R.id.filter_chips).getChildAt(chipNum).id)
            setLabel += (findViewById<ChipGroup>(R.id.filter_chips).getChildAt(chipNum) as Chip).text.toString() + "، "
        }

        if (findViewById<SwitchMaterial>(R.id.filter_tour_type).isChecked) {
            if ((findViewById<RadioGroup>(R.id.choices).getChildAt(0) as RadioButton).isChecked) {
                jsonStr.put(FILTER_TOUR_TYPE_TAG, "(4,3)")
                setLabel += "تور " + getString(R.string.private_tour)
            } else if ((findViewById<RadioGroup>(R.id.choices).getChildAt(1) as RadioButton).isChecked) {
                jsonStr.put(FILTER_TOUR_TYPE_TAG, "(2,1)")
                setLabel += "تور " + getString(R.string.public_tour)
            }
        }

        // The caller reads the filters and the label back under these extra keys.
        intent.putExtra("ActTours.FILTERS_STR", jsonStr.toString())
        intent.putExtra("ActTours.FILTERS_LABEL", setLabel)
        setResult(RESULT_OK, intent)
        // Zero resources turn off the transition for the finish that follows.
        overridePendingTransition(0, 0)
    }//setFiltersResult

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.mnu_apply_search_filters, menu)

        setMnu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the apply item as handled; other items go to the superclass.
        return if (item.itemId == R.id.mnu_apply_filters) {
            setFiltersResult()
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    /**
     * The CODE values are spinner positions and the TAG values are the JSON keys for the filters.
     */
    companion object {
        const val FILTER_DEPARTURE_CITY_CODE = 0
        const val FILTER_EXPLORE_CITY_CODE = 1
        const val FILTER_TOUR_ATTRACTION_CODE = 2
        const val FILTER_TOUR_HOLDER_ID_CODE = 3
        const val FILTER_TOUR_TYPE_CODE = 4

        const val FILTER_DEPARTURE_CITY_TAG = "fk_departureCityId"
        const val FILTER_EXPLORE_CITY_TAG = "toExploreCityId"
        const val FILTER_TOUR_ATTRACTION_TAG = "tourAttractionId"
        const val FILTER_TOUR_HOLDER_ID_TAG = "fk_tourHolderDBId"
        const val FILTER_TOUR_TYPE_TAG = "tourType"

    }

}
