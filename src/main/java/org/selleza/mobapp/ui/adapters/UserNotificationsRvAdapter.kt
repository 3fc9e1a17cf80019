/*
 * Binds a list of notifications to RecyclerView rows. Each row shows the sender's name and photo,
 * the elapsed time, a type icon and an action control that depends on the type. onBindViewHolder
 * switches on the numeric messageType to choose the icon, its tint and the text, and to decide
 * which action button or liked-media thumbnail is shown, if any. Images load through Glide from
 * paths built on IConst directory prefixes. Each click is reported only as the row position: taps
 * on the sender area go to clickableUser and action taps go to clickableList. changeData swaps in
 * a whole new list and rebinds every row.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton

import org.selleza.mobapp.R
import org.selleza.mobapp.network.Notification
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

/**
 * notifs is a var so that changeData can replace it. Both listeners receive only a position, so
 * the receiver must index into the same list to find the notification.
 */
class UserNotificationsRvAdapter(var notifs: List<Notification>,  val clickableList:
    IClickableList, val clickableUser: IClickableList):
    RecyclerView.Adapter<UserNotificationsRvAdapter.ViewHolder>() {
    /**
     * Looks up every child view once, when the row is inflated, so rebinding a recycled row does
     * not repeat the findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notifAction: LinearLayout = itemView.findViewById(R.id.notifAction)
        val gotoRequest: MaterialButton = itemView.findViewById(R.id.gotoRequest)
        val viewReply: MaterialButton = itemView.findViewById(R.id.viewReply)
        val gotoChat: MaterialButton = itemView.findViewById(R.id.gotoChat)
        val senderContain: RelativeLayout = itemView.findViewById(R.id.senderContain)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val messageText: TextView = itemView.findViewById(R.id.messageText)
        val ago: TextView = itemView.findViewById(R.id.ago)
        val likedMedia: ImageView = itemView.findViewById(R.id.likedMedia)
        val msg_type_ic: ImageView = itemView.findViewById(R.id.msg_type_ic)
        val userPhoto: ImageView = itemView.findViewById(R.id.userPhoto)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Passing parent lets the row's XML layout params resolve. attachToRoot is false because
        // the RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.rv_item_notification, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = notifs[position]
        val context = holder.itemView.context

        holder.userName.text = notification.userName
        holder.ago.text = Tools.secondsToString(notification.ago.toDouble())
        // Splits the raw message on double quotes. For example, `liked "clip" file "a.jpg"` gives
        // ["liked ", "clip", " file ", "a.jpg", ""], so index 3 is "a.jpg". Only the media-like
        // branch reads this result.
        val response = notification.messageText.split("\"")

        if (notification.messageType==4) println("^^^^^^^^^^^^^^^^^^")

        // Rows are recycled, so each branch sets the visibility of all four action views
        // (gotoChat, viewReply, gotoRequest, likedMedia). Otherwise a view left visible by an
        // earlier binding of another type would stay on screen.
        when(notification.messageType) {
            0 -> {  // a new message
                holder.msg_type_ic.setImageResource(R.drawable.baseline_mail_black_48)
                holder.messageText.text = context.getString(R.string.notif_txt_message)
                holder.msg_type_ic.setColorFilter(context.getColor(R.color.darkBlue))
                // The lambda captures the position at bind time, and that is the index passed to
                // onItemClick.
                holder.gotoChat.setOnClickListener {
                    clickableList.onItemClick(position) }
                holder.gotoChat.visibility = View.VISIBLE

                holder.likedMedia.visibility = View.GONE
                holder.viewReply.visibility = View.GONE
                holder.gotoRequest.visibility = View.GONE
            }
            1 -> { // follow request
                holder.msg_type_ic.setImageResource(R.drawable.round_person_add_black_48)
                holder.messageText.text = context.getString(R.string.notif_txt_follow_request)
                holder.msg_type_ic.setColorFilter(context.getColor(R.color.primary))

                holder.viewReply.visibility = View.GONE
                holder.likedMedia.visibility = View.GONE
                holder.gotoChat.visibility = View.GONE
                holder.gotoRequest.visibility = View.GONE
            }
            2 -> { // media like
                holder.msg_type_ic.setImageResource(R.drawable.heart)
                holder.messageText.text = context.getString(R.string.notif_txt_like)
                holder.msg_type_ic.setColorFilter(context.getColor(R.color.error))

                // the liked media's file name is the fourth quote-separated part of the message
                val likedMediaName = IConst.THUMBNAILS_DIRECTORY + response[3]
                // The transforms run in order: the image is first centre-cropped to the view's
                // size, then its corners are rounded with a 16-pixel radius.
                val requestOptions = RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(16))
                Glide.with(context)
                    .load(likedMediaName)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .apply(requestOptions)
                    .placeholder(R.drawable.pictureback)
                    .into(holder.likedMedia)
                // A tap on the thumbnail is reported to the same listener as the action buttons.
                holder.likedMedia.setOnClickListener { clickableList.onItemClick(position) }

                holder.likedMedia.visibility = View.VISIBLE
                holder.gotoChat.visibility = View.GONE
                holder.viewReply.visibility = View.GONE
                holder.gotoRequest.visibility = View.GONE
            }
            // The text shown is everything before the first "<". For example, "Request
            // updated<br>details" shows "Request updated", and a message with no "<" is shown
            // whole.
            3 -> {
                holder.msg_type_ic.setImageResource(R.drawable.points)
                holder.messageText.text = notification.messageText.split("<")[0]
                holder.msg_type_ic.setColorFilter(context.getColor(R.color.secondaryText))
                holder.gotoRequest.setOnClickListener {
                    clickableList.onItemClick(position) }

                holder.viewReply.visibility = View.GONE
                holder.likedMedia.visibility = View.GONE
                holder.gotoChat.visibility = View.GONE
                holder.gotoRequest.visibility = View.VISIBLE
            }
            4 -> { // New PR
                holder.msg_type_ic.setImageResource(R.drawable.points)
                holder.messageText.text = context.getString(R.string.notif_txt_new_private_reservation)
                holder.msg_type_ic.setColorFilter(context.getColor(R.color.secondaryText))
                holder.gotoRequest.setOnClickListener {
                    clickableList.onItemClick(position) }

                holder.viewReply.visibility = View.GONE
                holder.likedMedia.visibility = View.GONE
                holder.gotoChat.visibility = View.GONE
                holder.gotoRequest.visibility = View.VISIBLE
            }
            5 -> { // close friend
                holder.msg_type_ic.setImageResource(R.drawable.star_filled)
                holder.messageText.text = context.getString(R.string.notif_txt_close_friend)
                holder.msg_type_ic.setColorFilter(context.getColor(R.color.gold_mid))

                holder.viewReply.visibility = View.GONE
                holder.likedMedia.visibility = View.GONE
                holder.gotoChat.visibility = View.GONE
                holder.gotoRequest.visibility = View.GONE
            }
            6 -> { // post reply
                holder.msg_type_ic.setImageResource(R.drawable.baseline_reply_black_48)
                holder.messageText.text = context.getString(R.string.notif_txt_post_reply)
                holder.msg_type_ic.setColorFilter(context.getColor(R.color.purple_mid))
                holder.viewReply.setOnClickListener {
                    clickableList.onItemClick(position) }

                holder.viewReply.visibility = View.VISIBLE
                holder.likedMedia.visibility = View.GONE
                holder.gotoChat.visibility = View.GONE
                holder.gotoRequest.visibility = View.GONE
            }
            7 -> { // Reserve confirmed
                holder.msg_type_ic.setImageResource(R.drawable.checkmark)
                holder.messageText.text = context.getString(R.string.notif_txt_private_reservation_confirmed)
                holder.msg_type_ic.setColorFilter(context.getColor(R.color.lightGreen))
                holder.gotoRequest.setOnClickListener {
                    clickableList.onItemClick(position) }

                holder.viewReply.visibility = View.GONE
                holder.likedMedia.visibility = View.GONE
                holder.gotoChat.visibility = View.GONE
                holder.gotoRequest.visibility = View.VISIBLE
            }
            // substringBefore("<") gives the same result as split("<")[0] in the type 3 branch,
            // including the whole string when no "<" is present.
            8 -> {
                holder.msg_type_ic.setImageResource(R.drawable.checkmark)
                holder.messageText.text = notification.messageText.substringBefore("<")
                holder.msg_type_ic.setColorFilter(context.getColor(R.color.lightGreen))
                holder.gotoRequest.setOnClickListener {
                    clickableList.onItemClick(position) }

                holder.viewReply.visibility = View.GONE
                holder.likedMedia.visibility = View.GONE
                holder.gotoChat.visibility = View.GONE
                holder.gotoRequest.visibility = View.VISIBLE
            }

        }

        // The stored photo value is appended to the profile directory prefix to form the Glide
        // load path.
        val photo =  IConst.USER_PROFILE_DIRECTORY + notification.userPhoto

        // The sender area is the only click that goes to clickableUser. All other taps in the row
        // go to clickableList.
        holder.senderContain.setOnClickListener {
            clickableUser.onItemClick(position)
        }
        holder.notifAction.setOnClickListener {
            clickableList.onItemClick(position)
        }

        // circleCrop clips the avatar to a circle. The placeholder shows until the load finishes,
        // and the result fades in over 300 ms.
        Glide.with(context)
            .load(photo)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .circleCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.userPhoto)
    }

    /**
     * notifyDataSetChanged rebinds every visible row without diffing, so item animations are lost.
     * The list is stored by reference, so changes to it later only show after another notify call.
     */
    fun changeData(notifs: List<Notification>) {
        this.notifs = notifs
        notifyDataSetChanged()
    }


    /**
     * The row count is read from whichever list changeData last stored.
     */
    override fun getItemCount(): Int = notifs.size

}
