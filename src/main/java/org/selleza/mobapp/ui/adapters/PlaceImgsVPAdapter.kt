/*
 * Shows a place's media as image slides. Each slide loads one image from the uploads directory and
 * shows its like count, and tapping the image reports the slide position to clickableList.
 * changeData replaces the list and rebinds all slides.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.selleza.mobapp.R
import org.selleza.mobapp.network.MediasOfPlace
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class PlaceImgsVPAdapter(
    var postMedias: List<MediasOfPlace>,
    private val clickableList: IClickableList
) :
    RecyclerView.Adapter<PlaceImgsVPAdapter.ViewHolder>() {

    fun changeData(medias: List<MediasOfPlace>) {
        postMedias = medias
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return  ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.image_slide,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place = postMedias[position]

        holder.like_count.text = place.likes.toString()
        // The URL is the uploads directory constant followed by the media's relative path.
        val imgUrl = IConst.UPLOADS_DIRECTORY + place.mediaPath
        Tools.loadImage(holder.itemView.context, imgUrl, holder.slide)

        holder.slide.setOnClickListener {
            clickableList.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return postMedias.size
    }

    /**
     * Caches the slide image and its like counter for rebinding.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val slide: ImageView = itemView.findViewById(R.id.slide)
        var like_count: TextView = itemView.findViewById(R.id.like_count)
    }
}
