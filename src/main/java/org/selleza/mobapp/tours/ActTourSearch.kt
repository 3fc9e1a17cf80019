/*
 * Lets the user build tour search filters and hands them back to the screen that opened it. Filter
 * values live in inputs (place or city ids, record type, start date) and the matching chip labels
 * in inputTexts, both keyed by the companion constants. Both are seeded from the launching intent
 * and written back as JSON strings when the toolbar apply button is pressed. Typing in the
 * general, departure or destination field launches a main-thread coroutine that waits a second,
 * queries the place-search API and fills one shared results list. The departCityOnly and
 * destCityOnly flags record which field is being searched, and searchSeq lets late responses be
 * dropped; picking a result stores its id, shows a removable chip and resets the search UI.
 */
package org.selleza.mobapp.tours

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.JalaliCalendar
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.PlaceSearchResult
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.SearchedPlacesRvAdapter
import org.selleza.mobapp.ui.main.SearchFragment
import org.selleza.mobapp.utils.Tools
import org.json.JSONObject

/**
 * Registered with the date picker as its OnDateSetListener, so a confirmed date arrives in
 * onDateSet.
 */
class ActTourSearch : HelperToolbarAct(), SearchFragment.SearchResultClick,
    DatePickerDialog.OnDateSetListener {
    /**
     * Filter values returned to the caller, keyed by DATE, DEPART_CITY, DEST_CITY, GEN_SEARCH_ID
     * and GEN_SEARCH_RECORD_TYPE; it must be assigned in initAct before any chip, result or date
     * handler touches it.
     */
    lateinit var inputs: JSONObject
    /**
     * Human-readable chip labels under the same keys as inputs, used by initChips to restore chips
     * when the screen reopens with earlier filters.
     */
    lateinit var inputTexts: JSONObject
    var filter: Int = -1;
    /**
     * Rebuilt from scratch by setFiltersResult and sent back as the summary label.
     */
    var filters_label = ""
    /**
     * Built once in initPicker and reused on every tap of the start date button.
     */
    private var dpdStart: DatePickerDialog? = null
    /**
     * Receives the picked date in onDateSet; its time is what goes into inputs under DATE.
     */
    private val calendarStart = JalaliCalendar.getInstance()
    private var calendarTypeDate = DatePickerDialog.Type.JALALI
    lateinit var searchResult: PlaceSearchResult
    /**
     * Set by whichever field's watcher fired last; both false means the general field. Both
     * asyncSearch and onItemClick read these flags to choose the section, result list and chip.
     */
    var departCityOnly = false
    var destCityOnly = false
    /**
     * Handles a tap on a result row, routing it to the departure, destination or general filter
     * according to the flags at tap time.
     */
    private val resultClicks: IClickableList = object : IClickableList {
        override fun onItemClick(pos: Int) {
            // The spinner stays visible until hideSearchResultUI hides it at the end of this
            // method.
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            searchResult = searchResultsAdapter.places[pos]
            val temp_search_txt = "" + searchResult!!.locName
            var txt = ""
            if (departCityOnly) {
                // Only the id is stored here; the label lives on the chip and is copied into
                // inputTexts when the user applies.
                inputs.put(DEPART_CITY, searchResult.id);
                txt = "شهر مبدا: ${searchResult!!.locName}"
                findViewById<Chip>(R.id.depart_search_chip).text = txt
                findViewById<Chip>(R.id.depart_search_chip).visibility = View.VISIBLE
                Tools.hideKeyBoard(this@ActTourSearch, findViewById<TextInputEditText>(R.id.search_depart))
                // Clearing the field fires its TextWatcher with empty text, which after the delay
                // in asyncSearch resets the search UI again.
                findViewById<TextInputEditText>(R.id.search_depart).text?.clear()
            } else if (destCityOnly) {
                inputs.put(DEST_CITY, searchResult.id);
                txt = "شهر مقصد: ${searchResult!!.locName}"
                findViewById<Chip>(R.id.dest_search_chip).text = txt
                findViewById<Chip>(R.id.dest_search_chip).visibility = View.VISIBLE
                Tools.hideKeyBoard(this@ActTourSearch, findViewById<TextInputEditText>(R.id.search_destination))
                findViewById<TextInputEditText>(R.id.search_destination).text?.clear()
            } else {
                // The general search stores both the id and the record type, so the caller can
                // tell what kind of place was chosen.
                inputs.put(GEN_SEARCH_ID, searchResult!!.id);
                inputs.put(GEN_SEARCH_RECORD_TYPE, searchResult!!.recordType);
                txt = "تورهای $temp_search_txt"
                findViewById<Chip>(R.id.gen_search_chip).text = txt
                findViewById<Chip>(R.id.gen_search_chip).visibility = View.VISIBLE
                Tools.hideKeyBoard(this@ActTourSearch, findViewById<TextInputEditText>(R.id.search))
                findViewById<TextInputEditText>(R.id.search).text?.clear()
            }
            // Also bumps searchSeq, so a response still in flight for this field is discarded
            // instead of refilling the list.
            hideSearchResultUI()
        }

    }

    /**
     * Left empty; taps on results are handled by resultClicks through the adapter.
     */
    override fun onClick(p: PlaceSearchResult) {
    }

    override fun getAlsoSearchUser(): Int = 0

    private lateinit var searchResultsAdapter: SearchedPlacesRvAdapter
    private var searchSeq = 0

    /**
     * Order matters: the layout must be set before any findViewById, inputs must exist before the
     * chips are wired, and the adapter must exist before the watchers can feed it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_tour_search)
        showActionBar()
        changeTitle("")
        initAct()
        createAdapter()
        initSearch()
        initPicker()
    }

    /**
     * Reads the filters passed in by the caller; a blank FILTERS string starts both JSON objects
     * empty.
     */
    private fun initAct() {
        val extras = intent.extras
        if (extras != null) {
            val filter_inputs = extras.getString(ActTourSearch.FILTERS)
            val filter_inputs_test = extras.getString(ActTourSearch.FILTER_TEXTS)

            // A non-blank FILTERS value also requires FILTER_TEXTS to be present, because both are
            // parsed together.
            if (!filter_inputs!!.isBlank()) {
                inputs = JSONObject(filter_inputs)
                inputTexts = JSONObject(filter_inputs_test!!)
            } else {
                inputs = JSONObject()
                inputTexts = JSONObject()
            }
            // Chip wiring and restoring only happen when the intent carries extras.
            initChips()
        }
    }

    /**
     * Each close icon removes its key from both inputs and inputTexts, so setFiltersResult no
     * longer sends that filter; afterwards, chips with a saved label are shown again.
     */
    private fun initChips() {
        findViewById<Chip>(R.id.date_chip).setOnCloseIconClickListener {
            inputs.remove(DATE);
            inputTexts.remove(DATE)
            findViewById<Chip>(R.id.date_chip).text = ""
            findViewById<Chip>(R.id.date_chip).visibility = View.GONE

        }
        findViewById<Chip>(R.id.depart_search_chip).setOnCloseIconClickListener {
            inputs.remove(DEPART_CITY);
            inputTexts.remove(DEPART_CITY)
            findViewById<Chip>(R.id.depart_search_chip).text = ""
            findViewById<Chip>(R.id.depart_search_chip).visibility = View.GONE
        }
        findViewById<Chip>(R.id.dest_search_chip).setOnCloseIconClickListener {
            inputs.remove(DEST_CITY);
            inputTexts.remove(DEST_CITY)
            findViewById<Chip>(R.id.dest_search_chip).text = ""
            findViewById<Chip>(R.id.dest_search_chip).visibility = View.GONE
        }
        findViewById<Chip>(R.id.gen_search_chip).setOnCloseIconClickListener {
            // The general chip carries two values, so closing it removes both the id and the
            // record type.
            inputs.remove(GEN_SEARCH_ID);inputTexts.remove(GEN_SEARCH_ID)
            inputs.remove(GEN_SEARCH_RECORD_TYPE);inputTexts.remove(GEN_SEARCH_RECORD_TYPE)
            findViewById<Chip>(R.id.gen_search_chip).text = ""
            findViewById<Chip>(R.id.gen_search_chip).visibility = View.GONE
        }

        if (inputTexts.has(DEPART_CITY)) {
            findViewById<Chip>(R.id.depart_search_chip).text = inputTexts.get(DEPART_CITY).toString()
            findViewById<Chip>(R.id.depart_search_chip).visibility = View.VISIBLE
        }
        if (inputTexts.has(DEST_CITY)) {
            findViewById<Chip>(R.id.dest_search_chip).text = inputTexts.get(DEST_CITY).toString()
            findViewById<Chip>(R.id.dest_search_chip).visibility = View.VISIBLE
        }
        if (inputTexts.has(DATE)) {
            findViewById<Chip>(R.id.date_chip).text = inputTexts.get(DATE).toString()
            findViewById<Chip>(R.id.date_chip).visibility = View.VISIBLE
        }
        // The general chip's label is saved under GEN_SEARCH_ID, not under the record type key.
        if (inputTexts.has(GEN_SEARCH_ID)) {
            findViewById<Chip>(R.id.gen_search_chip).text = inputTexts.get(GEN_SEARCH_ID).toString()
            findViewById<Chip>(R.id.gen_search_chip).visibility = View.VISIBLE
        }
    }

    private fun initPicker() {
        dpdStart = initCal()
        findViewById<MaterialButton>(R.id.startDate).setOnClickListener {
            dpdStart!!.show(supportFragmentManager, "DatePickerDialog")
        }

    }

    /**
     * The picker calls this with the month in Calendar numbering, the same numbering initCal
     * passes in.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Kotlin's indexed set maps to Calendar.set(year, month, day, hour, minute), so the picked
        // day is stored at 00:00; seconds and milliseconds keep whatever calendarStart already
        // held.
        calendarStart[year, monthOfYear, dayOfMonth, 0] = 0
        // Only the Date goes into inputs here; the chip label reaches inputTexts when the user
        // applies.
        inputs.put(DATE, calendarStart.time);
        findViewById<Chip>(R.id.date_chip).text =
            "از تاریخ: " + Tools.formatPersianDate(calendarStart.time,this)
        findViewById<Chip>(R.id.date_chip).visibility = View.VISIBLE
    }

    /**
     * Builds a picker that opens on today's date in the Jalali calendar, with its scroll direction
     * chosen by the library's version.
     */
    private fun initCal(): DatePickerDialog {
        val cal = JalaliCalendar.getInstance()
        val dpd = DatePickerDialog.newInstance(
            calendarTypeDate,
            this,
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DAY_OF_MONTH]
        )
        if (dpd.version == DatePickerDialog.Version.VERSION_1) {
            dpd.scrollOrientation = DatePickerDialog.ScrollOrientation.HORIZONTAL
        } else {
            dpd.scrollOrientation = DatePickerDialog.ScrollOrientation.VERTICAL
        }
        // The font file must exist in assets, since createFromAsset fails when the asset cannot be
        // found.
        val typeface = Typeface.createFromAsset(this.assets, "IRANSansMobile(FaNum).ttf")
        dpd.setFont(typeface)
        dpd.setOkText(getString(R.string.dlg_btn_ok))
        dpd.setCancelText(getString(R.string.dlg_btn_cancel))
        return dpd
    }


    /**
     * Returns the screen to its idle layout: the results list is emptied and hidden, all four
     * sections are visible again, and searchSeq++ makes any in-flight response stale.
     */
    private fun hideSearchResultUI() {
        findViewById<RecyclerView>(R.id.results_rv).visibility = View.GONE
        searchSeq++
        searchResultsAdapter.changeData(arrayListOf<PlaceSearchResult>())
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.searchGeneralSection).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.searchCityOnlySection).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.searchDepartCitySection).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.dateSection).visibility = View.VISIBLE
    }

    /**
     * Each of the three fields sets the flags for its own mode and launches a new coroutine on
     * every change; asyncSearch sorts out which of those coroutines actually sends a request.
     */
    private fun initSearch() {
        findViewById<TextInputEditText>(R.id.search_depart).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, p2: Int, p3: Int) {
                    destCityOnly = false
                    departCityOnly = true
                    GlobalScope.launch(Dispatchers.Main) { asyncSearch(text.toString()) }
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

        // The clear icon empties the field, drops focus and the keyboard, and resets the results
        // at once, without waiting for the delay.
        findViewById<TextInputLayout>(R.id.search_depart_til).setEndIconOnClickListener {
            findViewById<TextInputEditText>(R.id.search_depart).text?.clear()
            findViewById<TextInputLayout>(R.id.search_depart_til).clearFocus()
            Tools.hideKeyBoard(this, findViewById<TextInputEditText>(R.id.search_depart))
            hideSearchResultUI()
        }
        findViewById<TextInputEditText>(R.id.search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, p2: Int, p3: Int) {
                destCityOnly = false
                departCityOnly = false
                GlobalScope.launch(Dispatchers.Main) { asyncSearch(text.toString()) }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        findViewById<TextInputLayout>(R.id.search_til).setEndIconOnClickListener {
            findViewById<TextInputEditText>(R.id.search).text?.clear()
            findViewById<TextInputLayout>(R.id.search_til).clearFocus()
            Tools.hideKeyBoard(this, findViewById<TextInputEditText>(R.id.search))
            hideSearchResultUI()
        }

        findViewById<TextInputEditText>(R.id.search_destination).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, p2: Int, p3: Int) {
                    destCityOnly = true
                    departCityOnly = false
                    GlobalScope.launch(Dispatchers.Main) { asyncSearch(text.toString()) }
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

        findViewById<TextInputLayout>(R.id.search_destination_til).setEndIconOnClickListener {
            findViewById<TextInputEditText>(R.id.search_destination).text?.clear()
            findViewById<TextInputLayout>(R.id.search_destination_til).clearFocus()
            Tools.hideKeyBoard(this, findViewById<TextInputEditText>(R.id.search_destination))
            hideSearchResultUI()
        }
    }

    /**
     * Debounced search for one snapshot of a field's text, run on the main dispatcher, so the
     * views and searchSeq are only touched from the main thread.
     */
    private suspend fun asyncSearch(textToSearch: String) {
        // One-second wait; a coroutine only sends a request if its text is still in the field when
        // the wait ends.
        delay(1 * 1000)
        // An empty field, such as after a clear or a picked result, just restores the idle layout.
        if (textToSearch.isEmpty()) {
            hideSearchResultUI()
            findViewById<RecyclerView>(R.id.results_rv).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            return
        }

        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.results_rv).visibility = View.VISIBLE
        // Only the section of the field being searched stays visible, so the results list appears
        // beneath it.
        if (destCityOnly) { //dest city
            findViewById<RelativeLayout>(R.id.searchGeneralSection).visibility = View.GONE
            findViewById<LinearLayout>(R.id.searchDepartCitySection).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.searchCityOnlySection).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.dateSection).visibility = View.GONE

        } else if (departCityOnly) {
            findViewById<RelativeLayout>(R.id.searchGeneralSection).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.searchCityOnlySection).visibility = View.GONE
            findViewById<LinearLayout>(R.id.searchDepartCitySection).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.dateSection).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.searchGeneralSection).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.searchCityOnlySection).visibility = View.GONE
            findViewById<LinearLayout>(R.id.searchDepartCitySection).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.dateSection).visibility = View.GONE
        }
        // A single character switches the sections but sends no request.
        if (textToSearch.length <= 1) {
            return
        }
        // Skip the request if the field changed while waiting
        var current = ""
        current = if (destCityOnly) {
            findViewById<TextInputEditText>(R.id.search_destination).text.toString()

        } else if (departCityOnly) {
            findViewById<TextInputEditText>(R.id.search_depart).text.toString()

        } else findViewById<TextInputEditText>(R.id.search).text.toString()

        // Example: typing "Te" and then "Teh" starts two coroutines; after a second the first sees
        // "Te" against "Teh" and returns, and only the second sends a request.
        if (textToSearch != current) return
        // Numbers this request; hideSearchResultUI or a newer request raises the counter past it.
        val seq = ++searchSeq
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        try {
            val r = RetrofitConn.getAPI()
            val resp = r.searchPlaces(textToSearch)
            // Example: request 3 is in flight, the user picks a result, hideSearchResultUI raises
            // searchSeq to 4, so the reply for 3 is ignored.
            if (seq != searchSeq) return
            val result: ArrayList<PlaceSearchResult>
            // City fields show only the cities in the response, while the general field shows the
            // places.
            if (destCityOnly || departCityOnly) {
                result = resp.citiesFound

            } else result = resp.placesFound

            searchResultsAdapter.changeData(result)
            if (result.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.results_rv).visibility = View.VISIBLE
            } else {
                findViewById<RecyclerView>(R.id.results_rv).visibility = View.GONE
            }
        } catch (ee: Exception) {
            // Network and parsing errors are passed to the shared error handler instead of ending
            // the coroutine.
            ExceptionExcursion2.processError(this, ee)
        } finally {
            // Only the latest request hides the spinner, so an older failure cannot hide it while
            // a newer search is running.
            if (seq == searchSeq) {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        }
    }

    /**
     * The adapter starts empty and is shared by all three search fields; asyncSearch replaces its
     * data.
     */
    private fun createAdapter() {
        searchResultsAdapter =
            SearchedPlacesRvAdapter(
                arrayListOf<PlaceSearchResult>(), resultClicks
            )

        findViewById<RecyclerView>(R.id.results_rv).layoutManager =
            LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false
            )
        findViewById<RecyclerView>(R.id.results_rv).adapter = searchResultsAdapter
    }

    /**
     * Copies the current chip labels into inputTexts for every key present in inputs, builds a
     * space-separated summary label, and sets them all as the activity result.
     */
    private fun setFiltersResult() {
        filters_label = ""

        if (inputs.has(GEN_SEARCH_ID)) {
            inputTexts.put(GEN_SEARCH_ID, findViewById<Chip>(R.id.gen_search_chip).text.toString())
            filters_label += "${findViewById<Chip>(R.id.gen_search_chip).text} "
        }

        if (inputs.has(DEPART_CITY)) {
            filters_label += "${findViewById<Chip>(R.id.depart_search_chip).text} "
            inputTexts.put(DEPART_CITY, findViewById<Chip>(R.id.depart_search_chip).text.toString())
        }
        if (inputs.has(DEST_CITY)) {
            filters_label += "${findViewById<Chip>(R.id.dest_search_chip).text} "
            inputTexts.put(DEST_CITY, findViewById<Chip>(R.id.dest_search_chip).text.toString())
        }

        if (inputs.has(DATE)) {

            filters_label += "${findViewById<Chip>(R.id.date_chip).text}"
            inputTexts.put(DATE, findViewById<Chip>(R.id.date_chip).text.toString())
        }

        // The result keys use the "ActTours." prefix, which differs from the FILTERS and
        // FILTER_TEXTS keys this screen reads on entry.
        intent.putExtra("ActTours.FILTERS_STR", inputs.toString())
        intent.putExtra("ActTours.FILTER_TEXTS", inputTexts.toString())
        intent.putExtra("ActTours.FILTERS_LABEL", filters_label)
        setResult(Activity.RESULT_OK, intent)
        // Asks for no transition animation when this screen closes.
        overridePendingTransition(0, 0)
    }

    //our toolbar menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Wires the apply button inside the menu item's action view.
        val inflater = menuInflater
        inflater.inflate(R.menu.mnu_apply_search_filters, menu)
        setMnu(menu)
        val myActionViewsearch = menu.findItem(R.id.action_apply_searc)
        // The menu item must declare an action view layout, otherwise this throws.
        val viewsearch = myActionViewsearch.actionView!!

        val btn_apply = viewsearch.findViewById<Button>(R.id.button)
        // The result is set before finish so the caller receives it.
        btn_apply.setOnClickListener {
            setFiltersResult()
            finish()

        }
        return true
    }

    /**
     * Keys for the inputs and inputTexts JSON; FILTERS and FILTER_TEXTS name the extras read in
     * initAct.
     */
    companion object {
        const val DATE = "startDateTime"
        const val DEPART_CITY = "departCity"
        const val DEST_CITY = "destCity"
        const val FILTERS = "ActTourSearch.FILTERS"
        const val FILTER_TEXTS = "ActTourSearch.FILTER_TEXTS"
        const val GEN_SEARCH_ID = "itemId"
        const val GEN_SEARCH_RECORD_TYPE = "itemType"
    }


}
