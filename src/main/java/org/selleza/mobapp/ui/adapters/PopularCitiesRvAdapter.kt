/*
 * Fills a RecyclerView list of popular cities, where each row shows the city name and a thumbnail
 * and a tap on the row reports its position to the IClickableList passed in. onCreateViewHolder
 * inflates the row layout, ViewHolder looks up its three views once, and onBindViewHolder fills
 * them from the city at that index.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.PopularCity
import org.selleza.mobapp.utils.IConst

/**
 * The adapter keeps a reference to the list passed in and reads it only by index and size.
 */
class PopularCitiesRvAdapter(
    val cities: List<PopularCity>, private val clickableList: IClickableList
) : RecyclerView.Adapter<PopularCitiesRvAdapter.ViewHolder>() {

    /**
     * The row's views are looked up once, when the holder is created, so rebinding a recycled row
     * needs no further lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val cityName: TextView = itemView.findViewById<TextView>(R.id.city_name)
        val cityMedia: ImageView = itemView.findViewById<ImageView>(R.id.city_media)

        val cityItem: CardView = itemView.findViewById<CardView>(R.id.city_item)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row root's layout params are resolved against it.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_popular_city,parent,false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val city = cities[position]


        var context = holder.itemView.context
        holder.cityName.text = city.cityName
        // The URL is plain concatenation, so the path separator must come from the constant or
        // from mediaPath.
        val media : String = IConst.THUMBNAILS_DIRECTORY + city.mediaPath

        // The listener is replaced on each bind and captures the bound position, which the
        // callback receives as an index into cities.
        holder.cityItem.setOnClickListener {
            clickableList.onItemClick(position)
        }
        // The placeholder shows until the load finishes, and centerCrop fills the image view,
        // cropping the overflow.
        Glide.with(context)
            .load(media)
            .centerCrop()
            .placeholder(R.drawable.pictureback) // Placeholder image while loading
            .into(holder.cityMedia)
    }

    override fun getItemCount(): Int {
        return cities.size
    }
}
