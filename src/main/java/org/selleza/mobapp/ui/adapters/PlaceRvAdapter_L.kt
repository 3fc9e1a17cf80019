/*
 * Shows a fixed list of places as vertical cards, each with its id, its name, a line with city,
 * province and country, its average rank and a thumbnail that Glide loads. The caller registers a
 * click listener on the adapter. Each ViewHolder gets that listener when it is created and calls
 * it with its adapter position when its row is tapped. The list is set once in the constructor,
 * and the adapter has no method to replace it.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Place

class PlaceRvAdapter_L(val places: List<Place>) :
    RecyclerView.Adapter<PlaceRvAdapter_L.ViewHolder>() {
    /**
     * Must be set through setOnItemClickListener before the RecyclerView creates its first row,
     * because onCreateViewHolder reads it and an unset lateinit property throws when read.
     */
    private lateinit var mListener: onItemClickListener

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: onItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_item_place_ver, parent, false)
        return ViewHolder(v, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place: Place = places[position]
        holder.placeId.text = place.placeId.toString()
        holder.placeName.text = place.placeName
        // City, province and country are joined with the same separator string placed after the
        // city and after the province.
        holder.placeLocation.text = place.cityName + "، " + place.provinceName + "، " + place.countryName
        holder.rankAvg.text = places[position].rankAvg.toString()

        // The thumbnail URL is the fixed uploads prefix with the place's mediaPath appended
        // unchanged, and Glide shows the placeholder drawable until the image arrives.
        val placeMediaUrl = "http://www.travelsite.example/uploads/thumbnails/" + places[position].mediaPath
        Glide.with(holder.itemView.context)
            .load(placeMediaUrl)
            .centerCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.placeMedia)
    }

    override fun getItemCount(): Int {
        return places.size
    }

    class ViewHolder(itemView: View, mListener: onItemClickListener) :
        RecyclerView.ViewHolder(itemView) {

        val placeId: TextView = itemView.findViewById(R.id.placeId)
        val placeName: TextView = itemView.findViewById(R.id.productName)
        val placeLocation: TextView = itemView.findViewById(R.id.placeLocationCity)
        val rankAvg: TextView = itemView.findViewById(R.id.rankAvg)
        val placeMedia: ImageView = itemView.findViewById(R.id.gift_img)

        init {
            itemView.setOnClickListener {
                // adapterPosition is read at tap time, so it reflects the row's current index;
                // RecyclerView returns -1 (NO_POSITION) while the holder is unbound or a layout
                // update is pending, and that value is passed on as is.
                mListener.onItemClick(adapterPosition)
            }
        }
    }
}
