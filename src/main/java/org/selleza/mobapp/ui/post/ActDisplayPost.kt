/*
 * Shows one post, fetched by the id in the launching intent, with its details, an image slider,
 * its three latest replies and a menu to copy the link, share or delete. onCreate builds VMPost
 * through a factory that carries the id, then loadPost fills the views inside the view model's
 * scope while loadLatestReplies fills the reply list from VMPostReplies. The post field is
 * assigned only in loadPost, and onCreateOptionsMenu reads it along with view visibility, so
 * loadPost and noPostFound call invalidateOptionsMenu to rebuild the menu once the result is
 * known. The shared companion flag repliesChanged makes onResume reload the replies.
 */
package org.selleza.mobapp.ui.post

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Post
import org.selleza.mobapp.network.Reply
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.PostImagesVPAdapter
import org.selleza.mobapp.ui.adapters.PostReplyRvAdapter
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.ui.place.ActPlace
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMPost
import org.selleza.mobapp.viewModel.VMPostReplies
import org.selleza.mobapp.vmfactory.VMPostFactory

class ActDisplayPost : HelperToolbarAct() {
    private var post: Post? = null
    /**
     * Stays -1 until onCreate reads it from the extras; Bundle.getInt returns 0 when the key is
     * absent.
     */
    private var postId = -1
    private lateinit var vm: VMPost

    /**
     * Held by the activity's ViewModelStore, so its downloaded items survive a configuration
     * change and loadLatestReplies can reuse them.
     */
    private val vmPostReplies by viewModels<VMPostReplies>()
    companion object {
        const val POST_ID_ATTR = "ActDisplayPost.postId"
        // Lives in the companion, so it is shared by every instance; while it is true, each
        // onResume clears and reloads the replies.
        var repliesChanged = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_display_post)
        // Clears a flag left over from an earlier instance, so the first onResume after creation
        // does not reload replies a second time.
        repliesChanged = false
        showActionBar()
        // The loading panel stays up until the finally block in loadPost hides it, whether or not
        // the download succeeded.
        findViewById<LinearLayout>(R.id.loading).visibility=View.VISIBLE
        GlobalScope.launch(Dispatchers.Main){
            SessionMng.validateSession()
        }

