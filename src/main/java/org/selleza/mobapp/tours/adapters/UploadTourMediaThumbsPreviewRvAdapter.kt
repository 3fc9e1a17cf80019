/*
 * Shows each picked tour media item as a center-cropped thumbnail loaded with Glide, labeled with
 * the list size and the item's one-based position. Taps on a thumbnail's close icon go to the
 * supplied IClickableList with that item's position. The whole list is swapped through changeData,
 * which redraws every row.
 */
package org.selleza.mobapp.tours.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.selleza.mobapp.R
import org.selleza.mobapp.tours.addtour.ActAddTour
import org.selleza.mobapp.ui.adapters.IClickableList

/**
 * Adapter for displaying thumbnail previews of tour media.
 *
 * @property imgs List of media items to display
 * @property clickableList Click listener for the close icon of a media item
 */
class UploadTourMediaThumbsPreviewRvAdapter(
    var imgs: List<ActAddTour.MediaUri>,
    val clickableList: IClickableList,
) : RecyclerView.Adapter<UploadTourMediaThumbsPreviewRvAdapter.ViewHolder>() {

    /**
     * Holds the three views of the upload_preview_thumb layout, looked up once when the holder is
     * created and reused on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val thumb_image: ImageView = itemView.findViewById(R.id.thumb_image)
        val close_ic: ImageView = itemView.findViewById(R.id.close_ic)
        val thumb_index: TextView = itemView.findViewById(R.id.thumb_index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.upload_preview_thumb, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Update the thumbnail index display as total/index (e.g., "5/1")
        holder.thumb_index.text = imgs.size.toString() + "/" + (position + 1)

        val uri = imgs.get(position).uri
        // The listener gets the position from bind time. Because changeData rebinds every row,
        // positions and labels are renewed after each list change.
        holder.close_ic.setOnClickListener { clickableList.onItemClick(position) }
        // The placeholder drawable shows until Glide finishes loading the uri, so a recycled view
        // does not keep showing the image of an earlier item.
        Glide.with(holder.itemView.context)
            .load(uri)
            .centerCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.thumb_image)
    }

    override fun getItemCount(): Int = imgs.size

    /**
     * Stores the given list reference as is. notifyDataSetChanged rebinds all rows, which is
     * needed because every "total/index" label depends on the list size.
     */
    fun changeData(imgs: List<ActAddTour.MediaUri>) {
        this.imgs = imgs
        notifyDataSetChanged()
    }
}
