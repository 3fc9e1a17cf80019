/*
 * Lets the user search countries by name and returns the chosen one to the activity that started
 * it. onCreate sets up the layout, the results adapter and a text watcher on the search field.
 * Each text change cancels the previous search job and launches asyncSearch on the main thread.
 * asyncSearch waits, drops short or stale text, queries the API, loads the adapter and toggles the
 * list and empty-state views. Tapping a result sets RESULT_OK with the country's id and name and
 * finishes.
 */
package org.selleza.mobapp.ui.addPlace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.Country
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.SearchedCountriesRvAdapter

class ActSearchCountry : HelperToolbarAct() {

    private lateinit var countriesAdapter:SearchedCountriesRvAdapter
    /**
     * GlobalScope is not tied to this activity, so this job is replaced on each keystroke and
     * cancelled in onDestroy, which stops a pending search from touching views after destruction.
     */
    private var searchJob: Job? = null


     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_search_country)
         showActionBar()
         // The adapter must exist before the watcher is attached, because asyncSearch calls
         // changeData on the lateinit countriesAdapter.
         createCountryAdapter()
         initSearch()
     }

    override fun onDestroy() {
        searchJob?.cancel()
        super.onDestroy()
    }
    private fun createCountryAdapter() {

        // The adapter starts with no items, and search results replace them through changeData.
        val countries = ArrayList<Country>()

        // countryResultClicks is initialised during construction, before onCreate runs, so it is
        // already set here.
        countriesAdapter = SearchedCountriesRvAdapter(countries, countryResultClicks)
        findViewById<RecyclerView>(R.id.countries_rv).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.countries_rv).adapter =
            countriesAdapter
    }

    private fun initSearch() {


        findViewById<TextInputEditText>(R.id.edtSearch).addTextChangedListener(object:
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke starts its own coroutine and cancels the previous one, and
                // asyncSearch discards outdated text itself. Dispatchers.Main is needed because
                // asyncSearch touches views.
                searchJob?.cancel()
                searchJob = GlobalScope.launch(Dispatchers.Main) {
                    asyncSearch(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) { }
        })
    }

    suspend fun asyncSearch(textToSearch:String){

        // Debounce: only search if the text is unchanged after the pause
        delay(1000)

        // The length check also covers empty text. For example, "a" hides both the list and the
        // no-results label, while "ab" goes on to the next check.
        if (textToSearch.isEmpty() || textToSearch.length <= 1) {
            findViewById<RecyclerView>(R.id.countries_rv).visibility = View.GONE
            findViewById<TextView>(R.id.no_more_items).visibility = View.GONE
            return
        } else if (textToSearch != findViewById<TextInputEditText>(R.id.edtSearch).text.toString()) {
            return
        }

        // The spinner appears only after both checks pass, and the finally block hides it on every
        // exit, including cancellation.
        findViewById<ProgressBar>(R.id.prgBar).visibility = View.VISIBLE

        try {

            try {
                val api = RetrofitConn.Factory.getAPI()
                val result = api.searchCountry(textToSearch)
                val countriesList = result.countries
                countriesAdapter.changeData(countriesList)

                // An empty result hides the list and shows the no_more_items label instead.
                if (countriesList.size > 0) {
                    findViewById<RecyclerView>(R.id.countries_rv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.no_more_items).visibility = View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.countries_rv).visibility = View.GONE
                    findViewById<TextView>(R.id.no_more_items).visibility = View.VISIBLE
                }

            } catch (e: java.lang.Exception) {
                // Cancellation is rethrown so that a search cancelled by a later keystroke is not
                // reported as an error.
                if (e is CancellationException) throw e
                println("Error: ${e.message}")
                ExceptionExcursion2.processError(this, e)
            }

        }finally {
            findViewById<ProgressBar>(R.id.prgBar).visibility = View.GONE
        }
    }

    private val countryResultClicks: IClickableList = object : IClickableList {
        override fun onItemClick(position: Int) {

            // The position is resolved against the adapter's current items when the user clicks.
            val item = countriesAdapter.items
            val countryId = item[position].countryId
            val countryName = item[position].countryName

            val intent = Intent()
            // The starting activity gets the selection under the keys countryId and countryName,
            // together with RESULT_OK.
            intent.putExtra("countryId", countryId)
            intent.putExtra("countryName", countryName)
            setResult(Activity.RESULT_OK, intent)

            finish()
        }
    }

}
