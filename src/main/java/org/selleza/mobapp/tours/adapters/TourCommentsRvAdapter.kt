/*
 * Shows a tour's comments in a RecyclerView, with one row per comment giving the author's name,
 * photo, numeric and star rating, text and a Persian-formatted date. onCreateViewHolder inflates
 * the row layout, and ViewHolder looks up its child views once. onBindViewHolder then fills those
 * views from the comment at the given position and reports taps to the two IClickableList
 * callbacks by position. changeData swaps in a whole new list and redraws every row.
 */
package org.selleza.mobapp.tours.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.selleza.mobapp.R
import org.selleza.mobapp.network.TourComment
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class TourCommentsRvAdapter(var comments: List<TourComment>, private val clickableList: IClickableList, private val clickableUser: IClickableList) : RecyclerView.Adapter<TourCommentsRvAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_tour_comment, parent, false)
        return ViewHolder(view)
    }

    /**
     * Replaces the list reference and refreshes all rows, since no per-item change notifications
     * are sent.
     */
    fun changeData(comments: List<TourComment>) {
        this.comments = comments
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rt = comments[position]
        val context: Context = holder.itemView.context
        holder.userName.setText(rt.userName)
        holder.comment.setText(rt.comment)
        holder.commentDate.setText(Tools.formatPersianDate(rt.commentDate, context))
        // The text shows the rank truncated to an integer, while the stars get the full value, so
        // a rank of 4.5 reads "4" next to four and a half stars.
        holder.rank.setText(rt.rank.toInt().toString())
        holder.rankStars.setRating(rt.rank.toFloat())
        holder.userName.setOnClickListener { v: View? -> UserProfileAct.openProfile(holder.c, rt.userDBId) }
        // The photo address is the profile directory constant followed directly by the stored
        // photo name, and Glide shows the default user drawable until it loads.
        val photoFullAddress: String = IConst.USER_PROFILE_DIRECTORY + rt.userPhoto
        Glide.with(context).load(photoFullAddress).circleCrop().placeholder(R.drawable.user).into(holder.userPhoto)
        // Rows are recycled, so the delete control is reset to hidden on every bind before the
        // author check can show it again.
        holder.delete_comment.setVisibility(View.GONE)
        // The lambda captures the position passed to this bind, so the callback receives the index
        // the row had when it was bound.
        holder.delete_comment.setOnClickListener { v: View? -> clickableList.onItemClick(position) }
        // Tapping the name passes the row position to clickableUser.
        holder.userName.setOnClickListener { v: View? -> clickableUser.onItemClick(position) }
        // Only the comment's author may delete it
        if (SessionMng.getUserObject().userDBId == rt.userDBId) {
            holder.delete_comment.setVisibility(View.VISIBLE)
        }
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName: TextView
        val rank: TextView
        val rankStars: RatingBar
        val comment: TextView
        val commentDate: TextView
        val delete_comment: TextView
        val userPhoto: ImageView
        val c: Context

        init {
            userName = itemView.findViewById(R.id.userName)
            rank = itemView.findViewById(R.id.rank)
            rankStars = itemView.findViewById(R.id.rankStars)
            comment = itemView.findViewById(R.id.comment)
            commentDate = itemView.findViewById(R.id.commentDate)
            delete_comment = itemView.findViewById(R.id.delete_comment)
            userPhoto = itemView.findViewById(R.id.userPhoto)
            c = itemView.context
        }
    }
}
