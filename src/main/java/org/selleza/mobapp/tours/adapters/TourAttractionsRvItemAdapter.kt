/*
 * Shows a list of PlaceIdName entries as RecyclerView rows that hold only the place name, with no
 * click handling.
 */
package org.selleza.mobapp.tours.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.selleza.mobapp.R
import org.selleza.mobapp.network.PlaceIdName

class TourAttractionsRvItemAdapter(
    var places: ArrayList<PlaceIdName>
) : RecyclerView.Adapter<TourAttractionsRvItemAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_tour_attraction_item, parent, false)

        return ViewHolder(v)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = places[position]

        holder.title.text = item.placeName
    }

    /**
     * Keeps the passed list reference instead of copying it, then redraws all rows, so later edits
     * to that list need another notify call to appear.
     */
    fun changeData(places: ArrayList<PlaceIdName>) {
        this.places = places
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return places.size
    }
}
