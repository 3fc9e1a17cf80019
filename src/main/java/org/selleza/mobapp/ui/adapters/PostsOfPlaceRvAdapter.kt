/*
 * Shows the posts of a place, one row per Post, each with author, description, rank, an optional
 * date, a strip of media thumbnails and reply and delete actions. addPost and remove change the
 * held ArrayList in place and send item-level notifications. changeData swaps the list and redraws
 * everything. Reply and delete taps pass holder.adapterPosition to their callbacks. Media taps go
 * through a nested PostMediaThumbsRvAdapter, which reports post ids instead. Name and avatar taps
 * open the author's profile directly without any callback.
 */
package org.selleza.mobapp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.selleza.mobapp.R
import org.selleza.mobapp.network.Post
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class PostsOfPlaceRvAdapter(var posts: ArrayList<Post>,
                            private val postMediaClicks :IClickableList,
                            private val postDeleteClicks :IClickableList,
                            private val postReplyClicks:IClickableList ) : RecyclerView.Adapter<PostsOfPlaceRvAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_place_review, parent, false)
        return ViewHolder(view)
    }

    /**
     * The passed list is stored as-is, with no copy. Later addPost and remove calls therefore
     * change the caller's list object too.
     */
    fun changeData(posts: ArrayList<Post>) {
        this.posts = posts
        notifyDataSetChanged()
    }

    /**
     * Inserts at index 0 so the new post appears at the top. notifyItemInserted(0) shifts every
     * existing row down by one, so a post that was at position 2 is now at 3.
     */
    fun addPost(post: Post){
        posts.add(0,post)
        notifyItemInserted(0)
    }
    /**
     * pos must lie in 0 until posts.size, or removeAt throws IndexOutOfBoundsException. Rows after
     * pos move up by one.
     */
    fun remove(pos: Int){
        posts.removeAt(pos)
        notifyItemRemoved(pos)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postItem = posts[position]
        holder.postId.text = postItem.postId.toString()
        holder.userName.text = postItem.userName
        // A blank description, including one made only of spaces, hides the view so the row
        // collapses instead of showing an empty line.
        if (postItem.postDesc.isNotBlank()) {
            holder.postDesc.text = postItem.postDesc
            holder.postDesc.visibility = View.VISIBLE
        } else {
            holder.postDesc.visibility = View.GONE
        }
        // The date is shown only for posts newer than the cutoff returned by Tools.getMonthsAgo.
        // Older posts hide the date view entirely.
        val monthsAgo = Tools.getMonthsAgo()
        if (postItem.postDate.after(monthsAgo)) {
            holder.postDate.text =
                Tools.formatPersianDate(postItem.postDate, holder.itemView.context)
            holder.postDate.visibility = View.VISIBLE
        } else {
            holder.postDate.visibility = View.GONE
        }
        holder.rank.text = Tools.removeTrailingZeros(postItem.rank.toString())
        val url = IConst.USER_PROFILE_DIRECTORY + postItem.userPhoto
        // A new nested adapter and layout manager are created on every bind, because the recycled
        // holder may have shown another post's media. When a post has no media, the strip is
        // hidden and its old adapter is left in place.
        if (postItem.medias.size > 0) {
            holder.postMedias.visibility = View.VISIBLE
            val mediasRvAdapter = PostMediaThumbsRvAdapter(postItem.medias,postMediaClicks)
            holder.postMedias.layoutManager = LinearLayoutManager(holder.c, LinearLayoutManager.HORIZONTAL, false)
            holder.postMedias.adapter = mediasRvAdapter
        } else {
            holder.postMedias.visibility = View.GONE
        }

        Glide.with(holder.itemView.context)
            .load(url)
            .circleCrop()
            .placeholder(R.drawable.outline_profile)
            .into(holder.userPhoto)

        holder.userName.setOnClickListener{
            UserProfileAct.openProfile(holder.c, postItem.userDBId)
        }
        holder.userPhoto.setOnClickListener{
            UserProfileAct.openProfile(holder.c, postItem.userDBId)
        }
        holder.reply.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so it still matches
            // after addPost or remove shift rows. RecyclerView returns NO_POSITION (-1) for a
            // holder that is being removed.
            postReplyClicks.onItemClick(holder.adapterPosition)
        }

        // The delete listener is attached only for the signed-in user's own posts. For other posts
        // the button is hidden, so a listener left over from an earlier binding cannot be tapped.
        if (SessionMng.getUserObject().userDBId.equals(postItem.userDBId)) {
            holder.delete_post.setOnClickListener{
                postDeleteClicks.onItemClick(holder.adapterPosition)
            }
            holder.delete_post.visibility = View.VISIBLE
        }
        else
            holder.delete_post.visibility = View.GONE

        holder.userPhoto.setOnClickListener{
            UserProfileAct.openProfile(holder.c, postItem.userDBId)
        }
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    class ViewHolder( itemView: View): RecyclerView.ViewHolder(itemView) {
        val postId : TextView = itemView.findViewById(R.id.postId)
        val userPhoto : ImageView = itemView.findViewById(R.id.userPhoto)
        val delete_post: ImageView = itemView.findViewById(R.id.delete_post)
        val reply : ImageView = itemView.findViewById(R.id.reply)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val rank: TextView = itemView.findViewById(R.id.rank)
        val postDate: TextView = itemView.findViewById(R.id.postDate)
        val postDesc: TextView = itemView.findViewById(R.id.postDesc)
        val postMedias: RecyclerView = itemView.findViewById(R.id.postMedias)
        /**
         * The item view's context is kept once per holder. It is used for the horizontal layout
         * manager and for opening profiles.
         */
        val c: Context = itemView.context
    }
}
