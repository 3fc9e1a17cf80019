/*
 * Renders a chat in a RecyclerView with two row layouts, chosen per position by whether senderId
 * equals SessionMng.userDBId. getItemViewType, onCreateViewHolder and onBindViewHolder all rely on
 * that one test, so a bound holder always matches the layout created for it. Both holders print
 * the message time, received rows also load a sender photo, and changeData swaps the whole list
 * and redraws every row.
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import org.selleza.mobapp.R
import org.selleza.mobapp.network.NotifMessage
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst

class ChatMessagesRvAdapter(
    var messages: List<NotifMessage>,
    val clickableList: IClickableList
) : RecyclerView.Adapter<ChatMessagesRvAdapter.ViewHolder>() {

    /**
     * Common base so the adapter can return either row kind; it keeps no view references, so each
     * subclass looks its views up again on every bind.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class SentMessageViewHolder(itemView: View) : ViewHolder(itemView) {
        fun bind(msg: NotifMessage) {
            itemView.findViewById<TextView>(R.id.messageText).text = msg.messageText
            // format.parse throws ParseException when messageDate does not match yyyy-MM-dd
            // HH:mm:ss. The hour is printed unpadded and only the minutes get a leading zero, so
            // 09:05:00 shows as 9:05.
            val date = format.parse(msg.messageDate)!!
            itemView.findViewById<TextView>(R.id.messageTime).text = "${date.hours}:${date.minutes.toString().padStart(2, '0')}"
            /*TODO: has to set date also...*/
        }
    }
    class ReceivedMessageViewHolder(itemView: View) : ViewHolder(itemView) {
        fun bind(msg: NotifMessage, context: Context) {
            itemView.findViewById<TextView>(R.id.messageText).text = msg.messageText
            val date = format.parse(msg.messageDate)!!
            itemView.findViewById<TextView>(R.id.messageTime).text = "${date.hours}:${date.minutes.toString().padStart(2, '0')}"
            // The photo address is the profile directory constant followed by userPhoto; Glide
            // fades it in over 300 ms, crops it to a circle and shows pictureback until it loads.
            val userImageAddress = IConst.USER_PROFILE_DIRECTORY + msg.userPhoto
            Glide
                .with(context)
                .load(userImageAddress)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .circleCrop()
                .placeholder(R.drawable.pictureback) //set default image in case there's a problem
                .into(itemView.findViewById<ImageView>(R.id.userPhoto))
            /*TODO: has to set date also...*/
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only an exact senderId match with the session user gives SENT_MESSAGE; every other id is
        // treated as received.
        return if (messages[position].senderId != SessionMng.userDBId) RECEIVED_MESSAGE  else SENT_MESSAGE
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if(viewType == RECEIVED_MESSAGE) {
            val itemView = LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.rv_item_chat_recieved_message,
                parent, false
            )
            return ReceivedMessageViewHolder(itemView)
        }
        val itemView = LayoutInflater.from(
            parent.context
        ).inflate(
            R.layout.rv_item_chat_sent_message,
            parent, false
        )
        return SentMessageViewHolder(itemView)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(getItemViewType(position) == SENT_MESSAGE) {
            // The cast holds because RecyclerView passes a holder that onCreateViewHolder built
            // for this position's view type, decided by the same getItemViewType test.
            val sentMessageViewHolder = holder as SentMessageViewHolder
            sentMessageViewHolder.bind(messages[position])
        } else {
            val receivedMessageViewHolder = holder as ReceivedMessageViewHolder
            val msg = messages[position]
            val context = holder.itemView.context
            receivedMessageViewHolder.bind(msg, context)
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
