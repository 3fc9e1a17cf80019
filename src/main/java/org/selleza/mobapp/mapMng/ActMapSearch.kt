/*
 * Lets the user pick a point on an osmdroid map, optionally after searching place names, and
 * returns that point to the calling activity. openMap checks location permission, fills in the
 * start coordinates and the preview flag, and starts the activity for a result. Typing in
 * edtSearch launches a debounced asyncSearch on the main-thread scope. That search geocodes in the
 * background via findLocation and fills recPlaces with the matches, while a mutex-guarded counter
 * keeps prgBar visible as long as any lookup is running. Tapping a match calls selectedLocation,
 * which recentres the map, and the OK menu item returns the map centre together with displayName.
 */
package org.selleza.mobapp.mapMng

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_map_search.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.utils.Tools
import org.osmdroid.api.IMapController
import org.osmdroid.bonuspack.location.GeocoderNominatim
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import java.util.Locale

/**
 * Receives taps on search results from AdapLocationRecycle through selectedLocation.
 */
class ActMapSearch : HelperToolbarAct(), AdapLocationRecycle.SelectedLocationHandler {
    /**
     * Number of asyncSearch calls currently waiting on a geocoder result; prgBar is shown while it
     * is above zero. It is changed only under mutex.
     */
    private var numOfSearchRoutines = 0
    /**
     * A single marker is reused for every shown position, and showMarker moves it to each new
     * point.
     */
    private lateinit var selectedMarker : Marker
    private val mutex = Mutex()
    /**
     * The name returned under DISPLAY_NAME. findLocation overwrites it for each match it reads,
     * and selectedLocation sets it to the tapped match.
     */
    private var displayName = ""
    /**
     * Parent of every search coroutine. Because it is a SupervisorJob, one failing search does not
     * cancel the others, and onDestroy cancels them all.
     */
    private val searchJob = SupervisorJob()
    /**
     * The Main dispatcher lets asyncSearch update views directly after its await.
     */
    private val searchScope = CoroutineScope(Dispatchers.Main + searchJob)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded before setContentView so the map view inflated from the layout picks up these
        // settings.
        Configuration.getInstance()
            .load(
                applicationContext,
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
            )

        setContentView(R.layout.activity_map_search)

        showActionBar()
        //--------setup map-settings
        map.setTileSource(TileSourceFactory.MAPNIK);
        map.setBuiltInZoomControls(true);
        map.setMultiTouchControls(true);

        selectedMarker = Marker(map)
        selectedMarker.setIcon(
            ContextCompat.getDrawable(
                this,
                R.mipmap.gps_point
            )
        )
        //--------end of setup map-settings
        // default map centre when no position is passed
        val startPoint = GeoPoint(
            intent.getDoubleExtra(DEFAULT_LATITUDE, 29.625411),
            intent.getDoubleExtra(DEFAULT_LONGITUDE, 52.557723)
        )
        val mapController: IMapController = map.controller
        // Zoom 20 shows the start point up close; selectedLocation later uses 16 for search
        // matches.
        mapController.setZoom(20.0)

        mapController.setCenter(startPoint)
         showMarker(startPoint, selectedMarker)

