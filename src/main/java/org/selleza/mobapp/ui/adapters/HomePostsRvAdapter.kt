/*
 * Shows a mutable, growable list of feed posts as full cards and forwards taps to four
 * caller-supplied callbacks. Binding fills each card with the author's avatar and name, rank,
 * description, date, a public or private icon, place, a replies label and an image slideshow when
 * the post has media. The list-changing methods edit the shared posts list first and then send the
 * matching RecyclerView notification, so row positions and animations stay in step with the data.
 * Every tap passes the bound HomeFeedPost itself, not its position.
 */
package org.selleza.mobapp.ui.adapters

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

import org.selleza.mobapp.R
import org.selleza.mobapp.network.HomeFeedPost
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

/**
 * The four IClickablePost callbacks are separate instances, so one implementation can serve
 * several kinds of tap or each tap can get its own handler.
 */
class HomePostsRvAdapter(
    var posts: ArrayList<HomeFeedPost>,
    private val repliesClicked: IClickablePost,
    private val authorClicked: IClickablePost,
    private val placeClicked: IClickablePost,
    private val postMenuClicked: IClickablePost,
    var context: Context,
    ) : RecyclerView.Adapter<HomePostsRvAdapter.ViewHolder>() {
        interface IClickablePost {
            fun onItemClick(post: HomeFeedPost)
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_post, parent, false)
        return ViewHolder(itemView)
    }
    /**
     * Keeps a reference to the caller's list rather than a copy, so later remove and add calls
     * also change that list; notifyDataSetChanged rebinds every visible row.
     */
    fun changeData(posts:ArrayList<HomeFeedPost>){
        this.posts = posts
        notifyDataSetChanged()
    }
    /**
     * pos must be within 0 until posts.size, or removeAt throws before any notification is sent.
     */
    fun remove(pos:Int){
        posts.removeAt(pos)
        notifyItemRemoved(pos)
    }
    /**
     * indexOf matches with equals and returns the first hit, so only one equal post is removed; an
     * unknown post leaves the list and the view unchanged.
     */
    fun remove(post: HomeFeedPost){
        val indexOf: Int = posts.indexOf(post)
        if (indexOf == -1){
            println("***--->NOT FOUND")
            return
        }
        posts.removeAt(indexOf)
        notifyItemRemoved(indexOf)
    }
    /**
     * Existing rows shift down by newPosts.size: with 10 posts and 3 prepended, the old row 0
     * becomes row 3 and rows 0 to 2 are the new ones.
     */
    fun prependData(newPosts:List<HomeFeedPost>){
        posts.addAll(0, newPosts)
        notifyItemRangeInserted(0, newPosts.size)
    }
    /**
     * The size is read before addAll so the notified range begins at the first new row: 20 posts
     * plus 5 new gives the range start 20, count 5.
     */
    fun addData(newPosts: List<HomeFeedPost>) {
        val currentSize = posts.size
        posts.addAll(newPosts)
        notifyItemRangeInserted(currentSize, newPosts.size)
    }

    /**
     * A single-item form of prependData that puts one post at position 0.
     */
    fun addNewData(newPost:HomeFeedPost){
        posts.add(0, newPost)
        notifyItemInserted(0)
    }

    /**
     * Holders are recycled, so every branch below sets both the visible and the hidden state;
     * otherwise a row would keep views from a post bound earlier.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post:HomeFeedPost = posts[position]

        val url = IConst.USER_PROFILE_DIRECTORY + post.userPhoto
        Glide.with(holder.itemView.context)
            .load(url)
            .circleCrop()
            .placeholder(R.drawable.outline_profile_black)
            .into(holder.post_userPhoto)

        holder.post_userName.text = post.userName

        // toInt drops any fractional part before display, so a rank of 4.7 shows as 4.
        val rank = post.rank.toInt().toString()
        holder.post_rank.text = rank

        // An empty description collapses the view with GONE instead of leaving a blank line.
        if (post.postDesc.isNotEmpty()){
            holder.postDesc.visibility = View.VISIBLE
            holder.postDesc.text = post.postDesc
        }else{
            holder.postDesc.visibility = View.GONE
            holder.postDesc.text  = ""
        }

        // Posts older than Tools.getMonthsAgo() hide both the date and its separator dot.
        val threeMonthsAgo = Tools.getMonthsAgo()
        if (post.postDate.after(threeMonthsAgo)){
            holder.postDate.text = Tools.formatPersianDate(post.postDate, holder.itemView.context)
            holder.postDate.visibility = View.VISIBLE
            holder.dot.visibility= View.VISIBLE
        } else {
            holder.postDate.visibility = View.GONE
            holder.dot.visibility= View.GONE
        }
        // Any visibility value other than IConst.PUBLIC_POST gets the lock icon.
        if (post.visibility == IConst.PUBLIC_POST)
            holder.imgPrivateOrPublic.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.public_post))
        else
            holder.imgPrivateOrPublic.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.lock))

        val comma = context.getString(R.string.comma)
        // The result is placeName, cityName and countryName, each separated by the comma resource
        // and a space.
        val formattedPlaceTxt = post.place.run {"$placeName$comma $cityName$comma $countryName"}
        holder.post_place.text = formattedPlaceTxt

        println("***********Replies count:" + post.repliescount)
        // A positive count fills the reviews_text format placeholder with the count as a string;
        // zero or less shows the prompt to leave a comment instead.
        if (post.repliescount > 0) {
            val repliesText = context.getString(R.string.reviews_text)
            val formattedRepliesTxt = String.format(repliesText, post.repliescount.toString())
            holder.replies_count.text = formattedRepliesTxt
        } else {
            holder.replies_count.text = context.getString(R.string.reviews_text_give_comment)
        }

        // A new PostImagesVPAdapter is built on every bind, so the pager never keeps the media of
        // a recycled post.
        if (post.mediacount > 0) {
            holder.imgPhotoOrText.setImageDrawable((ContextCompat.getDrawable(context, R.drawable.baseline_photo_camera_black_48)))
            holder.slideshow_container.visibility = View.VISIBLE
            val adapter = PostImagesVPAdapter(
                post.media,
                post.userDBId,
            )
            holder.slider_pager.adapter = adapter
            // With only one image, the tab indicator is hidden because there is nothing to page
            // through.
            if (post.mediacount == 1) {
                holder.slider_tabLayout.visibility = View.GONE
            } else {
                holder.slider_tabLayout.visibility = View.VISIBLE
            }
            // The mediator creates one tab per pager page and, with autoRefresh true, updates the
            // tabs when the pager adapter changes; the empty lambda leaves the tabs without
            // labels.
            TabLayoutMediator(holder.slider_tabLayout, holder.slider_pager, true) { tab, position ->
            }.attach();
            // The cast requires the adapter's context to be an AppCompatActivity.
            Tools.setWidthAsHeight(context as AppCompatActivity, holder.slider_pager)
        } else {
            holder.imgPhotoOrText.setImageDrawable((ContextCompat.getDrawable(context, R.drawable.baseline_question_answer_black_48)))
            holder.slideshow_container.visibility = View.GONE
        }
        // Listeners are reassigned on each bind so that they capture this post rather than one
        // from an earlier use of the holder.
        holder.post_menu.setOnClickListener{
            postMenuClicked.onItemClick(post)
        }
        holder.place_link.setOnClickListener{
            placeClicked.onItemClick(post)
        }
        holder.replies_count.setOnClickListener{
            repliesClicked.onItemClick(post)
        }
        // The replies label and the review icon both lead to repliesClicked, and the photo and
        // name both lead to authorClicked.
        holder.imgReview.setOnClickListener {
            repliesClicked.onItemClick(post)
        }
        holder.post_userPhoto.setOnClickListener{
            authorClicked.onItemClick(post)
        }

        holder.post_userName.setOnClickListener{
            authorClicked.onItemClick(post)
        }
    }
    override fun getItemCount(): Int {
        return posts.size
    }

    /**
     * Looks up every child view once, when the holder is created, so binding never calls
     * findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val post_userName: TextView = itemView.findViewById(R.id.post_userName)
        val replies_count: TextView = itemView.findViewById(R.id.replies_count)
        val postDesc: TextView = itemView.findViewById(R.id.postDesc)
        val post_rank: TextView = itemView.findViewById(R.id.post_rank)
        val post_place: TextView = itemView.findViewById(R.id.post_place)
        val place_link: MaterialCardView = itemView.findViewById(R.id.place_link_card)

        val postDate: TextView = itemView.findViewById(R.id.postDate)
        val post_userPhoto: ImageView = itemView.findViewById(R.id.post_userPhoto)
        val post_author: RelativeLayout = itemView.findViewById(R.id.post_author)
        val slider_pager: ViewPager2 = itemView.findViewById(R.id.slider_pager)
        val slideshow_container: ConstraintLayout = itemView.findViewById(R.id.slideshow_container)
        val slider_tabLayout: TabLayout = itemView.findViewById(R.id.slider_tablayout)
        val post_menu:ImageView = itemView.findViewById(R.id.post_menu)
        val imgReview:ImageView = itemView.findViewById(R.id.imgReviews)


        val imgPhotoOrText:ImageView = itemView.findViewById(R.id.imgPhotoOrText)
        val imgPrivateOrPublic:ImageView = itemView.findViewById(R.id.imgPrivateOrPublic)

        val dot:View = itemView.findViewById(R.id.dot)

    }
}
