/*
 * Pages through a post's media, where each item loads its image and shows a heart icon and like
 * count. Tapping the heart likes or unlikes the item, and double-tapping the image only likes it.
 * Both paths hide the heart behind a progress bar, check SessionMng.isLoggedin() first, and send
 * logged-out users to ActLogin. Otherwise they call Tools.updateLikes from a coroutine on the main
 * dispatcher. On an "OK" status they change the Media object's liked and likes fields in place, so
 * later binds show the new state.
 */
package org.selleza.mobapp.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Media
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

/**
 * ownerId is forwarded unchanged to every Tools.updateLikes call.
 */
class PostImagesVPAdapter(
    private val postMedias: List<Media>, val ownerId: Int
) :
    RecyclerView.Adapter<PostImagesVPAdapter.ViewHolder>() {


    /**
     * like_progress_bar takes the heart's place while a like request runs.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val slide_image = itemView.findViewById<ImageView>(R.id.slide)
        val like_icon = itemView.findViewById<ImageView>(R.id.icon_like)
        val like_count = itemView.findViewById<TextView>(R.id.media_likes_count)
        val like_progress_bar: ProgressBar = itemView.findViewById(R.id.like_progress_bar)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.post_image_slide, parent, false)
        context = parent.context
        return ViewHolder(v)

    }

    lateinit private var context: Context
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val media: Media = postMedias[position]


        val media_uri: String = IConst.UPLOADS_DIRECTORY + media.mediaPath
        // The image fades in over 300 ms once loaded, replacing the placeholder.
        Glide.with(holder.itemView.context)
            .load(media_uri)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .placeholder(R.drawable.pictureback) // Placeholder image while loading
            .into(holder.slide_image)

        var context = holder.itemView.context
        // This is the value the next heart tap sends, the inverse of liked at bind time: liked 1
        // sends 0 (unlike), and any other value sends 1 (like).
        val toggleLike : Int

        // The count is hidden unless positive: likes 0 gives GONE, and likes 3 shows "3".
        if(media.likes > 0) {
            holder.like_count.visibility = View.VISIBLE
            holder.like_count.text = media.likes.toString()
        } else {
            holder.like_count.visibility = View.GONE
        }

        if(media.liked == 1) {
            holder.like_icon.setImageResource(R.drawable.redheart)
            toggleLike  = 0
        } else {
            holder.like_icon.setImageResource(R.drawable.whiteheart)
            toggleLike = 1
        }

        // The heart is set to GONE before the coroutine starts, so it receives no further taps
        // until it is made visible again.
        holder.like_icon.setOnClickListener {
            holder.like_icon.visibility = View.GONE
            holder.like_progress_bar.visibility = View.VISIBLE
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    if (SessionMng.isLoggedin()) {
                        var status = Tools.updateLikes(
                            media.mediaId,
                            ownerId,
                            media.mediaPath,
                            toggleLike,
                            context,
                            media.fk_postId
                        )
                        // Only the exact status "OK" changes the model; any other status leaves
                        // liked and likes as they were.
                        if (status == "OK") {
                            if (media.liked == 1) {
                                // toggleLikeIcon gets liked before it changes; for example liked 1
                                // with 5 likes becomes liked 0 with 4 likes.
                                Tools.toggleLikeIcon(holder.like_icon, media.liked)

                                media.liked = 0
                                media.likes--
                            } else {
                                Tools.toggleLikeIcon(holder.like_icon, media.liked)

                                media.liked = 1
                                media.likes++
                            }

                            // update the like count
                            Tools.displayLikesCount(holder.like_count, media.likes)
                            holder.like_icon.visibility = View.VISIBLE
                            holder.like_progress_bar.visibility = View.GONE
                        }
                        // This runs for any status while logged in, and rebinding recomputes
                        // toggleLike from the current liked value.
                        notifyItemChanged(position)
                    } else {

                        Tools.showToast(
                            context,
                            context.getString(R.string.login_to_like).toString()
                        )
                        // The login screen opens after the toast, and the media state is left
                        // untouched.
                        val intent = Intent(context, ActLogin::class.java)
                        context.startActivity(intent)
                    }
                } catch (ex: Exception) {
                    // Any exception from the update is passed, with the row's context, to
                    // ExceptionExcursion2.processError.
                    ExceptionExcursion2.processError(context, ex);
                } finally {
                    // The heart is restored on every outcome, including errors and the login
                    // redirect.
                    holder.like_icon.visibility = View.VISIBLE
                    holder.like_progress_bar.visibility = View.GONE
                }
            }

        }
        // Set up the detector
        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Double tap likes the media if it is not liked yet
                if(media.liked == 0) {
                    holder.like_icon.visibility = View.GONE

                    holder.like_progress_bar.visibility = View.VISIBLE
                    GlobalScope.launch(Dispatchers.Main) {
                        if (SessionMng.isLoggedin()) {
                            // This path always sends 1, unlike the heart tap, which sends
                            // toggleLike.
                            val status = Tools.updateLikes(
                                media.mediaId, ownerId, media.mediaPath, 1, context, media.fk_postId
                            )
                            if (status == "OK") {
                                // For example, liked 0 with 2 likes becomes liked 1 with 3 likes.
                                Tools.toggleLikeIcon(holder.like_icon, media.liked)
                                media.liked = 1
                                media.likes++
                                // update the like count
                                Tools.displayLikesCount(holder.like_count, media.likes)

                            } else {
                                // A non-OK status is shown as-is in a toast, and no rebind is
                                // requested here.
                                Toast.makeText(context, "Status: " + status, Toast.LENGTH_SHORT).show()
                            }
                            holder.like_icon.visibility = View.VISIBLE
                            holder.like_progress_bar.visibility = View.GONE



                        } else {
                            Tools.showToast(
                                context,
                                context.getString(R.string.login_to_like).toString()
                            )
                            // The heart is restored before the login screen opens.
                            holder.like_icon.visibility = View.VISIBLE
                            holder.like_progress_bar.visibility = View.GONE
                            context.startActivity(Intent(context, ActLogin::class.java))
                        }
                    }
                }



                return true
            }

            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return true
            }

            override fun onDown(e: MotionEvent): Boolean {
                // Returning true from onDown keeps the detector receiving the rest of the gesture,
                // which it needs to recognise a double tap.
                return true // return true as you want to consume the event here
            }
        })
        // The listener returns the detector's result, so touches the detector consumes count as
        // handled by the image.
        holder.slide_image.setOnTouchListener(View.OnTouchListener { v, event ->
            detector.onTouchEvent(event)
        })
    }

    override fun getItemCount(): Int {
        return postMedias.size
    }
}
