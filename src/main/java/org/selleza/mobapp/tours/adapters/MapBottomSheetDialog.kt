/*
 * Shows a tour's departure point in an expanded bottom sheet: an OpenStreetMap tile map centred at
 * street-level zoom on a marker, with the departure address beneath it. The tour, and the context
 * used for the marker icon, come in through the secondary constructor. onCreateView first adds a
 * tap overlay. showPinOnMap then configures the same MapView and adds the marker, and finally the
 * loading block is swapped for the content.
 */
package org.selleza.mobapp.tours.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Tour
import org.osmdroid.api.IMapController
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker

class MapBottomSheetDialog() : BottomSheetDialogFragment() {
    /**
     * Both fields are set only by the secondary constructor and stay unset when the framework
     * makes the sheet with no arguments.
     */
    private lateinit var tour: Tour
    private lateinit var ctx: Context

    constructor(tour: Tour, ctx: Context) : this() {
        this.tour = tour
        this.ctx = ctx
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Rebuilt by the framework after a recreation, the sheet no longer has what it was made
        // with, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.bs_dlg_map, container, false)

        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog = dialog
            val bottomSheetBehavior = bottomSheetDialog.behavior
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Both handlers return false, so taps and long presses are not consumed and reach any
        // other overlay or the map.
        view.findViewById<MapView>(R.id.osmMap).overlays.add(MapEventsOverlay(object: MapEventsReceiver {
            override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
                return false
            }

            override fun longPressHelper(p: GeoPoint?): Boolean {
                return false
            }
        }))

        showPinOnMap(view)
        view.findViewById<TextView>(R.id.departureAddr).text = tour.departureAddr
        println("${tour.departureX}" + "+++++++ ------------ +++++++" + tour.departureY)

        view.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            this.dismiss()
        }

        view.findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.content).visibility = View.VISIBLE
        return view
    }

    private fun showPinOnMap(v: View){
        v.findViewById<MapView>(R.id.osmMap).setTileSource(TileSourceFactory.MAPNIK)
        // With the zoom buttons and multi-touch off, the user cannot zoom away from the fixed
        // street-level view.
        v.findViewById<MapView>(R.id.osmMap).setBuiltInZoomControls(false)
        v.findViewById<MapView>(R.id.osmMap).setMultiTouchControls(false)
        val mapController: IMapController = v.findViewById<MapView>(R.id.osmMap).controller
        mapController.setZoom(18.0)
        // GeoPoint takes latitude then longitude, so departureX is read as latitude and departureY
        // as longitude.
        val place = GeoPoint(tour.departureX, tour.departureY)
        mapController.setCenter(place)
        val gpsMarker = Marker(v.findViewById<MapView>(R.id.osmMap))
        gpsMarker.position = place
        // The icon is loaded through the context passed into the constructor, not through the
        // fragment's own context.
        gpsMarker.icon = ContextCompat.getDrawable(ctx, R.mipmap.gps_point)
        gpsMarker.title = ""
        v.findViewById<MapView>(R.id.osmMap).overlays.add(gpsMarker)
    }
}
