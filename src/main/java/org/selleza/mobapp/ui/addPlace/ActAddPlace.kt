/*
 * Runs a two-step screen for creating or editing a place. The first step holds the name,
 * description, main category and subcategories. The second holds country, city, map pin, address
 * and distance, plus a belongs-to city section shown only to super admins. Chooser screens are
 * started for results, and onActivityResult routes each reply by request code into the id fields,
 * subcats and belongsTo_items; onSaveInstanceState and onCreate carry these across recreation.
 * With a placeId extra, loadPlace fills the form and chains getSubcatsOfPlace, while
 * initCat1Spinner fills the category spinner alongside; the Ok menu item validates and calls
 * submitPlace, whose dialog returns the name and id to the caller.
 */
package org.selleza.mobapp.ui.addPlace

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.mapMng.ActMapSearch
import org.selleza.mobapp.network.AddPlaceWebResponse
import org.selleza.mobapp.network.BelongsTo
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.AddPlaceInput
import org.selleza.mobapp.network.inputs.LoadPlaceInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.Cat1Adapter
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker

class ActAddPlace : HelperToolbarAct() {
    /**
     * POS_X holds the latitude and POS_Y the longitude: showPinOnMap builds GeoPoint(POS_X,
     * POS_Y), and setLatLong fills them from the map search's latitude and longitude extras. Both
     * stay 0.0 until a place is loaded or a point is picked.
     */
    var POS_X = 0.0
    var POS_Y = 0.0

    /**
     * The request codes route onActivityResult and the permission callback. The public string
     * constants are the keys used for extras sent to chooser screens, for the result returned to
     * the caller, and for the saved-state bundle.
     */
    companion object {
        private const val BASIC_INFO_LAYOUT_ACTIVE = 1
        private const val LOCATION_LAYOUT_ACTIVE = 2
        private const val REQ_LOCATION_PERMISSION = 600
        private const val SELECT_SUBCATEGORIES: Int = 1000
        private const val SELECT_CITY: Int = 2000
        private const val LOCATION_ON_MAP: Int = 4000
        private const val SELECT_COUNTRY: Int = 3000
        private const val BELONGS_TO: Int = 5000
        const val PLACE_ID_ATTR: String = "placeId"
        const val POS_X_ATTR: String = "posX"
        const val POS_Y_ATTR: String = "posY"
        const val CITY_ID_ATTR: String = "cityId"
        const val COUNTRY_ID_ATTR: String = "countryId"
        const val PLACE_NAME_ATTR: String = "placeName"
        const val CITY_NAME_ATTR: String = "cityName"
        const val COUNTRY_NAME_ATTR: String = "countryName"
        const val PROVINCE_NAME_ATTR: String = "provinceName"
        const val PROVINCE_ID_ATTR: String = "provinceId"
        const val BELONGS_TO_ATTR: String = "belongsTo"
        const val PLACE_ADDED_RESULT: Int = 2002
        const val SUBCATS_ATTR: String = "subcats"
        const val ACTIVE_LAYOUT: String = "ACTIVE_LAYOUT"
    }

    /**
     * Overlay made visible in onCreate and hidden by whichever network call ends the startup work;
     * see initCat1Spinner and getSubcatsOfPlace.
     */
    private lateinit var loading: LinearLayout
    private var marker: Marker? = null
    /**
     * Records which step is shown. It decides what Up does and which menu item is visible, and it
     * is saved so a recreated activity reopens the same step.
     */
    private var activeLayout = BASIC_INFO_LAYOUT_ACTIVE
    /**
     * Set by loadPlace so that initCat1Spinner leaves the overlay up and getSubcatsOfPlace hides
     * it once the place's data has arrived.
     */
    private var placeLoadPending = false

