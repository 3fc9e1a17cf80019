/*
 * Shows Place items as rows of rv_item_nearby_place_hr, each with a name, a location, an average
 * rank, a distance and a thumbnail. Unlike the post adapters, its list can be replaced. changeData
 * swaps in a new list and tells RecyclerView to rebind every row, so callers can refresh results
 * without creating a new adapter. A row tap goes to IClickableList as the position within the
 * current list.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class NearbyPlaceRvAdapter_Hr(var places: List<Place>, val clickableList: IClickableList) :
    RecyclerView.Adapter<NearbyPlaceRvAdapter_Hr.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val placeId: TextView = itemView.findViewById(R.id.placeId)
        val placeName: TextView = itemView.findViewById(R.id.productName)
        val placeLocation: TextView = itemView.findViewById(R.id.placeLocationCity)
        val rankAvg: TextView = itemView.findViewById(R.id.rankAvg)
        val distance: TextView = itemView.findViewById(R.id.distance)
        val placeMedia: ImageView = itemView.findViewById(R.id.gift_img)
        val place_rv_item_hr: LinearLayout = itemView.findViewById(R.id.place_rv_item_hr)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_item_nearby_place_hr, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val place = places[position]
        val context = holder.itemView.context

        holder.placeId.text = place.placeId.toString()
        holder.placeName.text = place.placeName
        // The distance is printed as stored, followed by the nearby_metric_txt string resource as
        // its unit text.
        holder.distance.text = "${place.distance}${context.getString(R.string.nearby_metric_txt)}"
        // City, province and country are joined with a hard-coded Arabic comma, not a string
        // resource.
        holder.placeLocation.text = "${place.cityName}، ${place.provinceName}، ${place.countryName}"
        holder.rankAvg.setText(Tools.removeTrailingZeros(places[position].rankAvg.toString()))
        val mediaPath = "${IConst.THUMBNAILS_DIRECTORY}${places[position].mediaPath}"

        holder.place_rv_item_hr.setOnClickListener {
            clickableList.onItemClick(position)
        }

        Glide.with(holder.itemView.context)
            .load(mediaPath)
            .centerCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.placeMedia)

    }

    /**
     * notifyDataSetChanged rebinds every visible row and skips item animations, since no per-item
     * changes are reported. Call it on the main thread, as RecyclerView requires.
     */
    fun changeData(places: List<Place>) {
        this.places = places
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return places.size
    }

}
