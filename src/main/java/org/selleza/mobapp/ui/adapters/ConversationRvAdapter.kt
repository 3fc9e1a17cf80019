package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import java.util.ArrayList
import java.util.Date

import org.selleza.mobapp.R
import org.selleza.mobapp.network.Conversation
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.dateUtil.DateFactory

/**
 * One row per conversation, showing the latest message, the unread count and the contact photo.
 */
class ConversationRvAdapter(
    var conversations: ArrayList<Conversation>,
    val clickableList: IClickableList
) : RecyclerView.Adapter<ConversationRvAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val conversationCard: RelativeLayout = itemView.findViewById(R.id.conversationCard)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val messageText: TextView = itemView.findViewById(R.id.messageText)
        val messageDate: TextView = itemView.findViewById(R.id.messageDate)
        val unreadMsgCount: TextView = itemView.findViewById(R.id.unreadMsgCount)
        val userPhoto: ImageView = itemView.findViewById(R.id.userPhoto)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(
            parent.context
        ).inflate(
            R.layout.rv_item_conversation,
            parent, false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val conv = conversations[position]
        val context = holder.itemView.context
        holder.userName.text = conv.contact.userName
        holder.messageText.text = conv.latestmsg.messageText
        val date: Date = conv.latestmsg.messageDate
        holder.unreadMsgCount.text = conv.unreadMsgCount.toString()
        // Visibility is set in both branches because holders are reused. A count of zero or less
        // hides the badge.
        if (conv.unreadMsgCount > 0) {
            holder.unreadMsgCount.visibility = View.VISIBLE
        } else {
            holder.unreadMsgCount.visibility = View.GONE
        }
        val today: String = DateFactory.greDateToPersian(context, date).toAlphaForm()
        // The text is the Persian date, then "، " and the time, for example "<date>، 14:30".
        holder.messageDate.text = today + "، " +  "${date.hours}:${date.minutes.toString().padStart(2, '0')}"
        val imageAddress = IConst.USER_PROFILE_DIRECTORY + conv.contact.userPhoto
        // The click reports the position captured at bind time. changeData rebinds all rows, so
        // positions are refreshed after the list is swapped.
        holder.conversationCard.setOnClickListener { clickableList.onItemClick(position) }
        Glide
            .with(context)
            .load(imageAddress)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .circleCrop()
            .placeholder(R.drawable.pictureback) //set default image in case there's a problem
            .into(holder.userPhoto)
    }

    override fun getItemCount(): Int {
        return conversations.size
    }

    /**
     * Stores the caller's list itself, not a copy, then rebinds all rows.
     */
    fun changeData(conversations: ArrayList<Conversation>) {
        this.conversations = conversations
        notifyDataSetChanged()
    }
}
