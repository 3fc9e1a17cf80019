/*
 * Shows a list of suggested users, each with a photo, name, points and a follow button. Follow
 * state is kept by position in the caller's followed array, so the array must hold at least as
 * many entries as the list. Binding reads that array to show either the button or the done icon. A
 * click runs followUser in a coroutine on the main thread. On an "OK" response it marks the
 * position as followed and sends a follow-request notification. On any failure the button is shown
 * again.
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

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.User
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.FollowUserInput
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class RVAdapFollowSugestions(
  private val followSugestions: List<User>,
  val followed: BooleanArray
) :
  RecyclerView.Adapter<RVAdapFollowSugestions.Holder>() {

  /**
   * Set when a holder is created and read only inside followUser, which can run only after a
   * holder exists.
   */
  private lateinit var ctx: Context

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    val view = LayoutInflater.from(parent.context)
      .inflate(
        R.layout.rv_item_follow_sugestions,
        parent, false
      )
    ctx = parent.context
    return Holder(view)
  }

  /**
   * the value of followed[position] will be checked every time onBindHolder()
   * is called because if we rely on changing of visibility of view after operation
   * is done successfully it can be disturbing when the user scrolls up and down.
   */
  override fun onBindViewHolder(holder: Holder, position: Int) {
    // The placeholder image stays visible while the photo loads, or if it fails to load.
    Glide.with(holder.itemView.context)
      .load(IConst.USER_PROFILE_DIRECTORY + followSugestions[position].userPhoto)
      .circleCrop()
      .placeholder(R.drawable.user)
      .into(holder.imgUser)
    holder.username.text = followSugestions[position].userName
    holder.userPoints.text = followSugestions[position].pointsEarned.toString()

    // Both branches set both views, because a recycled holder may still show the previous row's
    // state.
    if (!followed[position]) {
      holder.btnFollow.visibility = View.VISIBLE
      holder.imgDone.visibility = View.GONE
      // The listener captures the position at bind time, and that index is used for both the API
      // call and the followed array.
      holder.btnFollow.setOnClickListener { followUser(position, holder) }
    } else {
      holder.btnFollow.visibility = View.GONE
      holder.imgDone.visibility = View.VISIBLE
    }
  }

  private fun followUser(position: Int, holder: Holder) {
    // The coroutine runs on the main thread, so it can change views directly around the suspending
    // network call.
    GlobalScope.launch(Dispatchers.Main) {
      try {
        // The button is hidden before the request, so it cannot be clicked again while the request
        // is running.
        holder.btnFollow.visibility = View.GONE
        holder.prgBar.visibility = View.VISIBLE
        val apiService = RetrofitConn.getAPI()
        val followUserInput = FollowUserInput(followSugestions[position].userDBId).toJSON()
        val sessionId = SessionMng.sessionId
        val response = apiService.followUser(followUserInput, sessionId)

        // Any status other than "OK" is thrown with the server's message, so control jumps to
        // catch and the button comes back.
        if (!response.status.equals("OK")) {
          throw ExceptionExcursion2(response.message)
        }

        holder.imgDone.visibility = View.VISIBLE
        // Because the state is stored by position, the next bind of this row shows the done icon
        // instead of the button.
        followed[position] = true //remmeber state

        //sending following request notification to the friends
        val friendDBUserIdTo = followSugestions[position].userDBId
        val message = ctx.getString(R.string.notif_txt_follow_request)
        Tools.sendNotificationMessage(friendDBUserIdTo, message, IConst.FOLLOW_REQUEST)
      } catch (e: Exception) {
        // The error is passed to the shared handler with the row's context, and the button is
        // shown again so the user can retry.
        ExceptionExcursion2.processError(holder.itemView.context, e)
        holder.btnFollow.visibility = View.VISIBLE
      } finally {
        // Runs on both paths, so the progress bar never stays visible after the request ends.
        holder.prgBar.visibility = View.GONE
      }
    }
  }

  override fun getItemCount(): Int {
    return followSugestions.size
  }


  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val imgUser: ImageView = itemView.findViewById(R.id.user_icon)
    val username: TextView = itemView.findViewById(R.id.username)
    val userPoints: TextView = itemView.findViewById(R.id.userPoints)
    val btnFollow: Button = itemView.findViewById(R.id.btnFollow)
    val prgBar: ProgressBar = itemView.findViewById(R.id.prgBar)
    val imgDone: ImageView = itemView.findViewById(R.id.imgDone)
  }

}
