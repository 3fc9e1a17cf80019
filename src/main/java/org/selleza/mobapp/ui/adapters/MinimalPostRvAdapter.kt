/*
 * Binds MinimalPost items into rv_item_post_minimal cards that show the post id, the place name, a
 * thumbnail and the poster's avatar. It uses the same inflate-then-bind flow as ICPostRvAdapter
 * but sets no rank or date. A tap is reported to IClickableList as the bound position.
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
import org.selleza.mobapp.network.MinimalPost
import org.selleza.mobapp.utils.IConst

class MinimalPostRvAdapter(val posts: List<MinimalPost>, private val clickableList: IClickableList) :
    RecyclerView.Adapter<MinimalPostRvAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val postId: TextView = itemView.findViewById(R.id.postId)
        val post_place: TextView = itemView.findViewById(R.id.post_place)
        val post_img: ImageView = itemView.findViewById(R.id.post_img)
        val post_avatar: ImageView = itemView.findViewById(R.id.post_avatar)
        val post_item: CardView = itemView.findViewById(R.id.post_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_item_post_minimal, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post = posts[position]
        val context = holder.itemView.context

        holder.postId.text = post.postId.toString()
        holder.post_place.text = post.placeName

        // Both paths join an IConst directory prefix to the stored path directly, with nothing
        // inserted between them.
        val mediaPath = "${IConst.THUMBNAILS_DIRECTORY}${post.media.mediaPath}"
        val avatarPath = "${IConst.USER_PROFILE_DIRECTORY}${post.userPhoto}"
        // The listener is set again on every bind, so a recycled card reports the position it now
        // shows rather than the one it held before.
        holder.post_item.setOnClickListener { clickableList.onItemClick(position) }

        Glide.with(context)
            .load(mediaPath)
            .centerCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.post_img)

        // circleCrop clips the avatar to a circle, and the user drawable fills the view while the
        // photo loads.
        Glide.with(context)
            .load(avatarPath)
            .circleCrop()
            .placeholder(R.drawable.user)
            .into(holder.post_avatar)

    }

    override fun getItemCount(): Int = posts.size

}
