/*
 * Binds a list of MinimalPost items into cards of the rv_item_post_ic layout, one card per
 * position. RecyclerView calls onCreateViewHolder to inflate a card and cache its child views,
 * then onBindViewHolder to fill it with the post's rank, an optional date, its place and city, and
 * two images loaded by Glide. A tap is reported to the IClickableList only as the adapter
 * position, so the caller looks the post up in its own list.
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
import org.selleza.mobapp.utils.Tools

class ICPostRvAdapter(val posts: List<MinimalPost>, private val clickableList: IClickableList) :
    RecyclerView.Adapter<ICPostRvAdapter.ViewHolder>() {
    /**
     * Looks up each child view once per inflated card, so rebinding a recycled card needs no
     * further findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val post_place: TextView = itemView.findViewById(R.id.post_place)
        val post_rank: TextView = itemView.findViewById(R.id.post_rank)
        val postDate: TextView = itemView.findViewById(R.id.postDate)
        val post_media: ImageView = itemView.findViewById(R.id.post_media)
        val post_avatar: ImageView = itemView.findViewById(R.id.post_avatar)
        val post_item: CardView = itemView.findViewById(R.id.post_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_item_post_ic, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post = posts[position]
        val context = holder.itemView.context

        // The rank is turned into a string first, and the view shows whatever text
        // Tools.removeTrailingZeros returns for it.
        holder.post_rank.text =
            Tools.removeTrailingZeros(post.rank.toString())

        val sixMonthsAgo = Tools.getMonthsAgo()

        // Only recent posts show their date
        if (post.postDate.after(sixMonthsAgo)) {
            holder.postDate.text =
                Tools.formatPersianDate(post.postDate, holder.itemView.context)
            holder.postDate.visibility = View.VISIBLE
        } else holder.postDate.visibility = View.GONE


        holder.post_place.text = "${post.placeName}${context.getString(R.string.comma)}${post.cityName}"

        // Each path is the IConst directory prefix joined straight to the stored path, with no
        // separator added between them.
        val mediaPath = "${IConst.THUMBNAILS_DIRECTORY}${post.media.mediaPath}"
        val avatarPath = "${IConst.USER_PROFILE_DIRECTORY}${post.userPhoto}"
        holder.post_item.setOnClickListener { clickableList.onItemClick(position) }


        Glide.with(context)
            .load(mediaPath)
            .centerCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.post_media)

        Glide.with(context)
            .load(avatarPath)
            .circleCrop()
            .placeholder(R.drawable.user)
            .into(holder.post_avatar)

    }

    override fun getItemCount(): Int = posts.size

}
