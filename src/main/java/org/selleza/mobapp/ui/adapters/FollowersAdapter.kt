/*
 * Shows a list of followers in a RecyclerView and lets the user view a profile, open a chat or
 * toggle a close-friend star for each one. onCreateViewHolder picks one of two row layouts and
 * captures the Context, which onBindViewHolder and every click handler then use. The star tap runs
 * two API calls in a row, then reloads the session user, flips the item's accepted flag, redraws
 * the icon and rebinds the row. Any failure is passed to ExceptionExcursion2.processError.
 * addItems appends entries to the same backing list that binding reads.
 */
package org.selleza.mobapp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.FollowersList
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.ToggleCloseFriendInput
import org.selleza.mobapp.network.inputs.UpdateFriendsSessionInput
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.ui.messaging.ActUserChat
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

/**
 * followersList is changed in place, both by addItems and by star toggles writing item.accepted.
 * isThisActiveUser only chooses which row layout is inflated.
 */
class FollowersAdapter(
    private val followersList: ArrayList<FollowersList>,
    private val isThisActiveUser: Boolean
) : RecyclerView.Adapter<FollowersAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgUserPhoto: ImageView = itemView.findViewById(R.id.imgUserPhoto)
        val txtUsername: TextView = itemView.findViewById(R.id.txtUsername)
        val imgStar: ImageView = itemView.findViewById(R.id.star)
        val btnSendMessage: Button = itemView.findViewById(R.id.btnMessage)
        val prgBar: ProgressBar = itemView.findViewById(R.id.prgBar)
    }

    /**
     * Set from the parent on every onCreateViewHolder call. Reading it before any holder has been
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var ctx: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        ctx = parent.context

        val view: View
        // Both layouts must contain all five view ids that ViewHolder looks up, or findViewById
        // returns null and the non-null fields fail.
        if (!isThisActiveUser) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_item_followers_not_active, parent, false)
        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_item_followers, parent, false)

        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = followersList[position]

        holder.txtUsername.text = item.userName

        // The stored photo file name is appended to a fixed directory prefix to build the full
        // URL.
        val photoUrl = IConst.USER_PROFILE_DIRECTORY + item.userPhoto

        Glide.with(ctx)
            .load(photoUrl)
            .circleCrop()
            .into(holder.imgUserPhoto)

        //Open user profile
        holder.imgUserPhoto.setOnClickListener {
            UserProfileAct.openProfile(ctx, item.userDBId)
        }
        holder.txtUsername.setOnClickListener {
            UserProfileAct.openProfile(ctx, item.userDBId)
        }

        //Put filled or non-filled star
        if (item.accepted == 1) {
            holder.imgStar.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.star_filled))
        } else {
            holder.imgStar.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.star))
        }

        holder.imgStar.setOnClickListener { imgStar ->

            val updateUserDBId = item.userDBId
            println("****"+updateUserDBId)

            // Runs on the main dispatcher so the progress bar and star can be touched directly.
            // The finally block hides the bar after both success and failure.
            GlobalScope.launch(context = Dispatchers.Main) {
                holder.prgBar.visibility = View.VISIBLE

                try {
                    // The target value is the opposite of the current flag: 1 becomes 0, and
                    // anything else becomes 1.
                    val newAcceptedVal = if (item.accepted == 1) 0 else 1

                    val services = RetrofitConn.getAPI()

                    val result1 =
                        services.toggleCloseFriend(
                            ToggleCloseFriendInput(
                                updateUserDBId,
                                newAcceptedVal
                            ).toJSON(), SessionMng.getSessionId()
                        )
                    // A status other than "OK" throws with the server message, which skips every
                    // later step, including the session update call.
                    if (result1.status != "OK")
                        throw ExceptionExcursion2(result1.message)

                    val result2 =
                        services.updateCloseFriendSession(
                            UpdateFriendsSessionInput(
                                updateUserDBId,
                                newAcceptedVal
                            ).toJSON(), SessionMng.getSessionId()
                        )
                    if (result2.status != "OK")
                        throw ExceptionExcursion2(result2.message)

                    //reload user object
                    SessionMng.reloadUserObject()

                    // The local flag and icon change only after both calls succeed, so a failure
                    // leaves the row as it was.
                    if (item.accepted == 1) {
                        (imgStar as ImageView).setImageDrawable(
                            ContextCompat.getDrawable(
                                ctx,
                                R.drawable.star
                            )
                        )
                        item.accepted = 0

                    } else {
                        (imgStar as ImageView).setImageDrawable(
                            ContextCompat.getDrawable(
                                ctx,
                                R.drawable.star_filled
                            )
                        )
                        // The notification is sent only when a close friend is added, never when
                        // one is removed.
                        item.accepted = 1

                        // Send close friend notification to the user
                        Tools.sendNotificationMessage(
                            updateUserDBId,
                            ctx.getString(R.string.notif_txt_close_friend),
                            IConst.CLOSE_FRIEND_ADDED_MESSAGE
                        )

                    }
                    // Rebinding the row redraws the star from the updated accepted value.
                    notifyItemChanged(position)

                } catch (e: Exception) {
                    ExceptionExcursion2.processError(ctx, e)
                } finally {
                    holder.prgBar.visibility = View.GONE
                }
            }


        }

        //Open user chat
        holder.btnSendMessage.setOnClickListener {

            ActUserChat.openUserChat(ctx, item.userDBId, item.userName)
        }

    }

    override fun getItemCount(): Int {
        return followersList.size
    }

    fun addItems(lst: ArrayList<FollowersList>) {
        // The old size is the first new index. For example, with 10 existing items and 5 added,
        // positions 10 to 14 are reported as inserted.
        val positionStart = followersList.size
        this.followersList.addAll(lst)
        notifyItemRangeInserted(positionStart, lst.size)
    }

}
