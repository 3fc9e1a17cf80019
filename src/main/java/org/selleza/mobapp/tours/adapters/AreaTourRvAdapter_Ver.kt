/*
 * Shows a list of TourOfArea items as cards, each with a title, a starting-price line and a
 * rounded thumbnail loaded by Glide, and reports a tapped card's position to clickableList. The
 * RecyclerView calls onCreateViewHolder to inflate rv_item_area_tour, then onBindViewHolder to
 * fill that row from tours, and changeData swaps the list and redraws all rows.
 */
package org.selleza.mobapp.tours.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import org.selleza.mobapp.R
import org.selleza.mobapp.network.TourOfArea
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class AreaTourRvAdapter_Ver(
    var tours: List<TourOfArea>,
    val clickableList: IClickableList
) :
    RecyclerView.Adapter<AreaTourRvAdapter_Ver.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_area_tour, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val area = tours[position]
        val context = holder.itemView.context

        holder.title.text = area.title
        // The price line joins the start label, minPrice passed through Tools.addSlashes, and the
        // currency label, separated by single spaces.
        holder.minPrice.text = context.getString(R.string.lbl_price_start) + " " + Tools.addSlashes(area.minPrice) + " " + context.getString(R.string.currency)

        val iconUrl = IConst.TOUR_MEDIAS_THUMBNAILS_DIR + area.tourmedia

        // defining onClickListener
        holder.tour_item.setOnClickListener {
            // The position is the one captured when this row was bound, and the caller looks the
            // tour up by it.
            clickableList.onItemClick(position)
        }

        // CenterCrop runs before RoundedCorners, so the 48-pixel corners are cut on the already
        // cropped image.
        val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(48))
        Glide.with(holder.itemView.context)
            .load(iconUrl)
            .placeholder(R.drawable.pictureback)
            .apply(requestOptions)
            .into(holder.tourmedia)
    }

    /**
     * Since no per-item change is reported, notifyDataSetChanged redraws every row.
     */
    fun changeData(tours: List<TourOfArea>) {
        this.tours = tours
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tours.size
    }

    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.title)
        val tourmedia = itemView.findViewById<ImageView>(R.id.tourmedia)
        val tour_item = itemView.findViewById<LinearLayout>(R.id.tour_item)
        val minPrice = itemView.findViewById<TextView>(R.id.minPrice)
    }
}
