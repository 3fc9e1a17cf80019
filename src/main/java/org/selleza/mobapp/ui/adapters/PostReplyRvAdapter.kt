/*
 * Lists replies with the author name, text, date and a circle-cropped avatar. A delete action
 * appears only on the signed-in user's own replies, and never when hideDel is true. Clicks are
 * forwarded as the bound row position. Delete taps go to clickableList, while name and avatar taps
 * go to userClicked, so callers have to map that index back into replies. changeData swaps the
 * whole list and redraws every row.
 */
package org.selleza.mobapp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.selleza.mobapp.R
import org.selleza.mobapp.network.Reply
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst

class PostReplyRvAdapter(var replies: List<Reply>,
                         private val clickableList: IClickableList,
                         private val userClicked: IClickableList,
                         private val hideDel: Boolean = false) : RecyclerView.Adapter<PostReplyRvAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_reply, parent, false)
        return ViewHolder(view)
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so all rows rebind without
     * diffing. Positions that callers received before this call now index into the new list.
     */
    fun changeData(replies: List<Reply>) {
        this.replies = replies
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val replyItem = replies[position]
        val context: Context = holder.itemView.context
        holder.userName.text = replyItem.user.userName
        holder.repText.text = replyItem.repText
        holder.repDate.text = replyItem.repDate

        val url = IConst.USER_PROFILE_DIRECTORY + replyItem.user.userPhoto

        // Reset on every bind because holders are recycled. Without it, a row first bound to the
        // user's own reply would keep its delete button when it is reused for someone else's
        // reply.
        holder.delete_reply.visibility = View.GONE
        holder.delete_reply.setOnClickListener {
            // The position is the value captured when this row was bound, not one looked up at
            // click time.
            clickableList.onItemClick(position)
        }
        holder.userName.setOnClickListener{
            userClicked.onItemClick(position)
        }
        holder.userPhoto.setOnClickListener{
            userClicked.onItemClick(position)
        }

        Glide.with(context)
                .load(url)
                .circleCrop()
                .placeholder(R.drawable.pictureback)
                .into(holder.userPhoto)

        // show delete button if it's reply of signed in user
        if(!hideDel)
            // Compares the session user's userDBId with the reply's fk_userDBId using equals. When
            // hideDel is true this check is skipped, and the GONE set above keeps the button
            // hidden.
            if (SessionMng.getUserObject().userDBId.equals(replyItem.fk_userDBId)) {
                holder.delete_reply.visibility = View.VISIBLE
            }
    }

    override fun getItemCount(): Int {
        return replies.size
    }

    class ViewHolder( itemView: View): RecyclerView.ViewHolder(itemView) {
        val userName: TextView = itemView.findViewById(R.id.userName)
        val repText: TextView = itemView.findViewById(R.id.repText)
        val repDate: TextView = itemView.findViewById(R.id.repDate)
        val userPhoto: ImageView = itemView.findViewById(R.id.userPhoto)
        val delete_reply: TextView = itemView.findViewById(R.id.delete_reply)

    }


}
