/*
 * Opens a map query for a coordinate pair through an ACTION_VIEW intent.
 */
package org.selleza.mobapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

class LocationMng {
    companion object {
        fun showOnMap(x: Double, y: Double, contx: Context) {
            val geoUri = "http://maps.google.com/maps?q=$x,$y"
            // Throws ActivityNotFoundException when no installed app handles the view intent.
            contx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)))
        }
    }

}