        val extras = intent.extras
        if (extras != null) {
            postId = extras.getInt(POST_ID_ATTR)
            if (post == null) {
                // The factory hands postId to VMPost so that downloadPost knows which post to
                // fetch.
                vm = ViewModelProvider(
                    this,
                    VMPostFactory(postId)
                )[VMPost::class.java]

                loadPost()
                loadLatestReplies()

                // loadPost replaces this listener with goToReplies after a successful load, so
                // until then a tap does nothing.
                findViewById<MaterialButton>(R.id.go_to_replies).setOnClickListener {

                }
                findViewById<TextView>(R.id.post_userName).setOnClickListener { openProfile () }
                findViewById<ImageView>(R.id.post_userPhoto).setOnClickListener{ openProfile () }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (repliesChanged) {
            vmPostReplies.clearAll()
            loadLatestReplies()
        }
    }
    private fun openProfile () {
        // fk_userDBId is null while the post has not loaded, and that null is passed on.
        UserProfileAct.openProfile(this, post?.fk_userDBId)
    }
    /**
     * The id is appended to the query, so postId 42 gives a link ending in postId=42.
     */
    private fun getPostLink (): String {
        return "http://travelposts.example/posts.php?postId="+postId;
    }
    private fun loadLatestReplies() {
        // Cached replies, for example after a rotation, are shown again without a network call.
        if (vmPostReplies.items.isNotEmpty()) {
            createRepliesAdap(vmPostReplies.items)
            return
        }
        // Only three replies are requested here; the full list is in ActPostReplies.
        vmPostReplies.limit = 3
        vmPostReplies.postId = postId
        GlobalScope.launch(Dispatchers.Main) {
            val replies = vmPostReplies.downloadReplies()
            createRepliesAdap(replies)
        }
    }

    private fun createRepliesAdap(replies: List<Reply>) {
        // The first listener opens the full reply list from any row; the second opens the profile
        // of the author of the reply at pos.
        val adapter = PostReplyRvAdapter(replies,
            object : IClickableList {
                override fun onItemClick(pos: Int) {
                    goToReplies()
                }
            },
            object : IClickableList {
                override fun onItemClick(pos: Int) {
                    UserProfileAct.openProfile(
                        this@ActDisplayPost,
                        replies[pos].fk_userDBId
                    )
                }
            },
            true
        )
        findViewById<RecyclerView>(R.id.replies_rv).run {
            layoutManager = LinearLayoutManager(
                this@ActDisplayPost,
                LinearLayoutManager.VERTICAL, false
            )
            this.adapter = adapter
        }
    }

    private fun goToReplies() {
        // Requires a loaded post whose user id and place name are non-null, otherwise the !!
        // operators throw.
        ActPostReplies.openPostReplies(
            this, postId, post!!.fk_userDBId!!,post!!.placeName!!
        )
        // Passing 0 for both animations makes the switch to the replies screen instant.
        overridePendingTransition(0, 0)
    }
    //-------------------------------------------------------------
    private fun copyLink (){
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("PostLink", getPostLink())
        clipboard.setPrimaryClip(clip)
        Tools.showToast(this,getString(R.string.copy_post_link_toast_msg))
    }
    private fun deletePost () {
        GlobalScope.launch(Dispatchers.Main) {
            // A network exception shows the failure toast and ends the coroutine before response
            // is read.
            val response = try {
                RetrofitConn.API.deletePost(postId)
            } catch (ex: Exception) {
                Tools.showToast(this@ActDisplayPost, getString(R.string.post_not_deleted))
                return@launch
            }
            // Only the "OK" status closes the screen; any other status shows the failure text
            // followed by the server's message.
            if (response.status == "OK") {
                Tools.showToast(this@ActDisplayPost, getString(R.string.post_deleted))
                finish()
            } else {
                Tools.showToast(
                    this@ActDisplayPost,
                    getString(R.string.post_not_deleted) + response.message
                )
            }
        }

    }
    private fun sharePost () {
        // The shared text is the message, a space, the place name, the two_dots string, a newline
        // and the post link.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.share_post_message_text)
                        + " "+post?.placeName+
                        getString(R.string.two_dots)+"\n" + getPostLink()
            )
        }
        // The empty string leaves the chooser without a title.
        val shareIntent = Intent.createChooser(sendIntent, "")
        startActivity(shareIntent)
    }

    private fun loadPost() {
        //load post from internet
        vm.viewModelScope.launch {
            // Any exception in this block, including a !! on a missing field, sends the screen to
            // noPostFound, and the finally block hides the loader in both cases.
            try {
                post = vm.downloadPost()

            findViewById<TextView>(R.id.post_userName).text = post?.userName

            // The description view is made visible only for non-blank text.
            if (post?.postDesc!!.isNotBlank()) {
                findViewById<TextView>(R.id.postDesc).text = post?.postDesc
                findViewById<TextView>(R.id.postDesc).visibility = View.VISIBLE
            }

            // toInt truncates the rank, so 4.7 becomes "4" before removeTrailingZeros sees it.
            findViewById<TextView>(R.id.post_rank).text = Tools.removeTrailingZeros(post?.rank?.toInt().toString())
            // Joins place, province and country with Arabic commas.
            findViewById<TextView>(R.id.post_place).text = "${post?.placeName}، ${post?.provinceName}، ${post?.countryName}"

            findViewById<TextView>(R.id.postDate).text = Tools.formatPersianDate(post?.postDate!!,this@ActDisplayPost)

            val userPhotoPath = IConst.USER_PROFILE_DIRECTORY + post?.userPhoto

            // A count of 5 is formatted into reviews_text; zero replies shows a prompt to write
            // one instead.
            if (post?.repliesCount!! > 0) {
                findViewById<MaterialButton>(R.id.go_to_replies).text= String.format(getString(R.string.reviews_text),post?.repliesCount)
            } else {
                findViewById<MaterialButton>(R.id.go_to_replies).text= getString(R.string.reviews_text_give_comment)
            }
            Glide.with(this@ActDisplayPost)
                .load(userPhotoPath)
                .circleCrop()
                .placeholder(R.drawable.outline_profile)
                .into(findViewById<ImageView>(R.id.post_userPhoto))

            //وقتی عکس وجود داشت
            if (post?.medias!!.isNotEmpty()) {
                val adapter = PostImagesVPAdapter(post?.medias!!, post?.fk_userDBId!!)
                findViewById<ViewPager2>(R.id.slider_pager).adapter = adapter
                Tools.setWidthAsHeight(this@ActDisplayPost, findViewById<ViewPager2>(R.id.slider_pager))
                // With one image there is nothing to page through, so the indicator tabs are
                // hidden.
                if (post?.medias!!.size == 1) {
                    findViewById<TabLayout>(R.id.slider_tablayout).visibility = View.GONE
                }
                // The true argument makes the mediator rebuild the tabs when the adapter's data
                // changes; the empty lambda leaves each tab without text or icon.
                TabLayoutMediator(
                    findViewById<TabLayout>(R.id.slider_tablayout),
                    findViewById<ViewPager2>(R.id.slider_pager),
                    true
                ) {tab, pos ->

                }.attach()
            }
                findViewById<TextView>(R.id.post_place).setOnClickListener {
                    val intent = Intent(
                        this@ActDisplayPost,
                        ActPlace::class.java
                    )
                    // ActPlace receives the id under the "placeId" key as a Serializable.
                    intent.putExtra("placeId", post?.placeId as Serializable?)
                    startActivity(intent)
                }

            findViewById<MaterialButton>(R.id.go_to_replies).setOnClickListener {
                goToReplies()
            }
                // validate session while loading the post
                GlobalScope.launch(Dispatchers.Main){
                    SessionMng.validateSession()
                }
                // onCreateOptionsMenu checks rootScrollView's visibility to decide whether the
                // delete item can appear.
                findViewById<RelativeLayout>(R.id.page_content).visibility =View.VISIBLE
                findViewById<ScrollView>(R.id.rootScrollView).visibility =View.VISIBLE
                // The menu may not be made yet; onCreateOptionsMenu sets the items from the result.
                invalidateOptionsMenu()
            } catch (ex: Exception) {
                noPostFound()
            }finally {
                findViewById<LinearLayout>(R.id.loading).visibility=View.GONE
            }
        }

    }
    /**
     * Hides the content and shows the empty-state section, which onCreateOptionsMenu reads to hide
     * the share item.
     */
    fun noPostFound() {
        findViewById<LinearLayout>(R.id.no_post_section).visibility=View.VISIBLE
        findViewById<RelativeLayout>(R.id.page_content).visibility =View.GONE
        findViewById<ScrollView>(R.id.rootScrollView).visibility =View.GONE
        // There is no post, so sharing is hidden (by onCreateOptionsMenu).
        invalidateOptionsMenu()

    }
    //-------------------------------------------------------------------
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.mnu_post_display, menu)
        mnu = menu
        // The delete item is shown only to the logged-in owner of a loaded post.
        mnu.findItem(R.id.delete_post).isVisible = findViewById<ScrollView>(R.id.rootScrollView).visibility == View.VISIBLE &&
                SessionMng.isLoggedin() && SessionMng.userObject.userDBId == post?.fk_userDBId
        // The share item stays visible while loading and after success, and is hidden only once
        // noPostFound has run; copy link is never hidden here.
        mnu.findItem(R.id.share_post).isVisible = findViewById<LinearLayout>(R.id.no_post_section).visibility != View.VISIBLE
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled item returns true; any other id goes to the superclass.
        when(item.itemId){
            R.id.copy_post_link ->{copyLink()}
            R.id.delete_post ->{deletePost()}
            R.id.share_post ->{sharePost()}
            else->return super.onOptionsItemSelected(item)
        }
        return true
    }
}
