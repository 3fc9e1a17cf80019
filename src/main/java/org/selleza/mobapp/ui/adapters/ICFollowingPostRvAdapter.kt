/*
 * Shows a fixed list of posts as compact thumbnail cards, one card per post. Binding shows the
 * rank, a date for posts newer than Tools.getMonthsAgo(), the place name with its city, the first
 * media item's thumbnail and the author's avatar. Unlike the home feed adapter, it reports a tap
 * as the row's adapter position through IClickableList, and it offers no way to change the list.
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
import org.selleza.mobapp.network.HomeFeedPost
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class ICFollowingPostRvAdapter(
    val posts: List<HomeFeedPost>,
    private val clickableList: IClickableList,
) : RecyclerView.Adapter<ICFollowingPostRvAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_post_ic, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post: HomeFeedPost = posts[position]
        val context = holder.itemView.context
        // The rank keeps its decimal form here and passes as text through
        // Tools.removeTrailingZeros, whereas the home feed truncates it to an integer.
        val formattedVotes = Tools.removeTrailingZeros(post.rank.toString())
        holder.post_rank.text = formattedVotes
        if (post.postDate.after(Tools.getMonthsAgo())) {
             holder.postDate.text = Tools.formatPersianDate(post.postDate, holder.itemView.context)
            holder.postDate.visibility = View.VISIBLE
            holder.dot.visibility= View.VISIBLE
        } else {
            holder.postDate.visibility = View.GONE
            holder.dot.visibility= View.GONE
        }
        // Uses post.placeName and only the city, without the country.
        val formattedPlace = post.placeName + context.getString(R.string.comma) + post.place.cityName
        holder.post_place.text = formattedPlace
        // Only the first media item is shown, so each post bound here needs at least one entry in
        // media.
        val photoURL = IConst.THUMBNAILS_DIRECTORY + post.media[0].mediaPath
        val userPhoto = IConst.USER_PROFILE_DIRECTORY + post.userPhoto
        // The lambda captures the position the row had when it was bound.
        holder.post_item.setOnClickListener { clickableList.onItemClick(position) }
        Glide.with(context)
            .load(photoURL)
            .centerCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.post_media)
        Glide.with(context)
            .load(userPhoto)
            .circleCrop()
            .placeholder(R.drawable.user)
            .into(holder.post_avatar)
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val post_place: TextView = itemView.findViewById(R.id.post_place)
        val post_rank: TextView = itemView.findViewById(R.id.post_rank)
        val postDate: TextView = itemView.findViewById(R.id.postDate)
        val post_media: ImageView = itemView.findViewById(R.id.post_media)
        val post_avatar: ImageView = itemView.findViewById(R.id.post_avatar)
        val post_item: CardView = itemView.findViewById(R.id.post_item)
        val dot:View = itemView.findViewById(R.id.dot)
    }
}
