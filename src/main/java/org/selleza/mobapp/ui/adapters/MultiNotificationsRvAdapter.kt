/*
 * Adapter that binds a list of Notification objects to rows in a RecyclerView. onBindViewHolder
 * fills the sender name and elapsed time, then picks the icon, label and tint from messageType.
 * For post likes, it also loads a thumbnail whose file name is the fourth double-quote-separated
 * segment of messageText. Taps on the sender area are reported to IClickableList with the row
 * position, and changeData swaps the whole list and redraws every row.
 */
package org.selleza.mobapp.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions

import org.selleza.mobapp.R
import org.selleza.mobapp.network.Notification
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class MultiNotificationsRvAdapter(
    var notifs: List<Notification>,
    val clickableList: IClickableList
)
    : RecyclerView.Adapter<MultiNotificationsRvAdapter.ViewHolder>() {


    /**
     * Caches the row's child views once per inflated row, so rebinding a recycled row does no
     * further view lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notif_item: RelativeLayout = itemView.findViewById(R.id.notif_item)
        val senderContain: RelativeLayout = itemView.findViewById(R.id.senderContain)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val messageText: TextView = itemView.findViewById(R.id.messageText)
        val ago: TextView = itemView.findViewById(R.id.ago)
        val likedMedia: ImageView = itemView.findViewById(R.id.likedMedia)
        val msg_type_ic: ImageView = itemView.findViewById(R.id.msg_type_ic)
        val userPhoto: ImageView = itemView.findViewById(R.id.userPhoto)

    }

    /**
     * The view is inflated with the parent only for layout params and attach false, because
     * RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_item_notification, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // position ranges over 0 until notifs.size, as set by getItemCount.
        val item = notifs[position]
        val context = holder.itemView.context

        holder.userName.text = item.userName
        // item.ago is widened to Double for Tools.secondsToString.
        holder.ago.text = Tools.secondsToString(item.ago.toDouble())
        //If the message contains post likes then messageText must be split
        val msg = item.messageText.split("\"")
        if (item.messageType == IConst.LIKE_NOTIFICATION) {
            println("------------------")
            println(msg[0])
            println("^^^^^^^^^^^^^^^^^^")
            println(msg[1])
            println("^^^^^^^^^^^^^^^^^^")
            println(msg[2])
            println("^^^^^^^^^^^^^^^^^^")
            println(msg[3])
            println("------------------")
        }
        // Types with no branch here, such as 3 and 4, fall to the else branch, which clears
        // the icon, text, tint and likedMedia so nothing from the last item shown remains.
        when (item.messageType) {
            //message
            0 -> {
                // Each branch sets likedMedia visibility because rows are recycled, and a row that
                // last showed a like would otherwise keep its thumbnail.
                holder.msg_type_ic.setImageResource(R.drawable.baseline_mail_black_48)
                holder.messageText.text = context.getString(R.string.notif_txt_message)
                holder.msg_type_ic.setColorFilter(
                    context.getColor(R.color.darkBlue)
                )
                holder.likedMedia.visibility =  GONE
            }
            //follow request
            1 -> {
                holder.msg_type_ic.setImageResource(R.drawable.round_person_add_black_48)
                holder.messageText.text = context.getString(R.string.notif_txt_follow_request)
                holder.msg_type_ic.setColorFilter(
                    context.getColor(R.color.primary)
                )
                holder.likedMedia.visibility =  GONE
            }
            //post like
            2 -> {
                holder.msg_type_ic.setImageResource(R.drawable.heart)
                holder.messageText.text = context.getString(R.string.notif_txt_like)
                holder.msg_type_ic.setColorFilter(
                    context.getColor(R.color.error)
                )
                // The thumbnail path is IConst.THUMBNAILS_DIRECTORY joined directly to msg[3],
                // with no separator added. This line needs messageText to contain at least three
                // quote characters.
                val thumbnailDirectory = IConst.THUMBNAILS_DIRECTORY+msg[3]
                // Center-crops the image, then rounds its corners with a radius of 16 pixels.
                val requestOptions = RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(16))
                // The placeholder stays visible until the load finishes, and then the image
                // cross-fades in over 300 ms.
                Glide.with(context).load(thumbnailDirectory).transition(withCrossFade(300))
                    .apply(requestOptions).placeholder(R.drawable.pictureback)
                    .into(holder.likedMedia)
                holder.likedMedia.visibility =  VISIBLE
            }
            //close friend
            5 -> {
                holder.msg_type_ic.setImageResource(R.drawable.star_filled)
                holder.messageText.text = context.getString(R.string.notif_txt_close_friend)
                holder.msg_type_ic.setColorFilter(
                    context.getColor(R.color.gold_mid)
                )
                holder.likedMedia.visibility =  GONE
            }
            //post reply
            6 -> {
                holder.msg_type_ic.setImageResource(R.drawable.baseline_reply_black_48)
                holder.messageText.text = context.getString(R.string.notif_txt_post_reply)
                holder.msg_type_ic.setColorFilter(
                    context.getColor(R.color.purple_mid)
                )
                holder.likedMedia.visibility =  GONE
            }
            else -> {
                holder.msg_type_ic.setImageDrawable(null)
                holder.messageText.text = ""
                holder.msg_type_ic.clearColorFilter()
                // Cancels any Glide load still pending for this recycled row, so a late thumbnail
                // cannot land in a row that should show none.
                Glide.with(context).clear(holder.likedMedia)
                holder.likedMedia.visibility =  GONE
            }
        }

        //Retrieve notification's sender image url
        val userPhotoDirectory = IConst.USER_PROFILE_DIRECTORY+item.userPhoto


        // Only the sender area is clickable, not the whole row. The listener receives the position
        // captured when the row was bound.
        holder.senderContain.setOnClickListener { clickableList.onItemClick(position) }

        //Load the sender's profile photo
        Glide.with(context).load(userPhotoDirectory).transition(withCrossFade(300)).circleCrop()
            .placeholder(R.drawable.pictureback).into(holder.userPhoto)

    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row
     * without comparing old and new items.
     */
    fun changeData(notifs : List<Notification>) {
        this.notifs = notifs
        notifyDataSetChanged()
    }
    override fun getItemCount() = notifs.size


}
