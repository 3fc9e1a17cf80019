/*
 * Shows a tour's departure address and, when present, its return address as text. It also centers
 * an osmdroid map at zoom 18 on the departure coordinates and places a marker there. The osmdroid
 * configuration is loaded before the layout is inflated. Permission results for request code 12407
 * are passed to Tools.analysePermissionResult.
 */
package org.selleza.mobapp.tours

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Tour
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.utils.Tools
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class ActTourAddresses : HelperToolbarAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load the osmdroid configuration from the default shared preferences
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this));
        setContentView(R.layout.activity_act_tour_addresses)
        showActionBar()
        init()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only this request code is handled here; any other code goes to the superclass.
            12407 -> {
                Tools.analysePermissionResult(this, grantResults)
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun init(){
        val params = intent.extras
        // Without the TOUR_OBJECT key, no text is set and the map is never configured.
        if ( (params != null) && (params.containsKey(TOUR_OBJECT)) ){
            val tour = params.getSerializable(TOUR_OBJECT) as Tour

            // The departure address is set with no blank check, unlike the return address below.
            findViewById<TextView>(R.id.departureAddr).text = tour.departureAddr
            if (!tour.returnAddr.isNullOrBlank()){
                findViewById<TextView>(R.id.returnAddr).text = tour.returnAddr
                findViewById<TextView>(R.id.returnAddr).visibility = View.VISIBLE
                findViewById<TextView>(R.id.returnAddr_title).visibility = View.VISIBLE
            }
            findViewById<MapView>(R.id.osmMap).setTileSource(TileSourceFactory.MAPNIK)
            findViewById<MapView>(R.id.osmMap).setBuiltInZoomControls(false)
            // Both the built-in zoom buttons and multi-touch gestures are turned off.
            findViewById<MapView>(R.id.osmMap).setMultiTouchControls(false)
            val mapController = findViewById<MapView>(R.id.osmMap).getController()
            mapController.setZoom(18.0)
            // GeoPoint takes latitude first, so departureX is used as the latitude and departureY
            // as the longitude.
            val startPoint = GeoPoint(tour.departureX, tour.departureY)
            mapController.setCenter(startPoint)
            val startMarker = Marker(findViewById<MapView>(R.id.osmMap))
            startMarker.position = startPoint
            startMarker.setIcon(ContextCompat.getDrawable(this, R.mipmap.gps_point))
            startMarker.title = ""
            // The marker is drawn only once it is added to the map's overlays.
            findViewById<MapView>(R.id.osmMap).overlays.add(startMarker)

        }
    }

    companion object {
        /**
         * Extras key under which callers must put the Serializable Tour.
         */
        const val TOUR_OBJECT = "ActTourAddresses.TOUR_OBJECT"
    }
}
