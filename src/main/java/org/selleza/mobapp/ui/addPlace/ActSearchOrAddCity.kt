/*
 * Lets the user pick a city from server search results, or create a new city, and returns the
 * chosen city's id, name and country to the calling activity as the result. Two layout sections
 * swap places. The search section runs a one-second delayed query after each keystroke and fills a
 * RecyclerView. The add section collects a city name and a province, which is picked in
 * ActSearchProvince and stored in the province field's tag, then posts it. The activeLayout field,
 * the OK menu item and the province tag have to stay in step, and they survive recreation through
 * the saved-state bundle.
 */
package org.selleza.mobapp.ui.addPlace

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.CitySearchResult
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.AddCityInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.SearchedCitiesRvAdapter
import org.selleza.mobapp.utils.Tools

class ActSearchOrAddCity : HelperToolbarAct() {


	private lateinit var citiesAdapter: SearchedCitiesRvAdapter
	/**
	 * Tracks which of the two sections is on screen. The home button, onCreate's restore step and
	 * onSaveInstanceState all branch on it.
	 */
	private var activeLayout: String = SEARCH_CITY_ACTIVE

	companion object {
		private const val ACTIVE_LAYOUT = "ACTIVE_LAYOUT"
		private const val PROVINCE_ID = "ActSearchOrAddCity.PROVINCE_ID"
		private const val ATTR_CITY_NAME = "ActSearchOrAddCity.ATTR_CITY_NAME"
		private const val ATTR_CITY_ID = "ActSearchOrAddCity.ATTR_CITY_ID"
		private const val SEARCH_CITY_ACTIVE = "ActSearchOrAddCity.SEARCH_CITY_ACTIVE"
		private const val ADD_CITY_ACTIVE = "ActSearchOrAddCity.ADD_CITY_ACTIVE"

		/**
		 * Request code for the province picker, matched in onActivityResult.
		 */
		private const val PROVINCE_RESULT = 600
	}



	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_act_search_or_add_city)
		showActionBar()

		// The province id is kept in this field's tag, with -2 until a province is picked.
		// addNewCity and onSaveInstanceState cast the tag to Int, so it must always hold an Int.
		findViewById<TextInputEditText>(R.id.provinceNameEdt).tag = -2

		createCitiesAdapter()

		initAddCity()
		initProvinceChooser()
		initSearch()

		findViewById<TextInputEditText>(R.id.citiesEdtSearch).requestFocus()

		if (savedInstanceState != null) {
			activeLayout = savedInstanceState.getString(
				ACTIVE_LAYOUT,
				SEARCH_CITY_ACTIVE
			)

			// toggleSections flips both sections once, moving from the search layout to the add
			// layout. onCreateOptionsMenu later derives the OK item's visibility from the search
			// section, so the menu follows.
			if (activeLayout == ADD_CITY_ACTIVE) toggleSections()
		}

	}



	private fun initSearch() {

		findViewById<TextInputEditText>(R.id.citiesEdtSearch).addTextChangedListener(object :
			TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

				// Each keystroke starts its own coroutine. asyncSearch does the debouncing, so
				// only the last text typed within a second reaches the server.
				GlobalScope.launch(Dispatchers.Main) {

					// execute the function
					asyncSearch(s.toString())
				}
			}

			override fun afterTextChanged(s: Editable?) {
			}
		})



	}



	/**
	 * Suppose "Ro" and then "Rom" are typed quickly. The "Ro" coroutine wakes after 1000 ms, sees
	 * that the field now holds "Rom", and returns. Only the "Rom" call queries. Empty text hides
	 * both the list and the empty notice, while a single character leaves the previous results
	 * showing.
	 */
	suspend fun asyncSearch(textToSearch: String) {

		// wait, then search only if the text has not changed meanwhile
		delay(1000)

		if (textToSearch.isEmpty()) {
			findViewById<RecyclerView>(R.id.cities_rv).visibility = View.GONE
			findViewById<LinearLayout>(R.id.no_more_items).visibility = View.GONE
			return
		}

		if (textToSearch.length <= 1) return

		if (textToSearch != findViewById<TextInputEditText>(R.id.citiesEdtSearch).text.toString()) return



		findViewById<ProgressBar>(R.id.prgBar).visibility = View.VISIBLE
		try {
			val api = RetrofitConn.Factory.getAPI()
			// Falls back to -1 when the caller passed no countryId extra.
			val countryId = intent.getIntExtra("countryId", -1)
			val res = api.searchCity(textToSearch, countryId)

			val cities = res.cities
			// The whole adapter list is replaced, and the empty case swaps the list for the
			// no-results notice.
			citiesAdapter.changeData(cities)

			if (cities.isNotEmpty()) {
				findViewById<LinearLayout>(R.id.no_more_items).visibility = View.GONE
				findViewById<RecyclerView>(R.id.cities_rv).visibility = View.VISIBLE
			} else {
				findViewById<LinearLayout>(R.id.no_more_items).visibility = View.VISIBLE
				findViewById<RecyclerView>(R.id.cities_rv).visibility = View.GONE
			}

		} catch (e: Exception) {
			println("Error: ${e.message}")
			ExceptionExcursion2.processError(this, e)
		} finally {
			// The progress bar is hidden whether the query succeeded or failed.
			findViewById<ProgressBar>(R.id.prgBar).visibility = View.INVISIBLE
		}

	}



	private fun initAddCity() {

		// Switches to the add section and carries the current search text over as the new city
		// name. The addCityBtn handler below does the same thing.
		findViewById<MaterialButton>(R.id.gotoAddCity).setOnClickListener {

			findViewById<TextInputEditText>(R.id.new_cityName).text =
				findViewById<TextInputEditText>(R.id.citiesEdtSearch).text

			activeLayout = ADD_CITY_ACTIVE
			// set visibility of OK menu item
			mnu.findItem(R.id.mnuOk).isVisible = true
			toggleSections()
			findViewById<TextInputEditText>(R.id.new_cityName).setText(
				findViewById<TextInputEditText>(R.id.citiesEdtSearch).text.toString()
			)

		}

		findViewById<TextInputEditText>(R.id.new_cityName).addTextChangedListener(object :
			TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Clears any earlier validation error as soon as the name is edited.
				findViewById<TextInputLayout>(R.id.new_cityName_til).error = ""
			}

			override fun afterTextChanged(p0: Editable?) {}
		})

		findViewById<LinearLayout>(R.id.addCityBtn).setOnClickListener {
			findViewById<TextInputEditText>(R.id.new_cityName).text =
				findViewById<TextInputEditText>(R.id.citiesEdtSearch).text

			activeLayout = ADD_CITY_ACTIVE
			// set visibility of OK menu item
			mnu.findItem(R.id.mnuOk).isVisible = true
			toggleSections()
			findViewById<TextInputEditText>(R.id.new_cityName).setText(
				findViewById<TextInputEditText>(R.id.citiesEdtSearch).text.toString()
			)
		}

	}



	/**
	 * Both sections are flipped together, so they must start in opposite visibility states for
	 * exactly one of them to be shown.
	 */
	private fun toggleSections() {

		val search_city_section = findViewById<LinearLayout>(R.id.search_city_section)
		Tools.toggleVisibility(search_city_section)

		val add_city_section = findViewById<LinearLayout>(R.id.add_city_section)
		Tools.toggleVisibility(add_city_section)

	}



	/**
	 * CREATE ADAPTER FOR RECYCLER VIEW
	 */

	private fun createCitiesAdapter() {

		val cities = ArrayList<CitySearchResult>()
		// The adapter starts empty and is filled by changeData in asyncSearch.
		citiesAdapter = SearchedCitiesRvAdapter(cities, cityResultClicks)

		findViewById<RecyclerView>(R.id.cities_rv).layoutManager =
			LinearLayoutManager(this, RecyclerView.VERTICAL, false)
		findViewById<RecyclerView>(R.id.cities_rv).adapter = citiesAdapter

	}



	/**
	 * CLICK LISTENER FOR CITIES CARD
	 */

	private val cityResultClicks = object : IClickableList {
		override fun onItemClick(pos: Int) {

			with(citiesAdapter) {
				// pos indexes the adapter's current items. The four values go back to the caller
				// under the same extra keys that addNewCity uses.
				val cityId = items[pos].cityId
				val cityName = items[pos].cityName
				val countryId = items[pos].countryId
				val countryName = items[pos].countryName

				val intent = Intent()
				intent.putExtra("cityId", cityId)
				intent.putExtra("cityName", cityName)
				intent.putExtra("countryId", countryId)
				intent.putExtra("countryName", countryName)

				setResult(RESULT_OK, intent)
				finish()
			}
		}
	}



	/**
	 * ADD NEW CITY AND CLOSE ACTIVITY
	 */

	private fun addNewCity() {
		// Reads the country from this activity's intent and the name and province from the add
		// form. It sends them as JSON and, on an "OK" status, returns the new city id to the
		// caller and finishes.
		findViewById<TextInputLayout>(R.id.new_cityName_til).clearFocus()

		showNavProgress()
		GlobalScope.launch(Dispatchers.Main) {
		try {

			val countryId = intent.getIntExtra("countryId", -1)
			val countryName = intent.getStringExtra("countryName") ?: ""

			val cityName = findViewById<TextInputEditText>(R.id.new_cityName).text!!.toString()

			val provinceName = findViewById<TextInputEditText>(R.id.provinceNameEdt).text.toString()
			// Still -2 if no province was picked.
			val provinceId = findViewById<TextInputEditText>(R.id.provinceNameEdt).tag as Int

			val city = AddCityInput(countryId, cityName, provinceName, provinceId)

			run {

				val api = RetrofitConn.Factory.getAPI()
				val addCity = api.addNewCity(city.toJSON())

				if (addCity.status != "OK")
					// A non-"OK" reply becomes an ExceptionExcursion2 carrying the server message,
					// which the first catch routes to showError.
					throw ExceptionExcursion2(addCity.message)

				val cityId = addCity.cityId
				val cityName1 = findViewById<TextInputEditText>(R.id.new_cityName).text!!.toString()

				val toCaller = Intent()
				toCaller.putExtra("cityId", cityId)
				toCaller.putExtra("cityName", cityName1)
				toCaller.putExtra("countryId", countryId)
				toCaller.putExtra("countryName", countryName)

				setResult(RESULT_OK, toCaller)
				finish()

			}


		} catch (e: ExceptionExcursion2) {
			// Only server-reported failures reach showError, while other exceptions get just the
			// generic processing.
			ExceptionExcursion2.processError(this@ActSearchOrAddCity, e)
			showError(e)

		} catch (e: Exception) {

			ExceptionExcursion2.processError(this@ActSearchOrAddCity, e)
		} finally {
			// Runs after finish() as well, so the progress indicator is always hidden.
			hideNavProgress()
		}
		}

	}



	private fun showError(e: ExceptionExcursion2) {
		val msg = e.message ?: ""

		// Code 3 shows the server message under the get_place field, and 101 shows the blank-name
		// string under the city name. Any other code leaves the fields unchanged.
		when (e.errorCode) {
			3 -> findViewById<TextInputLayout>(R.id.get_place).error = msg
			101 -> findViewById<TextInputLayout>(R.id.new_cityName_til).error =
				getString(R.string.cityName_blank_error)
		}

	}



	/**
	 * ON RESULT
	 */

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

		// Cancelled or failed results are handed to the superclass untouched.
		if (resultCode != RESULT_OK) {
			super.onActivityResult(requestCode, resultCode, data)
			return
		}

		when (requestCode) {
			PROVINCE_RESULT -> {

				val provinceId = data!!.getIntExtra("provinceId", -1)
				val provinceName = data.getStringExtra("provinceName")!!

				findViewById<TextInputEditText>(R.id.provinceNameEdt).setText(provinceName)
				// The province name is shown in the field while its id is stored in the tag, where
				// addNewCity reads it.
				findViewById<TextInputEditText>(R.id.provinceNameEdt).tag = provinceId
				findViewById<TextInputLayout>(R.id.choose_province).error = ""
			}
		}

	}



	/**
	 * CREATE OPTION MENU
	 */

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.mnu_ok_hidden, menu)
		mnu = menu!!
		// The OK item is shown only while the search section is hidden, which covers a rebuild
		// that happens in add mode.
		mnu.findItem(R.id.mnuOk).isVisible =
			!(findViewById<LinearLayout>(R.id.search_city_section).visibility == View.VISIBLE)

		return true
	}



	/**
	 * ITEM SELECTED
	 */

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Home acts as a back step: from the add section it returns to search and hides OK, and
		// from search it closes the activity without a result.
		when (item.itemId) {
			android.R.id.home -> {
				when {

					activeLayout == ADD_CITY_ACTIVE -> {
						toggleSections()
						// hide OK menu item
						mnu.findItem(R.id.mnuOk).isVisible = false
						activeLayout = SEARCH_CITY_ACTIVE
					}

					activeLayout == SEARCH_CITY_ACTIVE -> {
						finish()
					}

				}
				return true
			}

			R.id.mnuOk -> {
				addNewCity()
				return true
			}

		}

		return super.onOptionsItemSelected(item)
	}



	private fun initProvinceChooser() {

		findViewById<TextInputEditText>(R.id.provinceNameEdt).setOnClickListener {

			findViewById<TextInputLayout>(R.id.new_cityName_til).clearFocus()

			// The province picker gets the same countryId extra this activity received.
			val searchProvinces = Intent(this, ActSearchProvince::class.java)
			searchProvinces.putExtra("countryId",
				intent.getIntExtra("countryId", -1))
			startActivityForResult(searchProvinces, PROVINCE_RESULT)

		}

	}



	/**
	 * SAVE/RESTORE INSTANCES
	 */

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The province id lives only in the tag, so it is saved explicitly. onRestoreInstanceState
		// puts it back after onCreate has reset it to -2.
		outState.putInt(PROVINCE_ID, findViewById<TextInputEditText>(R.id.provinceNameEdt).tag as Int)
		outState.putString(ACTIVE_LAYOUT, activeLayout)

	}



	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)
		findViewById<TextInputEditText>(R.id.provinceNameEdt).tag = savedInstanceState.getInt(
			PROVINCE_ID, -2)

	}

}
