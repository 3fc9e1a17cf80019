/*
 * Shows places as list rows with id, name, location, average rank and a thumbnail loaded through
 * Glide. The adapter fixes the list at construction, since places is a val and the class offers no
 * method to replace it. A tap anywhere on the row container passes the row position to
 * clickableList.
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

class PlaceRvAdapter(
    val places: List<Place>,
    private val clickableList: IClickableList
) :
    RecyclerView.Adapter<PlaceRvAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val placeId: TextView = itemView.findViewById(R.id.placeId)
        val placeName: TextView = itemView.findViewById(R.id.productName)
        val placeLocation: TextView = itemView.findViewById(R.id.placeLocationCity)
        val rankAvg: TextView = itemView.findViewById(R.id.rankAvg)
        val placeMedia: ImageView = itemView.findViewById(R.id.gift_img)
        val place_rv_item_ver: LinearLayout = itemView.findViewById(R.id.place_rv_item_ver)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.rv_item_place_ver,
                    parent,
                    false
                )

        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place = places[position]
        val context = holder.itemView.context

        holder.placeId.text = place.placeId.toString()
        holder.placeName.text = place.placeName
        // Location reads city, province and country in that order, joined by the comma string
        // resource.
        holder.placeLocation.text = place.cityName + context.getString(R.string.comma) + place.provinceName + context.getString(R.string.comma) + place.countryName
        // rankAvg goes through its string form so that Tools.removeTrailingZeros can trim it
        // before display.
        holder.rankAvg.text = Tools.removeTrailingZeros(place.rankAvg.toString())
        // The thumbnail URL is the thumbnails directory constant followed by the place's media
        // path.
        val imgUrl = IConst.THUMBNAILS_DIRECTORY + place.mediaPath

        holder.place_rv_item_ver.setOnClickListener {
            clickableList.onItemClick(position)
        }
        // Glide crops the thumbnail to fill the image view and shows the pictureback drawable
        // until the image loads.
        Glide.with(holder.itemView.context)
            .load(imgUrl)
            .centerCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.placeMedia)
    }

    override fun getItemCount() = places.size
}
