/*
 * Lists Address results in a RecyclerView with one row per address, each showing its display name.
 * Tapping a row reports that address's coordinates and name to the handler passed at construction.
 */
package org.selleza.mobapp.mapMng

import android.location.Address
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.selleza.mobapp.R

class AdapLocationRecycle(private val addrs: List<Address>, private val selectedLocationHandler: SelectedLocationHandler) : RecyclerView.Adapter<AdapLocationRecycle.Holder>(){

    /**
     * Receives the latitude, longitude and shown name of the tapped row.
     */
    interface SelectedLocationHandler{
        fun selectedLocation(lat : Double,lng: Double, displayName: String)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val txtLocationName : TextView = itemView.findViewById<TextView>(R.id.rowData)
        val layLocation: RelativeLayout =itemView.findViewById(R.id.layLocations)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_map_search, null)
        return Holder(v)
    }
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.txtLocationName.setText(getDisplayName(position))
        // The listener is on the row layout, so a tap anywhere in the row reports that address's
        // latitude, longitude and display name.
        holder.layLocation.setOnClickListener {
            val address = addrs.get(position)
            println("--->${address.latitude},${address.longitude}")
            selectedLocationHandler.selectedLocation(address.latitude,address.longitude, getDisplayName(position))
        }

    }

    override fun getItemCount(): Int {
        return addrs.size
    }

    private fun getDisplayName(pos : Int) : String {
        // The name is read from the Address extras bundle under "display_name". A missing key
        // yields an empty string, so the row shows blank text instead of failing.
        return addrs.get(pos).getExtras().getString("display_name")?: ""
    }


}
