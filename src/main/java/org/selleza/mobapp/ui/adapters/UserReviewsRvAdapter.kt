/*
 * Shows places in the same rv_item_place_ver card layout as PlaceRvAdapter_L, filling the id, the
 * name, a city, province and country line, the average rank and a Glide thumbnail. Clicks go to an
 * IClickableList passed to the constructor. The handler is attached at bind time to the card's
 * root LinearLayout, not to the whole item view. The list is fixed when the adapter is built.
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

class UserReviewsRvAdapter(val places: List<Place>, private val clickableList: IClickableList) :
    RecyclerView.Adapter<UserReviewsRvAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val placeId: TextView = itemView.findViewById(R.id.placeId)
        val placeName: TextView = itemView.findViewById(R.id.productName)
        val placeLocation: TextView = itemView.findViewById(R.id.placeLocationCity)
        val rankAvg: TextView = itemView.findViewById(R.id.rankAvg)
        val placeMedia: ImageView = itemView.findViewById(R.id.gift_img)
        /**
         * Root container of the card, and the only view that gets a click handler, set in
         * onBindViewHolder.
         */
        val place_rv_item_ver: LinearLayout = itemView.findViewById(R.id.place_rv_item_ver)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_item_place_ver, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place: Place = places[position]
        holder.placeId.text = place.placeId.toString()
        holder.placeName.text = place.placeName
        holder.placeLocation.text = place.cityName + "، " + place.provinceName + "، " + place.countryName
        holder.rankAvg.text = places[position].rankAvg.toString()


        // The concatenated pieces give the same thumbnail prefix that PlaceRvAdapter_L uses,
        // followed by the place's mediaPath.
        val placeMediaUrl = "http://" + "www.travelsite.example"+ "/" + "uploads/thumbnails/" + places[position].mediaPath


        // The lambda captures the position of this bind call, and each rebind replaces it with a
        // handler holding the new position.
        holder.place_rv_item_ver.setOnClickListener{
            clickableList.onItemClick(position)
        }

        Glide.with(holder.itemView.context)
            .load(placeMediaUrl)
            .centerCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.placeMedia)
    }

    override fun getItemCount(): Int {
        return places.size
    }
}
