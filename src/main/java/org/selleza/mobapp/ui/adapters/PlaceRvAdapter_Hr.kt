/*
 * Shows places in rows inflated from rv_item_place_hr with name, location, average rank and a
 * Glide-loaded thumbnail. Binding matches PlaceRvAdapter except that this adapter has no id field.
 * Here places is a var, and changeData swaps it; notifyDataSetChanged then rebinds every visible
 * row. Tapping a row passes its position to clickableList.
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
import org.selleza.mobapp.utils.Tools

class PlaceRvAdapter_Hr(
    var places: List<Place>,
    val clickableList: IClickableList
) :
    RecyclerView.Adapter<PlaceRvAdapter_Hr.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val placeName: TextView = itemView.findViewById(R.id.productName)
        val placeLocation: TextView = itemView.findViewById(R.id.placeLocationCity)
        val rankAvg: TextView = itemView.findViewById(R.id.rankAvg)
        val placeMedia: ImageView = itemView.findViewById(R.id.gift_img)
        val place_rv_item_hr: LinearLayout = itemView.findViewById(R.id.place_rv_item_hr)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.rv_item_place_hr,
                    parent,
                    false
                )

        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place = places[position]

        holder.placeName.text = place.placeName
        // The location parts are joined with a literal separator here rather than the comma string
        // resource.
        holder.placeLocation.text = place.cityName + "، " + place.provinceName + "، " + place.countryName
        holder.rankAvg.text = Tools.removeTrailingZeros(places[position].rankAvg.toString())

        // The thumbnail address is a fixed base followed by the place's media path.
        val thumbnailUrl = "http://travelapp.example/uploads/thumbnails/" + places[position].mediaPath

        holder.place_rv_item_hr.setOnClickListener {
            clickableList.onItemClick(position)
        }
        Glide.with(holder.itemView.context)
            .load(thumbnailUrl)
            .centerCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.placeMedia)
    }

    /**
     * The adapter holds the passed list itself, so later edits to that list show only after
     * another notify call.
     */
    fun changeData(places: List<Place>) {
        this.places = places
        notifyDataSetChanged()
    }

    override fun getItemCount() = places.size
}