    val api: IServices = RetrofitConn.getAPI()
    /**
     * -1 means "not chosen" for these ids. COUNTRY_ID -1 blocks the city and belongs-to choosers
     * and fails location validation. PLACE_ID -1 means a new place (see isEditMode). FK_CITY -1
     * fails validation, and FK_CAT1 -1 skips preselecting the spinner.
     */
    var COUNTRY_ID = -1
    var PLACE_ID = -1
    var FK_CAT1 = -1
    var FK_CITY = -1
    /**
     * subcats holds the selected subcategory ids and belongsTo_items the chosen belongs-to cities.
     * Both are saved in the instance state, and together they decide which add request submitPlace
     * sends.
     */
    private var subcats = ArrayList<Int>()
    private var belongsTo_items = ArrayList<BelongsTo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the osmdroid configuration from the default shared preferences before
        // setContentView inflates the MapView held in the layout.
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this))
        setContentView(R.layout.activity_act_add_place)
        showActionBar()
        loading = findViewById(R.id.loading)
        loading.setVisibility(View.VISIBLE)
        // The coroutine is launched on Dispatchers.Main from the main thread, so it is dispatched
        // later. The rest of onCreate, including initPlace, therefore runs before the category
        // response is handled.
        initCat1Spinner()
        val countryChooser = findViewById<TextInputEditText>(R.id.country_chooser)
        countryChooser.setOnClickListener { openCountryChooser() }
        val cityChooser = findViewById<TextInputEditText>(R.id.city_chooser)
        cityChooser.setOnClickListener {
            // A missing country is raised as an ExceptionExcursion2, so the catch handles it in
            // one place. processError reports it, the country field gets the same error text, and
            // the city chooser is not opened.
            try {
                if (COUNTRY_ID == -1) throw ExceptionExcursion2(
                    getString(R.string.country_not_selected_error), -1
                )
                openCityChooser()
            } catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this, e)
                val countryChooser = findViewById<TextInputLayout>(R.id.choose_country)
                countryChooser.error = getString(R.string.country_not_selected_error)
            }
        }
        val cat2Chooser = findViewById<TextInputEditText>(R.id.cat2_chooser)
        cat2Chooser.setOnClickListener { openCat2Chooser() }
        val mapView = findViewById<MapView>(R.id.osmMap)
        // A single tap on the small map opens the full map search instead of moving the pin;
        // returning true consumes the tap. Long presses return false and are left to other
        // overlays.
        val mapEventsOverlay = MapEventsOverlay(object : MapEventsReceiver {
            override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
                openMap()
                return true
            }

            override fun longPressHelper(p: GeoPoint): Boolean {
                return false
            }
        })
        mapView.overlays.add(mapEventsOverlay)

        // Same country check as the city chooser, because the belongs-to screen is sent COUNTRY_ID
        // and the country name.
        val chooseBelongsTo = findViewById<ImageButton>(R.id.choose_belongsTo)
        chooseBelongsTo.setOnClickListener {
            try {
                if (COUNTRY_ID == -1) throw ExceptionExcursion2(
                    getString(R.string.country_not_selected_error), -1
                )
                chooseBelongsToCities()
            } catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this, e)
                val countryChooser = findViewById<TextInputLayout>(R.id.choose_country)
                countryChooser.error = getString(R.string.country_not_selected_error)
            }
        }

        // On recreation, the fields come from the bundle written by onSaveInstanceState. If the
        // saved step was the location step, toggleSteps swaps the sections so that step is visible
        // again.
        if (savedInstanceState != null) {
            activeLayout = savedInstanceState.getInt(ACTIVE_LAYOUT)
            if (activeLayout == LOCATION_LAYOUT_ACTIVE) toggleSteps()
            PLACE_ID = savedInstanceState.getInt(PLACE_ID_ATTR)
            FK_CITY = savedInstanceState.getInt(CITY_ID_ATTR)
            COUNTRY_ID = savedInstanceState.getInt(COUNTRY_ID_ATTR)
            POS_X = savedInstanceState.getDouble(POS_X_ATTR)
            POS_Y = savedInstanceState.getDouble(POS_Y_ATTR)
            activeLayout = savedInstanceState.getInt(ACTIVE_LAYOUT)
            subcats = savedInstanceState.getIntegerArrayList(SUBCATS_ATTR)!!

            belongsTo_items =
                savedInstanceState.getSerializable(BELONGS_TO_ATTR) as ArrayList<BelongsTo>
        }

        if (savedInstanceState == null) initPlace()
    }


    /**
     * Sets up the small map with Mapnik tiles, zoom 18 and touch zoom off, centred on POS_X/POS_Y,
     * and puts the pin icon there. It is called from onResume and again from loadPlace once the
     * place's coordinates arrive.
     */
    private fun showPinOnMap() {
        val map = findViewById<MapView>(R.id.osmMap)
        map.setTileSource(TileSourceFactory.MAPNIK)
        map.setBuiltInZoomControls(false)
        map.setMultiTouchControls(false)
        val mapController = map.controller
        mapController.setZoom(18.0)
        println("***POS:$POS_X,$POS_Y")
        val startPoint = GeoPoint(POS_X, POS_Y)

        mapController.setCenter(startPoint)

        // Removing the previous marker before adding the new one keeps a single pin; without this,
        // each onResume would stack another marker on the map.
        if (marker != null) map.overlays.remove(marker)
        marker = Marker(map)
        marker!!.setPosition(startPoint)
        marker!!.setIcon(ContextCompat.getDrawable(this, R.mipmap.gps_point))
        marker!!.setTitle("")
        map.overlays.add(marker)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with RESULT_OK are dispatched by request code. Cancelled results go to
        // super, so the current selections stay as they were.
        if (resultCode == RESULT_OK) when (requestCode) {
            SELECT_CITY -> setSelectedCity(data)
            SELECT_COUNTRY -> setSelectedCountry(data)
            SELECT_SUBCATEGORIES -> setSelectedSubcats(data)
            LOCATION_ON_MAP -> setLatLong(data)
            BELONGS_TO -> setBelongsToCities(data)
        }
        else super.onActivityResult(requestCode, resultCode, data)
    }

    /*
        Runs only on first creation, not when the activity is restored from saved state,
        where PLACE_ID is read back from the saved bundle instead.
     */
    fun initPlace() {
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey(PLACE_NAME_ATTR)) findViewById<TextInputEditText>(R.id.productName)
                .setText(extras.getString(PLACE_NAME_ATTR))

            // A placeId extra turns on edit mode. For example, placeId 42 sets PLACE_ID to 42,
            // isEditMode returns true and loadPlace runs. Without it, PLACE_ID stays -1 and the
            // form starts empty apart from any placeName.
            if (extras.containsKey(PLACE_ID_ATTR)) {
                PLACE_ID = extras.getInt(PLACE_ID_ATTR)

                if (isEditMode()) loadPlace()
            }
        }
    }

    private fun loadPlace() {
        // Set before the coroutine starts, so the spinner coroutine sees it when it resumes later
        // on the main thread.
        placeLoadPending = true
        loading.setVisibility(View.VISIBLE)
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()
            try {
                val input = LoadPlaceInput(PLACE_ID)
                val responses = api.loadPlace(input.toJSON())
                // A status other than "OK" becomes an ExceptionExcursion2 carrying the server
                // message. The first catch hides the overlay and shows that message as a toast;
                // any other exception goes to processError.
                if (responses.status == "OK") {
                    val place = responses.place

                    val pn = findViewById<TextInputEditText>(R.id.productName)
                    pn.setText(place.placeName)
                    findViewById<TextInputEditText>(R.id.placeDesc).setText(place.placeDesc)

                    FK_CAT1 = place.fk_cat1
                    FK_CITY = place.cityId
                    findViewById<TextInputEditText>(R.id.city_chooser).setText(place.cityName)
                    findViewById<TextInputEditText>(R.id.country_chooser).setText(place.countryName)
                    COUNTRY_ID = place.countryId
                    // The pin is redrawn here because onResume's showPinOnMap ran before this
                    // response arrived, using the earlier coordinates.
                    POS_X = place.posX
                    POS_Y = place.posY
                    showPinOnMap()
                    findViewById<TextInputEditText>(R.id.address_tv).setText(place.address)

                    val spinner = findViewById<AppCompatSpinner>(R.id.cat1_spinner)
                    // Category ids map to spinner positions by subtracting one, so FK_CAT1 3
                    // selects position 2; submitPlace applies the reverse. If the category list
                    // arrives after this point, initCat1Spinner applies the same selection.
                    spinner.setSelection(FK_CAT1 - 1)
                    // On success, the overlay is not hidden here; getSubcatsOfPlace hides it when
                    // its own request ends.
                    getSubcatsOfPlace()

                    // The belongs-to list is kept for every user, so it is saved and sent again on
                    // submit. Only super admins see the section and its chips.
                    belongsTo_items = responses.belongsTo
                    if (SessionMng.userIsSuperAdmin()) {
                        findViewById<LinearLayout>(R.id.belongsTo_section).setVisibility(View.VISIBLE);

                        if (belongsTo_items.isNotEmpty())
                            initBelongToChips()


                    }
                } else throw ExceptionExcursion2(responses.message)
            } catch (ex: ExceptionExcursion2) {
                loading.setVisibility(View.GONE)
                Tools.showToast(this@ActAddPlace, ex.message!!)
            } catch (ex: Exception) {
                loading.setVisibility(View.GONE)
                ExceptionExcursion2.processError(this@ActAddPlace, ex)
            }
        }
    }

    /**
     * PLACE_ID leaves -1 when it comes from the intent, the saved state or a successful submit.
     */
    private fun isEditMode(): Boolean {
        return PLACE_ID != -1
    }

    /**
     * Sends the place, the country and the current belongs-to list, so the chooser starts from the
     * present selection. Its reply arrives under BELONGS_TO and is handled by setBelongsToCities.
     */
    private fun chooseBelongsToCities() {
        val intent = Intent(this, ActPlaceBelongsTo::class.java)
        intent.putExtra(PLACE_ID_ATTR, PLACE_ID)
        intent.putExtra(COUNTRY_ID_ATTR, COUNTRY_ID)
        intent.putExtra(
            COUNTRY_NAME_ATTR,
            findViewById<TextInputEditText>(R.id.country_chooser).getText().toString()
        )
        intent.putExtra(BELONGS_TO_ATTR, belongsTo_items)
        startActivityForResult(intent, BELONGS_TO)
    }

    private fun setBelongsToCities(data: Intent?) {
        // Replaces the whole list with the chooser's result, then rebuilds the chips from it.
        belongsTo_items = data!!.getSerializableExtra(BELONGS_TO_ATTR) as ArrayList<BelongsTo>
        initBelongToChips()
    }

    private fun setLatLong(data: Intent?) {
        // The previous coordinates serve as defaults, so a result missing an extra keeps that
        // coordinate. onResume, which follows the result, redraws the pin at the new point.
        POS_X = data!!.getDoubleExtra("ActMapSearch.LATITUDE_SELECTED", POS_X)
        POS_Y = data.getDoubleExtra("ActMapSearch.LONGITUDE_SELECTED", POS_Y)
    }

    private fun openMap() {
        // REQ_LOCATION_PERMISSION is the code onRequestPermissionsResult checks. LOCATION_ON_MAP
        // is the code onActivityResult routes to setLatLong.
        ActMapSearch.openMap(this, REQ_LOCATION_PERMISSION, POS_X, POS_Y, LOCATION_ON_MAP)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Only the location permission code is handled here, with the grant results passed to
        // Tools.analysePermissionResult; every other code goes to super.
        if (requestCode == REQ_LOCATION_PERMISSION) {
            Tools.analysePermissionResult(this, grantResults)
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun openCat2Chooser() {
        val intent = Intent(this, ActChoosePlaceSubCategories::class.java)
        // Sends the current ids so the chooser can start from them; the reply is handled by
        // setSelectedSubcats.
        intent.putIntegerArrayListExtra(SUBCATS_ATTR, subcats)
        startActivityForResult(intent, SELECT_SUBCATEGORIES)
    }

    private fun openCountryChooser() {
        val intent = Intent(this, ActSearchCountry::class.java)
        startActivityForResult(intent, SELECT_COUNTRY)
    }

    private fun openCityChooser() {
        val intent = Intent(this, ActSearchOrAddCity::class.java)
        // The reply may also carry a country, which setSelectedCity reads back along with the
        // city.
        intent.putExtra(COUNTRY_ID_ATTR, COUNTRY_ID)
        println("***98" + findViewById<TextInputEditText>(R.id.country_chooser).getText())
        intent.putExtra(
            COUNTRY_NAME_ATTR,
            findViewById<TextInputEditText>(R.id.country_chooser).getText().toString()
        )
        startActivityForResult(intent, SELECT_CITY)
    }

    /**
     * Fetches the subcategories of PLACE_ID, adds their ids to subcats and shows their names,
     * joined by the comma string, in the subcategory field. The overlay is hidden at the end on
     * every path, which closes the edit-mode load begun in loadPlace.
     */
    private fun getSubcatsOfPlace() {

        GlobalScope.launch(Dispatchers.Main) {
            try {
                val response =
                    RetrofitConn.getAPI().getSubcatsOfPlace(PLACE_ID)
                val list = response.subcategories
                if (list.isNotEmpty()) {
                    var selectedSubcats = ""
                    for (cat2 in list) {
                        subcats.add(cat2.cat2Id)
                        selectedSubcats += cat2.cat2Name + getString(R.string.comma) + " "
                    }
                    if (!selectedSubcats.isBlank()) {
                        // Drops the last two characters, the trailing separator and space. For
                        // example, with names "Cafe" and "Bar" and a one-character comma string,
                        // "Cafe, Bar, " becomes "Cafe, Bar".
                        selectedSubcats = selectedSubcats.substring(0, selectedSubcats.length - 2)
                        val subcatChooser = findViewById<TextInputEditText>(R.id.cat2_chooser)
                        subcatChooser.setText(selectedSubcats)
                    }
                }
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActAddPlace, e)
            }
            // Placed outside the try, so it runs both after success and after processError.
            loading.setVisibility(View.GONE)
        }
    }

    private fun initBelongToChips() {
        // The group is cleared first so that rebuilding after a new selection does not duplicate
        // chips. Each chip reads city name, " - ", distance and the km string; for example, a
        // distance of 12 shows "City - 12" followed by that string.
        findViewById<ChipGroup>(R.id.belongTo_chips).removeAllViews();
        for (belongsToItem in belongsTo_items) {
            val chip = Chip(this)
            chip.text = belongsToItem.cityName + " - " + belongsToItem.distance + getString(R.string.km)
            chip.isCloseIconVisible = false
            chip.isCheckable = false
            chip.setOnClickListener(chipClickListener)

            findViewById<ChipGroup>(R.id.belongTo_chips).addView(chip)
        }
    }

    /**
     * Loads the main categories into the spinner through Cat1Adapter. If loadPlace has already set
     * FK_CAT1, the selection is applied here as well.
     */
    private fun initCat1Spinner() {

        GlobalScope.launch(Dispatchers.Main) {
            try {
                val responses = RetrofitConn.getAPI().getCat1List()
                val databaseCat1List = responses.categories1
                val cat1Adapter = Cat1Adapter(this@ActAddPlace, databaseCat1List)
                val spinner = findViewById<AppCompatSpinner>(R.id.cat1_spinner)
                spinner.setAdapter(cat1Adapter)
                if (FK_CAT1 != -1) spinner.setSelection(FK_CAT1 - 1)
                // The spinner's request has returned by the time this check runs, so loadPlace has
                // already been started if the intent asked for it. While a place is being loaded,
                // getSubcatsOfPlace hides the overlay instead, after the place's data arrives.
                if (!placeLoadPending) loading.setVisibility(View.GONE)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActAddPlace, e)
                loading.setVisibility(View.GONE)
            }
        }
    }

    private fun setSelectedSubcats(data: Intent?) {
        // The chooser's result replaces the selection rather than merging with it. Ids come from
        // "cat2List", and the field text is built from "names" with the same trailing-separator
        // trim as getSubcatsOfPlace.
        subcats.clear()

        val selectedSubcats = data!!.getIntegerArrayListExtra("cat2List")
        subcats.addAll(selectedSubcats!!)

        val names = data.getStringArrayListExtra("names")
        var result = ""
        for (name in names!!) {
            result += name + getString(R.string.comma) + " "
        }

        // drop the trailing comma and space
        if (!result.isBlank()) result = result.substring(0, result.length - 2)
        val subcatChooser = findViewById<TextInputEditText>(R.id.cat2_chooser)
        subcatChooser.setText(result)
    }

    private fun setSelectedCity(data: Intent?) {
        // A missing cityId gives -1, which fails validateLocationInfo. The city and country name
        // extras are force-unwrapped, so the chooser must return both.
        FK_CITY = data!!.getIntExtra("cityId", -1)
        var cityEditTxt = findViewById<TextInputEditText>(R.id.city_chooser)
        cityEditTxt.setText(data.getStringExtra("cityName")!!)

        // The city chooser may also return a country; without one, COUNTRY_ID keeps its value. The
        // same variable is then reused for the country field.
        COUNTRY_ID = data.getIntExtra(COUNTRY_ID_ATTR, COUNTRY_ID)
        cityEditTxt = findViewById(R.id.country_chooser)
        cityEditTxt.setText(data.getStringExtra(COUNTRY_NAME_ATTR)!!)
    }

    private fun setSelectedCountry(data: Intent?) {
        COUNTRY_ID = data!!.getIntExtra("countryId", -1)
        val countryEditTxt = findViewById<TextInputEditText>(R.id.country_chooser)
        countryEditTxt.setText(data.getStringExtra("countryName")!!)
        // Setting the error to "" removes a message left by the country checks. The new text also
        // triggers any watcher added by validateLocationInfo.
        findViewById<TextInputLayout>(R.id.choose_country).error = ""
    }

    private fun submitPlace() {
        showNavProgress()

        val spinner = findViewById<AppCompatSpinner>(R.id.cat1_spinner)
        // Reverses the FK_CAT1 - 1 mapping: a selected item id of 2 gives FK_CAT1 3.
        // selectedItemId is whatever Cat1Adapter reports for the selected row.
        FK_CAT1 = spinner.selectedItemId.toInt() + 1

        // The form is read before the coroutine starts, so the request carries the values present
        // when Ok was tapped.
        val input = AddPlaceInput(
            PLACE_ID, FK_CITY, FK_CAT1,
            findViewById<TextInputEditText>(R.id.productName).text.toString(),
            findViewById<TextInputEditText>(R.id.placeDesc).text.toString(),
            POS_X, POS_Y,
            findViewById<TextInputEditText>(R.id.address_tv).text.toString(),
            findViewById<TextInputEditText>(R.id.distance).text.toString()
        )


        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()
            try {
                var response: AddPlaceWebResponse? = null
                // When belongs-to cities are chosen, only addPlaceFull is sent, carrying the
                // subcategories as well. With both lists empty, only the plain addPlace request runs.
                if (subcats.isEmpty() && belongsTo_items.isEmpty()) response =
                    api.addPlace(input.toJSON(), SessionMng.getSessionId())
                // Subcategory ids are sent in the list's toString form, for example "[4, 7]".
                if (subcats.isNotEmpty() && belongsTo_items.isEmpty()) response = api.addPlaceWithSubCategories(
                    input.toJSON(), subcats.toString(), SessionMng.getSessionId()
                )

                // The belongs-to cities are serialized by Gson into a JSON array alongside the
                // subcategory list.
                if (belongsTo_items.isNotEmpty()) response = api.addPlaceFull(
                    input.toJSON(), subcats.toString(), Gson().toJson(belongsTo_items),
                    SessionMng.getSessionId()
                )
                
                // The message is chosen before PLACE_ID is overwritten: -1 gives the added message
                // and any other id the updated message. PLACE_ID then takes the server's id. The
                // dialog's dismiss listener reads it later, so the caller gets the new id.
                if (response!!.status == "OK") {
                    if (PLACE_ID == -1)
                        showDlg(getString(R.string.place_added_msg))
                    else showDlg(getString(R.string.place_updated_msg))
                    PLACE_ID = response.placeId
                }
                else  throw ExceptionExcursion2(response.message)
            } catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActAddPlace, e)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActAddPlace, e)
            } finally {
                // Runs after success and after either catch, so the progress indicator never stays
                // visible.
                hideNavProgress()
            }
        }
    }

    private fun showDlg(dialogMessage: String) {
        val dlg = MaterialAlertDialogBuilder(
            this, R.style.MaterialAlertDialog_rounded
        )
        // Any dismissal, by the OK button or otherwise, returns RESULT_OK with the name and
        // PLACE_ID and then finishes. The activity therefore closes only after the message has
        // been seen.
        dlg.setOnDismissListener {
            val intent = Intent()
            intent.putExtra(PLACE_NAME_ATTR, findViewById<TextInputEditText>(R.id.productName).text.toString())
            intent.putExtra(PLACE_ID_ATTR, PLACE_ID)
            setResult(RESULT_OK, intent)
            finish()
        }
        dlg.setMessage(dialogMessage).setPositiveButton(R.string.OK, null).show()
    }

    private fun toggleSteps() {
        // Callers invoke this once per step change and update activeLayout and the menu items
        // themselves.
        Tools.toggleVisibility(findViewById(R.id.location_section))
        Tools.toggleVisibility(findViewById(R.id.basic_info_section))
    }

    // validate PLACE_NAME and description length
    private fun validateBasicInfo(): Boolean {
        // Checks stop at the first failure. A blank or whitespace-only name fails first, and its
        // watcher clears the error on the next edit.
        val name = findViewById<TextInputEditText>(R.id.productName).getText()
        if (name!!.isBlank()) {
            DialogMng.simpleMess(this, getString(R.string.placeName_blank_error))
            findViewById<TextInputLayout>(R.id.placeName_til).error =
                getString(R.string.placeName_blank_error)
            findViewById<TextInputEditText>(R.id.productName).addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                    ) = Unit

                    override fun onTextChanged(
                        charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                    ) {
                        findViewById<TextInputLayout>(R.id.placeName_til).isErrorEnabled = false
                    }

                    override fun afterTextChanged(editable: Editable?) = Unit
                })
            return false
        }

        val placeDesc = findViewById<TextInputEditText>(R.id.placeDesc).getText().toString()
        // The limit is 1000 characters: 1001 fails and exactly 1000 passes. Here the watcher
        // clears the error only once the text is back within the limit.
        if (placeDesc.length > 1000)
        {
            DialogMng.simpleMess(this, getString(R.string.text_length_error))
            findViewById<TextInputLayout>(R.id.placeDesc_til).error =
                getString(R.string.text_length_error)
            findViewById<TextInputEditText>(R.id.placeDesc).addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                    ) = Unit

                    override fun onTextChanged(
                        charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                    ) {
                        if (findViewById<TextInputEditText>(R.id.placeDesc).getText()
                                .toString().length <= 1000
                        ) findViewById<TextInputLayout>(R.id.placeDesc_til).isErrorEnabled = false
                    }

                    override fun afterTextChanged(editable: Editable?) = Unit
                })
            return false
        }
        return true
    }

    private fun validateLocationInfo(): Boolean {
        // Country is checked before city, so one problem is reported at a time. The watchers on
        // the chooser fields clear the error when a selection writes new text there.
        if (COUNTRY_ID == -1) {
            DialogMng.simpleMess(this, getString(R.string.country_not_selected_error))
            findViewById<TextInputLayout>(R.id.choose_country).error =
                getString(R.string.country_not_selected_error)
            findViewById<TextInputEditText>(R.id.country_chooser).addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                    ) = Unit

                    override fun onTextChanged(
                        charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                    ) {
                        findViewById<TextInputLayout>(R.id.choose_country).isErrorEnabled = false
                    }

                    override fun afterTextChanged(editable: Editable?) = Unit
                })
            return false
        }

        if (FK_CITY == -1) {
            DialogMng.simpleMess(this, getString(R.string.cityId_not_selected_error))
            findViewById<TextInputLayout>(R.id.choose_city).error =
                getString(R.string.cityId_not_selected_error)
            findViewById<TextInputEditText>(R.id.city_chooser).addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                    ) = Unit

                    override fun onTextChanged(
                        charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                    ) {
                        findViewById<TextInputLayout>(R.id.choose_city).isErrorEnabled = false
                    }

                    override fun afterTextChanged(editable: Editable?) = Unit
                })
            return false
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_steps, menu)
        // Stores the menu for onOptionsItemSelected, which reads it. When the activity reopens on
        // the location step, Ok is shown and Next hidden to match the visible section.
        mnu = menu!!
        if (activeLayout == LOCATION_LAYOUT_ACTIVE) {
            mnu.findItem(R.id.mnuOk).setVisible(true)
            mnu.findItem(R.id.mnuNext).setVisible(false)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val mnuSubmitLocation = mnu.findItem(R.id.mnuOk)
        val mnuNextStep = mnu.findItem(R.id.mnuNext)
        // On the first step, Up closes the screen. On the location step, it returns to the basic
        // step without finishing, so the entered values stay.
        if (item.itemId == android.R.id.home) {
            when (activeLayout) {
                BASIC_INFO_LAYOUT_ACTIVE -> finish()
                LOCATION_LAYOUT_ACTIVE -> {
                    toggleSteps()
                    mnuSubmitLocation.setVisible(false)
                    mnuNextStep.setVisible(true)
                    activeLayout = BASIC_INFO_LAYOUT_ACTIVE
                }

            }
            // Respond to the action bar's Up/Home button
            return true
        } else if (item.itemId == R.id.mnuOk) {
            // Only location is validated here; the basic info was already validated when Next was
            // pressed.
            if (validateLocationInfo()) submitPlace()
            return true
        } else if (item.itemId == R.id.mnuNext) {
            if (validateBasicInfo()) {
                toggleSteps()
                mnuSubmitLocation.setVisible(true)
                mnuNextStep.setVisible(false)
                activeLayout = LOCATION_LAYOUT_ACTIVE
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ACTIVE_LAYOUT, activeLayout)

        /* initPlace() is not called after recreation, so PLACE_ID is restored
        from this bundle in onCreate()
         */
        outState.putInt(PLACE_ID_ATTR, PLACE_ID) //BasicInfo


        outState.putInt(CITY_ID_ATTR, FK_CITY) //LocationInfo
        outState.putInt(COUNTRY_ID_ATTR, COUNTRY_ID) //LocationInfo
        outState.putDouble(POS_X_ATTR, POS_X) //LocationInfo
        outState.putDouble(POS_Y_ATTR, POS_Y)
        outState.putInt(ACTIVE_LAYOUT, activeLayout)
        // onCreate reads these back with a force unwrap and a cast, so both lists have to be
        // written on every save.
        outState.putIntegerArrayList(SUBCATS_ATTR, subcats)
        outState.putSerializable(BELONGS_TO_ATTR, belongsTo_items)
    }

    override fun onResume() {
        super.onResume()
        // Redraws the pin whenever the screen returns to the front, including right after the map
        // search delivers a new point.
        showPinOnMap()
    }

    /**
     * One listener is shared by every chip, so tapping any chip reopens the chooser with the whole
     * list rather than editing that one city.
     */
    private val chipClickListener: View.OnClickListener = View.OnClickListener {
        chooseBelongsToCities()
    }

}
