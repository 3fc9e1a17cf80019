/*
 * Fills a list of image thumbnails for a place's media, each cell showing the media id as text
 * beside the image, and reports taps as positions. changeData swaps in a new media list and
 * redraws every cell. Each bind rebuilds the image path from a thumbnails directory prefix plus
 * the media's path and hands it to Glide.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import org.selleza.mobapp.R
import org.selleza.mobapp.network.MediasOfPlace
import org.selleza.mobapp.utils.IConst

class ThumbnailGalleryRvAdapter(private var medias: List<MediasOfPlace>, private val clickableList: IClickableList):RecyclerView.Adapter<ThumbnailGalleryRvAdapter.ViewHolder>() {

    fun changeData(medias: List<MediasOfPlace>){
        this.medias = medias
        notifyDataSetChanged()
    }
    /**
     * Holds the id label, the image, and the whole cell layout, which serves as the tap target.
     */
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val mediaId: TextView = itemView.findViewById<TextView>(R.id.img_thumb_id)
        val thumb: ImageView = itemView.findViewById<ImageView>(R.id.img_thumb)
        val thumb_rv_item: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.thumb_rv_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_img_thumb,parent,false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val media = medias[position]
        // The id is shown as plain text, so a mediaId of 42 becomes "42".
        holder.mediaId.text = media.mediaId.toString()
        val mediaPath = IConst.THUMBNAILS_DIRECTORY+media.mediaPath

        holder.thumb_rv_item.setOnClickListener {
            clickableList.onItemClick(position)
        }

        // Fades the loaded thumbnail in over 300 milliseconds and crops it to fill the view. The
        // small placeholder drawable shows until loading ends.
        Glide.with(holder.itemView.context)
            .load(mediaPath)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .centerCrop()
            .placeholder(R.drawable.picturebacksm)
            .into(holder.thumb)
    }

    override fun getItemCount(): Int = medias.size
}
