/*
 * Shows a place's media as full images, one item each. Each image URL is the uploads directory
 * joined to the media path, loaded by Glide with a placeholder until it arrives. Taps report the
 * item's position to the IClickableList. changeData swaps in a whole new list.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.selleza.mobapp.R
import org.selleza.mobapp.network.MediasOfPlace
import org.selleza.mobapp.utils.IConst

class GalleryVPAdapter(
    var postMedias: List<MediasOfPlace>,
    private val clickableList: IClickableList
) :
    RecyclerView.Adapter<GalleryVPAdapter.ViewHolder>() {

    override fun
            onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.image_display_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Replaces the list reference, not its contents. notifyDataSetChanged redraws every item,
     * because the old and new lists are not compared.
     */
    fun changeData(medias: List<MediasOfPlace>) {
        postMedias = medias
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val media = postMedias[position]
        val fileUrl = IConst.UPLOADS_DIRECTORY + media.mediaPath
        Glide.with(holder.itemView.context)
            .load(fileUrl)
            .fitCenter()
            .placeholder(R.drawable.pictureback)
            .into(holder.img_item)

        // The position reported is the one passed to this bind.
        holder.img_item?.setOnClickListener {
            clickableList.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return postMedias.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img_item = itemView.findViewById<ImageView>(R.id.img_item)
    }
}
