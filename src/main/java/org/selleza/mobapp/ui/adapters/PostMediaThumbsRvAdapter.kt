/*
 * Shows the media thumbnails of one post, one card per Media item. Each row loads the thumbnail
 * found at the thumbnails directory plus the item's mediaPath through Glide and puts the media id
 * in a text view. A tap on the card calls the click listener with the owning post's id, not the
 * row position. PostsOfPlaceRvAdapter creates one of these for each post row and lays it out
 * horizontally.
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
import org.selleza.mobapp.dataModel.Media
import org.selleza.mobapp.utils.IConst

class PostMediaThumbsRvAdapter(val medias: List<Media>,
                               private val clickableList: IClickableList) : RecyclerView.Adapter<PostMediaThumbsRvAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_post_media_thumb, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mediaItem = medias[position]
        holder.mediaId.text = mediaItem.mediaId.toString()
        val url = IConst.THUMBNAILS_DIRECTORY +  mediaItem.mediaPath
        // The click reports fk_postId, so every thumbnail of the same post passes the same value
        // to the listener, whichever image was tapped.
        holder.media_thumb.setOnClickListener {
            clickableList.onItemClick(mediaItem.fk_postId)
        }
        // The placeholder stays in the image view until the load finishes. centerCrop fills the
        // view, so the thumbnail may be cut at its edges.
        Glide.with(holder.itemView.context)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.pictureback)
                .into(holder.media)
    }

    override fun getItemCount(): Int {
        return medias.size
    }
    class ViewHolder( itemView: View): RecyclerView.ViewHolder(itemView) {
        val mediaId : TextView = itemView.findViewById(R.id.mediaId)
        val media : ImageView = itemView.findViewById(R.id.img)
        val media_thumb : CardView = itemView.findViewById(R.id.media_thumb)
    }
}
