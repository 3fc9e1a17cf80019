/*
 * Lists the users someone follows, with one row per entry in followingList. Each row shows a photo
 * and a name that both open that user's profile, an unfollow button and a message button.
 * isThisActiveUser picks the row layout once for the whole adapter. followingList is the caller's
 * ArrayList and is changed in place: addItems appends new pages to it, and a successful unfollow
 * removes the row. ctx is captured when the first view holder is created, and every later bind and
 * click uses it.
 */
package org.selleza.mobapp.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.FollowersList
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.FollowUnfollowInput
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.ui.messaging.ActUserChat
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst

class FollowingAdapter(
    private val followingList: ArrayList<FollowersList>,
    private val isThisActiveUser: Boolean
) : RecyclerView.Adapter<FollowingAdapter.ViewHolder>()
{
    /**
     * Set in onCreateViewHolder and read by binding and by every click listener; this works
     * because RecyclerView always creates a holder before it binds one.
     */
    private lateinit var ctx: Context

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): FollowingAdapter.ViewHolder {
        ctx = parent.context

        // Another user's following list gets its own row layout; the ViewHolder looks up the same
        // five view IDs in either layout.
        if (!isThisActiveUser) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_item_following_not_active, parent, false)
            return ViewHolder(view)
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_following, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: FollowingAdapter.ViewHolder, position: Int) {
        val itemModel = followingList[position]
        holder.txtUsername.text=itemModel.userName
        // The photo URL is the fixed profile-directory prefix joined to the stored file name.
        val filePics = IConst.USER_PROFILE_DIRECTORY +itemModel.userPhoto
        Glide.with(ctx).load(filePics).circleCrop()
            .into(holder.imgUserPhoto)

        holder.imgUserPhoto.setOnClickListener {
            UserProfileAct.openProfile(ctx,itemModel.userDBId)
        }
        holder.txtUsername.setOnClickListener {
            UserProfileAct.openProfile(ctx,itemModel.userDBId)
        }
        // The toast appears at once, before the request is sent, so it shows even if the unfollow
        // later fails.
        holder.btnUnfollow.setOnClickListener {
            val userId = itemModel.userDBId
            Toast.makeText(ctx, "Unfollow $userId", Toast.LENGTH_LONG).show()

            // Runs on the main dispatcher, so followingList and notifyItemRemoved are only touched
            // on the UI thread once unfollowUser returns.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val apiService = RetrofitConn.api
                    val respwnse = apiService.unfollowUser(
                        FollowUnfollowInput( userId).toJSON(),
                        SessionMng.sessionId
                    )
                    // Any status other than "OK" is turned into an ExceptionExcursion2 carrying
                    // the server message, so server refusals and network errors both reach the
                    // same catch block.
                    if (respwnse.status == "OK") {

                        // The bound position may be stale after earlier removals
                        val index = followingList.indexOf(itemModel)
                        // indexOf gives -1 when the item is no longer in the list, and then
                        // nothing is removed or notified.
                        if (index >= 0) {
                            followingList.removeAt(index)
                            notifyItemRemoved(index) // Animate removal
                        }
                    } else throw ExceptionExcursion2(respwnse.message)

                }
                catch (e: Exception) {
                    // The error is reported with the adapter's captured context, not the coroutine
                    // scope, which is what this would otherwise refer to here.
                    ExceptionExcursion2.processError(this@FollowingAdapter.ctx, e)

                }
            }

        }
        // The chat screen receives the user's id and name under these literal extra keys; the
        // receiving activity must read the same strings.
        holder.btnSendMessage.setOnClickListener {
            val userId=itemModel.userDBId
            val intent = Intent(ctx, ActUserChat::class.java)
            intent.putExtra("ActUserChat.USER_ID_ATTR" , userId)
            intent.putExtra("ActUserChat.USER_NAME_ATTR" , itemModel.userName)
            ctx.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return followingList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgUserPhoto: ImageView = itemView.findViewById(R.id.imgUserPhoto)
        val txtUsername: TextView = itemView.findViewById(R.id.txtUsername)
        val btnUnfollow: Button = itemView.findViewById(R.id.btnUnfollow)
        val btnSendMessage: Button = itemView.findViewById(R.id.btnMessage)
        val prgBar: ProgressBar = itemView.findViewById(R.id.prgBar)

    }
    /**
     * Appends after the current last row and notifies only the new range. For example, with 20
     * rows and 10 new items, startPosition is 20 and the notice covers positions 20 to 29.
     */
    fun addItems(lst: ArrayList<FollowersList>) {

        val startPosition = followingList.size
        followingList.addAll(lst)
        notifyItemRangeInserted(startPosition , lst.size)

    }

}
