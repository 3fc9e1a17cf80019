/*
 * Binds a list of user profile posts into rv_item_post rows and routes taps back to the caller
 * through four callbacks. Owners change the shared posts list only through changeData, remove and
 * addData, and each of these sends the matching RecyclerView notification so that positions stay
 * in step with what is drawn. Each bind resets every conditional view in both branches, because
 * recycled holders keep the state of the post they showed before.
 */
package org.selleza.mobapp.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.util.Date

import org.selleza.mobapp.R
import org.selleza.mobapp.network.UserProfilePost
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

/**
 * context must be an AppCompatActivity whenever a post has media, since the pager sizing casts it.
 * It is also used to resolve drawables and strings during binding.
 */
class ProfilePostsRvAdapter constructor(
    var posts: ArrayList<UserProfilePost>,
    private val repliesClicked: IClickablePost,
    private val authorClicked: IClickableList,
    private val placeClicked: IClickablePost,
    private val postMenuClicked: IClickablePost,
    var context: Context
) :
    RecyclerView.Adapter<ProfilePostsRvAdapter.ViewHolder>() {


    //===================== Interfaces============================

    interface IClickablePost {
        /**
         * Receives the post bound to the tapped row. The adapter uses this one interface for the
         * replies, place and menu callbacks.
         */
        fun onItemClick(post: UserProfilePost)
    }

    //======================= Creating ViewHolder ================
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        //============ finding views ==========================================
        val post_userName: TextView = itemView.findViewById(R.id.post_userName)
        val place_link: MaterialCardView = itemView.findViewById(R.id.place_link_card)


        val post_userPhoto: ImageView = itemView.findViewById(R.id.post_userPhoto)

        val replies_count: TextView = itemView.findViewById(R.id.replies_count)
        val postDesc: TextView = itemView.findViewById(R.id.postDesc)
        val post_rank: TextView = itemView.findViewById(R.id.post_rank)
        val post_place: TextView = itemView.findViewById(R.id.post_place)

        val postDate: TextView = itemView.findViewById(R.id.postDate)

        val post_author: RelativeLayout = itemView.findViewById(R.id.post_author)



        val slider_pager: ViewPager2 = itemView.findViewById(R.id.slider_pager)

        val slideshow_container: ConstraintLayout = itemView.findViewById(R.id.slideshow_container)

        val slider_tabLayout: TabLayout = itemView.findViewById(R.id.slider_tablayout)

        val post_menu: ImageView = itemView.findViewById(R.id.post_menu)

        val imgReview: ImageView = itemView.findViewById(R.id.imgReviews)
        val imgPhotoOrText: ImageView = itemView.findViewById(R.id.imgPhotoOrText)
        val imgPrivateOrPublic: ImageView = itemView.findViewById(R.id.imgPrivateOrPublic)

        val dot: View = itemView.findViewById(R.id.dot)

        //===========================================================================
    }
    //======================= END Creating ViewHolder ================

    //=============== onCreate, onBind, onChange, onAdd, onRemove ==============================


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so layout params resolve.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_item_post, parent, false)

        return ViewHolder(view)
    }

    fun changeData(posts: ArrayList<UserProfilePost>) {
        // Swaps in the new list reference and redraws every row, because old and new contents are
        // not compared.
        this.posts = posts
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun remove(pos:Int) {
        // pos must be a valid index, or removeAt throws.
        posts.removeAt(pos)
        notifyItemRemoved(pos)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun remove(post:UserProfilePost) {
        // indexOf matches by equals. A post not in the list gives -1, and then nothing changes.
        val indx = posts.indexOf(post)
        if (indx != -1) {
            posts.removeAt(indx)
            notifyItemRemoved(indx)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(newPosts: List<UserProfilePost>) {
        // The size before appending is the first new position. With 10 posts and 5 new ones, rows
        // 10 to 14 are announced as inserted.
        val curSize = posts.size
        posts.addAll(newPosts)

        notifyItemRangeInserted(curSize, newPosts.size)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val post = posts[position]

        // Loading user photo
        val userPhotoUrl: String = IConst.USER_PROFILE_DIRECTORY + post.userPhoto
        Glide.with(holder.itemView.context)
            .load(userPhotoUrl)
            .circleCrop()
            .placeholder(R.drawable.outline_profile_black)
            .into(holder.post_userPhoto)
        holder.post_userName.text = post.userName
        holder.post_rank.text = post.rank.toInt().toString()

        // Both branches set visibility so that a recycled row that showed a description hides it
        // for a post without one.
        if (post.postDesc.isNotEmpty()) {
            holder.postDesc.visibility=View.VISIBLE
            holder.imgPhotoOrText.visibility=View.VISIBLE
            holder.imgPrivateOrPublic.visibility=View.VISIBLE
            holder.postDesc.text = post.postDesc
        } else {
            holder.postDesc.visibility=View.GONE
            holder.postDesc.text = ""
        }


        // Only posts dated strictly after the cutoff from Tools.getMonthsAgo show their date and
        // the separator dot. All older posts hide both.
        val monthsAgo: Date = Tools.getMonthsAgo()
        if (post.postDate.after(monthsAgo)) {
            holder.postDate.text = Tools.formatPersianDate(post.postDate, holder.itemView.context)
            holder.postDate.visibility = View.VISIBLE
            holder.dot.visibility = View.VISIBLE
        } else {
            holder.postDate.visibility = View.GONE
            holder.dot.visibility = View.GONE
        }
        // Any visibility value other than PUBLIC_POST gets the lock icon.
        if (post.visibility == IConst.PUBLIC_POST) {

            holder.imgPrivateOrPublic.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.public_post))
        } else {
            holder.imgPrivateOrPublic.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.lock))
        }

        val comma=context.getString(R.string.comma)
        // Joins place, city and country with the localized comma plus a space, for example "A, B,
        // C".
        holder.post_place.text = "${post.placeName}${comma} ${post.cityName}${comma} ${post.countryName}"


        // ====> repliescount: Number of replies to this post
        println("***********Replies count:"+post.repliescount)
        // A positive count fills the reviews_text format, and zero shows the prompt to comment
        // instead.
        if (post.repliescount > 0) {
            holder.replies_count.text =
                String.format(context.getString(R.string.reviews_text), "${post.repliescount}")
        } else {
            holder.replies_count.text =
                context.getString(R.string.reviews_text_give_comment)

        }


        // Show slideshow of images and media
        if (post.mediacount > 0) {
            // Posts with media get a camera icon and a new pager adapter for their images. The tab
            // dots are hidden when there is exactly one item.
            holder.imgPhotoOrText.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.baseline_photo_camera_black_48
                )
            )
            holder.slideshow_container.visibility = View.VISIBLE
            val adapter = PostImagesVPAdapter(post.medias, post.fk_userDBId)
            holder.slider_pager.adapter = adapter
            //---------- posts image count <=1?
            if (post.mediacount == 1) {
                holder.slider_tabLayout.visibility = View.GONE
            } else {
                holder.slider_tabLayout.visibility = View.VISIBLE
            }
            // autoRefresh set to true keeps the tab count synced with the pager adapter. The empty
            // callback leaves the tabs untitled.
            TabLayoutMediator(holder.slider_tabLayout, holder.slider_pager, true) { _, _ -> }
                .attach()
            // Make the pager's height match its width
            Tools.setWidthAsHeight(context as AppCompatActivity, holder.slider_pager)
        } else {
            // Text-only posts get a chat icon and hide the whole slideshow.
            holder.imgPhotoOrText.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.baseline_question_answer_black_48
                )
            )
            holder.slideshow_container.visibility = View.GONE
        }
        // Listeners are reassigned on every bind so that they capture the current post. The
        // replies text and the review icon both go to repliesClicked.
        holder.post_menu.setOnClickListener {
            postMenuClicked.onItemClick(post)
        }
        holder.place_link.setOnClickListener {
            placeClicked.onItemClick(post)
        }
        holder.replies_count.setOnClickListener {
            repliesClicked.onItemClick(post)
        }
        holder.imgReview.setOnClickListener {
            repliesClicked.onItemClick(post)
        }
        holder.post_author.setOnClickListener {
            // The author callback receives the row position rather than the post.
            authorClicked.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return posts.size
    }
}
