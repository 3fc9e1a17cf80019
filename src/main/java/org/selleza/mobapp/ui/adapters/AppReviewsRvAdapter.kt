/*
 * Shows app reviews in a RecyclerView, one row per review with the reviewer's name, rating, text,
 * date, profile photo and, in its own card, any reply. Rows are inflated once per holder and
 * refilled in onBindViewHolder. changeData swaps the whole list, while add puts one review at the
 * top. A tap on a row's delete label is passed back by position through the IClickableList.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.network.AppReview
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst

class AppReviewsRvAdapter(var reviews: List<AppReview>, private val clickableList: IClickableList, private val hideDel: Boolean = false)
    : RecyclerView.Adapter<AppReviewsRvAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName: TextView = itemView.findViewById(R.id.userName)
        val rate: RatingBar = itemView.findViewById(R.id.rate)
        val text: TextView = itemView.findViewById(R.id.text)
        val date: TextView = itemView.findViewById(R.id.date)
        val appVersion: TextView = itemView.findViewById(R.id.appVersion)
        val reply: TextView = itemView.findViewById(R.id.reply)
        val replyCard: CardView = itemView.findViewById(R.id.replyCard)
        val userPhoto: ImageView = itemView.findViewById(R.id.userPhoto)
        val delete_review: TextView = itemView.findViewById(R.id.delete_review)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_item_appreview_item, parent, false)
        return ViewHolder(itemView)
    }

    fun changeData(reviews: List<AppReview>)
    {
        this.reviews = reviews
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Every bind launches a main-thread coroutine that calls SessionMng.validateSession, and
        // binding goes on without waiting for it to finish.
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()
        }
        val currentItem = reviews[position]
        val context = holder.itemView.context

        holder.userName.text = currentItem.userName
        holder.text.text = currentItem.text
        // The rate is converted because RatingBar.rating is a Float.
        holder.rate.rating = currentItem.rate.toFloat()
        holder.date.text = currentItem.date
        holder.reply.text = currentItem.reply

        // The reply card is only shown when there is a reply
        holder.replyCard.visibility = View.VISIBLE
        // Holders are recycled, so visibility is set back to VISIBLE just above before this check;
        // otherwise a card hidden for an earlier item with no reply would stay hidden.
        if (currentItem.reply.isEmpty())
            holder.replyCard.visibility = View.GONE

        // The stored photo name is relative, and the user profile directory prefix makes the full
        // location that Glide loads.
        val img = IConst.USER_PROFILE_DIRECTORY + currentItem.userPhoto

        holder.delete_review.visibility=View.GONE
        holder.delete_review.setOnClickListener{
            clickableList.onItemClick(position)
        }

        // circleCrop trims the photo to a circle, and the placeholder shows until the load
        // completes.
        Glide.with(context).load(img).circleCrop()
                .placeholder(R.drawable.pictureback)

                .into(holder.userPhoto)
    }

    override fun getItemCount() = reviews.size

    fun add(rev: AppReview)
    {
        (reviews as ArrayList<AppReview>).add(0, rev)
        notifyItemInserted(0)
    }
}