        // Preview mode hides the search box and adds no scroll listener, so the marker stays on
        // the passed point. onCreateOptionsMenu also hides the OK item in this mode.
        if (intent.getBooleanExtra(PREVIEW_ONLY, false))
            edtSearch.visibility = View.GONE
        else {
            // Outside preview, the marker follows the visible map centre on every scroll, which is
            // the same point onOptionsItemSelected returns. Zoom events return false and leave the
            // marker where it is.
            map.addMapListener(object : MapListener {
                override fun onScroll(event: ScrollEvent?): Boolean {
                    val latitude = map.boundingBox.centerLatitude
                    val longitude =  map.boundingBox.centerLongitude
                    val pnt=GeoPoint(latitude,longitude)
                   showMarker(pnt,selectedMarker)
                    map.invalidate()
                    return true
                }
                override fun onZoom(event: ZoomEvent?): Boolean {
                    return false
                }

            })
        }
        edtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                showSearchLayout()
        }
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            // Each keystroke launches its own coroutine. asyncSearch waits a second and drops
            // itself if the text has since changed, so quickly typing "abc" leaves only the "abc"
            // call to query.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                searchScope.launch {
                    asyncSearch(text.toString())
                }
            }
        })
        // The end icon closes the result list, so it is shown only while laySearch is visible.
        outlinedTextField.isEndIconVisible=false
        outlinedTextField.setEndIconOnClickListener {
              showMapLayout()
        }

    }

    private fun showSearchLayout() {
        map.visibility=View.GONE
        laySearch.visibility=View.VISIBLE
        outlinedTextField.isEndIconVisible=true
    }
    /**
     * Reverses showSearchLayout and also hides the keyboard and clears focus, so the next tap into
     * the field fires the focus listener again.
     */
    private fun showMapLayout() {
        laySearch.visibility=View.GONE
        map.visibility=View.VISIBLE
        outlinedTextField.isEndIconVisible=false
        Tools.hideKeyBoard(this,edtSearch)
        edtSearch.clearFocus()

    }

    override fun onResume() {
        super.onResume()
        map.onResume();
    }

    override fun onPause() {
        super.onPause()
        map.onPause();
    }

    /**
     * Cancelling searchJob stops searchScope coroutines that are still waiting, so none of them
     * touches views after the activity is gone.
     */
    override fun onDestroy() {
        searchJob.cancel()
        super.onDestroy()
    }
    /**
     * Debounces input and runs one geocoder lookup. After the 1 s delay, texts shorter than 2
     * characters are ignored, and a call is dropped when its text no longer matches the field.
     */
    suspend fun asyncSearch(textToSearch: String) {
        delay(1000)
        if (textToSearch.length < 2) return
        //if user change text , so we do nothing
        if (textToSearch != edtSearch.text.toString())
            return
        if (edtSearch.text!!.length == 0)
            return

        // The blocking geocoder call runs off the main thread while this coroutine suspends in
        // await.
        val asyncPolyline: Deferred<List<Address>?> = GlobalScope.async {
            findLocation(edtSearch.text.toString())
        }
        // The first concurrent search shows prgBar, and the decrement in finally hides it when the
        // last one ends, even on error or cancellation. With two overlapping searches the count
        // goes 0→1 (show), 1→2, 2→1, then 1→0 (hide).
        mutex.withLock {
            numOfSearchRoutines++
            if (numOfSearchRoutines == 1) prgBar.visibility=View.VISIBLE
        }

        try {
            // A null result means no matches and leaves the previous list unchanged. The divider
            // is added only once because item decorations would otherwise pile up on repeated
            // searches.
            asyncPolyline.await()?.let {
                recPlaces.layoutManager=LinearLayoutManager(this, RecyclerView.VERTICAL,false)
                if (recPlaces.itemDecorationCount == 0) {
                    val dividerItemDecoration = DividerItemDecoration(
                        recPlaces.context,
                        DividerItemDecoration.VERTICAL
                    )
                    recPlaces.addItemDecoration(dividerItemDecoration)
                }
                recPlaces.adapter= AdapLocationRecycle(it,this)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends as cancelled; any other failure goes
            // to ExceptionExcursion2.
            if (e is CancellationException) throw e
            ExceptionExcursion2.processError(this,e)
        } finally {
            mutex.withLock {
                numOfSearchRoutines--
                if (numOfSearchRoutines == 0) prgBar.visibility=View.INVISIBLE
            }
        }
    }
    /**
     * Moves the given marker to p and adds it to the map overlays; callers invalidate the map
     * where a redraw is needed.
     */
    fun showMarker(p: GeoPoint, marker: Marker) {
        marker.position = p
        map.overlays.add(marker)
    }

    /**
     * Blocking Nominatim lookup that returns up to 8 matches, or null when there are none. The
     * service URL comes from the mobapp.geocoder.url system property and falls back to a built-in
     * default.
     */
    fun findLocation(searchString: String): List<Address>? {

        val geocoder: GeocoderNominatim =
            GeocoderNominatim(Locale("FA"), "OSMBonusPackTutoUserAgent")
        val theUrl = System.getProperty("mobapp.geocoder.url", "https://nominatim.openstreetmap.org/")
        geocoder.setService(theUrl)
        val addresses =
            geocoder.getFromLocationName(searchString, 8)
        addresses.forEachIndexed { index, address ->
            println("***$index*** ${address.countryName}")
            println("adminArea: ${address.adminArea}")
            println("countryCode: ${address.countryCode}")
            println("locale: ${address.locale}")
            println("locality:${address.locality }")
            println("premises: ${address.premises}")
            println("subArea: ${address.subAdminArea}")
            println("featureName: ${address.featureName}")
            println("subThoroughfare: ${address.subThoroughfare}")
            println("thoroughfare: ${address.thoroughfare}")
            println("subThoroughfare: ${address.subThoroughfare}")
            displayName = address.extras.getString("display_name").toString()
            println("DisplayName: $displayName")
            // Address lines are joined from the last index down to 0, each followed by ", ", so
            // lines [A, B] give "B, A, ". When there is at least one line, the result replaces the
            // display_name read above.
            var i = address.maxAddressLineIndex
            var strAddress = ""
            while ((i > -1)){
                println("addrLine($i): ${address.getAddressLine(i)}")
                strAddress += address.getAddressLine(i) + ", "
                displayName = strAddress
                i--
            }
            println("*** ADDRESS: $strAddress")
        }
        if (addresses.size > 0)
            return addresses

        return null
    }

    /**
     * Called by the adapter with the tapped match. It hides the list, zooms to 16 and moves the
     * marker there, so OK returns this point until the user scrolls.
     */
    override fun selectedLocation(lat: Double, lon: Double, displayName: String) {
        this.displayName = displayName
        showMapLayout()
        val pnt = GeoPoint(lat,lon)
        val mapController: IMapController = map.controller
        mapController.setZoom(16.0)
        mapController.setCenter(pnt)
        showMarker(pnt,selectedMarker)
        map.invalidate()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_ok,menu)
        if(intent.getBooleanExtra(PREVIEW_ONLY, false)){
            // Both menu and the item lookup are nullable, so a missing menu or item just skips
            // hiding.
            val mnuOK : MenuItem? = menu?.findItem(R.id.mnuOk)
            mnuOK?.isVisible=false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId== R.id.mnuOk) {
        // The returned point is the visible map centre, not a search match. DISPLAY_NAME is the
        // tapped match's name, or else whatever the last search left in displayName.
        val latitude = map.boundingBox.centerLatitude
        val longitude =  map.boundingBox.centerLongitude
            println("SELECTED POINT:$latitude, $longitude")
            val intentRes = Intent()
            intentRes.putExtra(LATITUDE_SELECTED,latitude)
            intentRes.putExtra(LONGITUDE_SELECTED,longitude)
            intentRes.putExtra(DISPLAY_NAME,displayName)
            setResult(RESULT_OK,intentRes)
            finish()
        }
            // Every item, OK included, is also passed to the superclass.
            return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * Private, so preview mode can only be requested through openMap's bolPreview.
         */
        private const val PREVIEW_ONLY = "ActMapSearch.PREVIEW_ONLY"
        const val DEFAULT_LATITUDE = "ActMapSearch.LATITUDE"
        const val DEFAULT_LONGITUDE = "ActMapSearch.LONGITUDE"
        /**
         * Extras of the result Intent that the OK item sets.
         */
        const val LATITUDE_SELECTED = "ActMapSearch.LATITUDE_SELECTED"
        const val LONGITUDE_SELECTED = "ActMapSearch.LONGITUDE_SELECTED"
        const val DISPLAY_NAME = "ActMapSearch.DISPLAY_NAME"
        /**
         * Does nothing when Tools.getLocationPermissions returns false. posX becomes the latitude
         * and posY the longitude, and a value of exactly 0.0 counts as unset and is replaced by
         * the default for that axis alone. For example, posX=0.0 with posY=10.0 gives the default
         * latitude and longitude 10.0. The result reaches the caller under actResultCode.
         */
        fun openMap(
            ctx: Activity,
            reqCodePermission: Int,
            posX: Double,
            posY: Double,
            actResultCode: Int,
            bolPreview: Boolean = false
        ) {

            if (!Tools.getLocationPermissions(ctx, reqCodePermission)) return

            val intent = Intent(ctx, ActMapSearch::class.java)
            // default map centre when a coordinate is zero
            var defaultX = 29.625411
            var defaultY = 52.557723
            if (posX != 0.0)
                defaultX = posX
            if (posY != 0.0)
                defaultY = posY
            intent.putExtra(DEFAULT_LATITUDE, defaultX)
            intent.putExtra(DEFAULT_LONGITUDE, defaultY)
            intent.putExtra(PREVIEW_ONLY, bolPreview)
            ctx.startActivityForResult(intent, actResultCode)

        }
    }
}
