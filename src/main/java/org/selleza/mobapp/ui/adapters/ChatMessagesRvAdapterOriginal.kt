/*
 * Renders a chat list with one row layout that holds a sent block, a received block and a day
 * header, switching their visibility per message. onBindViewHolder parses messageDate, turns it
 * into a day label through DateFactory and a time string, then hides the header when the message
 * at the next position has the same label. It fills one of the two blocks by comparing senderId to
 * SessionMng.userObject.userDBId and hides the other. changeData replaces the list and redraws
 * every row.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import java.text.SimpleDateFormat

import org.selleza.mobapp.R
import org.selleza.mobapp.network.NotifMessage
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.dateUtil.DateFactory

class ChatMessagesRvAdapterOriginal(
    var messages: List<NotifMessage>,
    val clickableList: IClickableList
) : RecyclerView.Adapter<ChatMessagesRvAdapterOriginal.ViewHolder>() {
    /**
     * Every view is looked up once when the holder is created and reused on each bind; all nine
     * ids must exist in rv_item_chat_message, or assigning a missing view to these non-null
     * properties throws at creation.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val message_item: LinearLayout = itemView.findViewById(R.id.message_item)
        val receivedMsg: RelativeLayout = itemView.findViewById(R.id.receivedMsg)
        val sentMsg: RelativeLayout = itemView.findViewById(R.id.sentMsg)
        val senderPhoto: ImageView = itemView.findViewById(R.id.senderPhoto)
        val receivedMessageTime: TextView = itemView.findViewById(R.id.receivedMessageTime)
        val sentMessageTime: TextView = itemView.findViewById(R.id.sentMessageTime)
        val receivedText: TextView = itemView.findViewById(R.id.receivedText)
        val sentText: TextView = itemView.findViewById(R.id.sentText)
        val messageDate: TextView = itemView.findViewById(R.id.messageDate)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(
            parent.context
        ).inflate(
            R.layout.rv_item_chat_message,
            parent, false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val msg = messages[position]
        val context = holder.itemView.context
        val userImageAddress = IConst.USER_PROFILE_DIRECTORY + msg.userPhoto
        // A new SimpleDateFormat is built on each bind; parse throws ParseException for a
        // messageDate not in this pattern.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = format.parse(msg.messageDate)!!
        val printingDate = DateFactory.greDateToPersian(context, date).toAlphaForm()
        val printingTime: String = "${date.hours}:${date.minutes.toString().padStart(2, '0')}"
        //TODO: load cached result. Why we don't do this???
        if(position < messages.size-1) {
            // Hide the date header when the next message is from the same day
            val datePreObj = format.parse(messages[position+1].messageDate)!!
            // The header is compared with the label of the message at position+1. If messages 3
            // and 4 give the same label, row 3 hides its header and row 4 keeps it, so in each run
            // of same-day messages only the highest position shows the date.
            val datePre = DateFactory.greDateToPersian(context, datePreObj).toAlphaForm()
            println("***datePre:" + datePre + " ? " + printingDate)
            if(printingDate == datePre ) {
                holder.messageDate.text = "-"
                holder.messageDate.visibility = View.GONE
            } else {
                holder.messageDate.text = printingDate
                holder.messageDate.visibility = View.VISIBLE
            }
        } else {
            // The last position has no following message to compare with, so it always shows its
            // header.
            holder.messageDate.text = printingDate
            holder.messageDate.visibility = View.VISIBLE
        }

        // Both branches set the visibility of both blocks, because a recycled holder may still
        // show the block from the message it held before.
        if(msg.senderId == SessionMng.userObject.userDBId) {
            holder.receivedText.text = msg.messageText
            holder.receivedMessageTime.text = printingTime
            holder.receivedMsg.visibility = View.VISIBLE
            holder.sentMsg.visibility = View.GONE
        } else {
            holder.sentText.text = msg.messageText
            holder.sentMessageTime.text = printingTime
            Glide
                .with(context)
                .load(userImageAddress)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .circleCrop()
                .placeholder(R.drawable.pictureback) //set default image in case there's a problem
                .into(holder.senderPhoto)
            holder.receivedMsg.visibility = View.GONE
            holder.sentMsg.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }
    fun changeData(msgs: List<NotifMessage>) {
        messages = msgs
        notifyDataSetChanged()
    }
}
