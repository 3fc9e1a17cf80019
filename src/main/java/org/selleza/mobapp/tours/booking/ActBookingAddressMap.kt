package org.selleza.mobapp.tours.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import androidx.core.content.ContextCompat

import kotlinx.android.synthetic.main.activity_act_booking_address_map.*

import org.selleza.mobapp.R
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.utils.Tools
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

/**
 Shows a map centered on the given position with a marker on it,
 together with the pickup address.
 */
class ActBookingAddressMap : HelperToolbarAct() {


    companion object {
        const val PICKUP_ADDRESS="ActBookingAddressMap.PICKUP_ADDRESS"
        const val DEFAULT_LATITUDE="ActBookingAddressMap.LATITUDE"
        const val DEFAULT_LONGITUDE="ActBookingAddressMap.LONGITUDE"
        private  lateinit var selectedMarker: Marker

        private const val PREVIEW_ONLY="ActBookingAddressMap.PREVIEW_ONLY"

        /**
         @param ctx calling activity
         @param reqCodePermission
         @param posX last known X position
         @param posY last known Y position
         @param pickupAddress
         @param actResultCode
         @param bolPreview
         */
        fun openMap(ctx: Activity, reqCodePermission: Int, posX:Double, posY:Double,
                    pickupAddress:String, actResultCode:Int, bolPreview:Boolean=true) {
            // The map opens only when Tools.getLocationPermissions returns true; on false nothing
            // is started.
            if (Tools.getLocationPermissions(ctx, reqCodePermission)) {
                var intent = Intent(ctx, ActBookingAddressMap::class.java)
                // a zero coordinate falls back to the default position
                if(posX ==0.0)
                // posX is stored as latitude and posY as longitude; exactly 0.0 counts as unset.
                intent.putExtra(DEFAULT_LATITUDE, 29.690596)
                else
                    intent.putExtra(DEFAULT_LATITUDE, posX)
                if(posY ==0.0)
                intent.putExtra(DEFAULT_LONGITUDE, 52.4466874)
                else
                    intent.putExtra(DEFAULT_LONGITUDE, posY)
                intent.putExtra(PICKUP_ADDRESS, pickupAddress)
                ctx.startActivity(intent)
            }
        }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var ctx = this@ActBookingAddressMap

        // load the osmdroid configuration
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx))

        // The osmdroid configuration is loaded before the layout is inflated, so the MapView is
        // created with it.
        setContentView(R.layout.activity_act_booking_address_map)
        showActionBar()

        map.setTileSource(TileSourceFactory.MAPNIK)
        map.setBuiltInZoomControls(true)
        map.setMultiTouchControls(true)

        // selectedMarker lives in the companion, so there is one marker shared across instances;
        // each onCreate replaces it with one bound to the current map.
        selectedMarker = Marker(map)
        selectedMarker.setIcon(ContextCompat.getDrawable(ctx, R.mipmap.gps_point))

        pickupAddress.text= intent.getStringExtra(PICKUP_ADDRESS)
        var addressText= pickupAddress.text
        // The address box is hidden when no address was passed.
        if(addressText.isBlank()){
            content.visibility= View.GONE
        }

        // These fallbacks equal the defaults in openMap, so a missing extra and a zero coordinate
        // give the same position.
        var lastPos = GeoPoint (
                intent.getDoubleExtra(DEFAULT_LATITUDE, 29.690596),
                intent.getDoubleExtra(DEFAULT_LONGITUDE, 52.4466874)
        )
        //------------ Show map and setup parameters -------------
        val mapController = map.controller
        mapController.setZoom(18.0)
        mapController.setCenter(lastPos)
        showMarker(lastPos, selectedMarker)
    }


    //---------- Add Marker layer ---------------
    fun showMarker(p: GeoPoint, marker: Marker) {
        marker.setPosition(p)
        // Each call adds the marker to the map's overlays.
        map.getOverlays().add(marker)
    }

    //Return permission result
    override fun onRequestPermissionsResult(
        requestCode:Int, permissions:Array<String>,
        grantResults:IntArray) {


        when (requestCode) {
            // 12407 must match the request code passed to Tools.getLocationPermissions; other
            // codes go to super.
            12407 ->{
                Tools. analysePermissionResult(this, grantResults)
            }
            else -> {
                // Ignore all other requests.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }


}
