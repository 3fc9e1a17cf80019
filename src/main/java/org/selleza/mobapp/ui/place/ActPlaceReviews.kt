/*
 * Shows the reviews posted for one place as a scrolling list, with the place details read from the
 * launching intent's extras. onCreate checks the session, reads the extras, builds the adapter,
 * attaches the scroll listener and then calls loadPosts, in that order, inside one main-thread
 * coroutine. loadPosts gets the view model for this place and user, then either shows its cached
 * items or calls fetchPosts; reaching the bottom of the list calls fetchPosts again. Between
 * onStart and onStop a broadcast receiver puts a newly uploaded post at the top, and three click
 * handlers delete a post, open its replies or open its media.
 */
package org.selleza.mobapp.ui.place

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.PostsDetailInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.PostsOfPlaceRvAdapter
import org.selleza.mobapp.ui.post.ActNewPost
import org.selleza.mobapp.ui.post.ActPostReplies
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMPostsOfPlace
import org.selleza.mobapp.vmfactory.VMPostsOfPlaceFactory

class ActPlaceReviews : HelperToolbarAct() {
    /**
     * These defaults stay in place if the intent has no extras, and the add-review button sends
     * whatever values are set when it is tapped.
     */
    var placeId: Int = -1
    var placeName: String = ""
    var placeRank : Double = 0.0
    var placeRankCount = 0

    /**
     * Both lateinit fields are set only when the intent has extras, so code that reads them must
     * run after createAdapter and loadPosts.
     */
    lateinit var postsAdapter: PostsOfPlaceRvAdapter

    lateinit var vmPostsOfPlace:VMPostsOfPlace

    private val postDeleteClicks : IClickableList =
        object : IClickableList {
            override fun onItemClick(pos: Int) {

                DialogMng.yesNoMess(this@ActPlaceReviews, getString(R.string.sure_to_del)
                ) { _: DialogInterface, _: Int ->

                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                        // The post is captured before the network call so the request and the
                        // later lookup refer to the same object even if positions shift meanwhile.
                        val post = vmPostsOfPlace.items[pos]
                        val res = RetrofitConn.getAPI()
                            .deletePost(post.postId)

                        // Only the exact status string "OK" counts as success; any other value
                        // shows the failure toast.
                        if (res.status == "OK") {
                            Tools.showToast(this@ActPlaceReviews, getString(R.string.post_deleted))

                            // The index is looked up again because the list can change while the
                            // request is pending, for example when the receiver inserts a post at
                            // the top. This relies on the adapter rows being in the same order as
                            // vmPostsOfPlace.items, and -1 means the post is already gone.
                            val cur = vmPostsOfPlace.items.indexOf(post)
                            if (cur >= 0) postsAdapter.remove(cur)
                        } else {
                            Tools.showToast(this@ActPlaceReviews, getString(R.string.post_not_deleted))
                        }
                        } catch (excursion: Exception) {
                            // This also catches an out-of-range pos from the items lookup.
                            Tools.showToast(this@ActPlaceReviews, "${excursion.message}")
                        }
                    }
                }
            }
        }

    private val postReplyClicks : IClickableList =
        object : IClickableList {
            override fun onItemClick(pos: Int) {
                // pos is used directly as an index into the view model items.
                val postData = vmPostsOfPlace.items[pos]
                ActPostReplies.openPostReplies(
                    this@ActPlaceReviews, postData.postId, postData.userDBId, placeName)
            }
        }

    private val postMediaClicks : IClickableList =
        object : IClickableList {
            override fun onItemClick(pos: Int) {
                // Only the row position is passed on, not a post id.
                Tools.openPostDetails(this@ActPlaceReviews, pos)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_place_reviews)

        showActionBar()

        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()

            // -1 stands for an anonymous viewer.
            val userId : Int = if (SessionMng.isLoggedin()) SessionMng.getUserDBId() else -1

            try {
                val bundle = intent.extras

                if (bundle != null) {
                    // Bundle.getInt and getDouble return 0 for a missing key, but a missing
                    // placeName makes the non-null assertion throw, and that is shown as a toast
                    // by the last catch.
                    placeId = bundle.getInt("placeId")
                    placeName = bundle.getString("placeName")!!

                    placeRank = bundle.getDouble("placeRank")
                    placeRankCount = bundle.getInt("placeRankCount")

                    // The adapter must exist before loadPosts, which may call changeData on it
                    // straight away.
                    createAdapter()

                    handleScroll()

                    loadPosts(userId)
                }
            } catch (excursion: ExceptionExcursion2) {
                Tools.showToast(this@ActPlaceReviews, "${excursion.message}")
            } catch (excursion: Exception) {
                Tools.showToast(this@ActPlaceReviews, "${excursion.message}")
            }
        }

        val addReviewFab = findViewById<ExtendedFloatingActionButton>(R.id.add_review_fab)

        addReviewFab.setOnClickListener {
            val goToReg = Intent(this@ActPlaceReviews, ActNewPost::class.java)
            goToReg.putExtra("postType", IConst.REVIEW_POST)
            goToReg.putExtra("placeId", placeId)
            goToReg.putExtra("placeName", placeName)

            startActivity(goToReg)
        }
    }

    override fun onStart() {
        super.onStart()
        // RECEIVER_NOT_EXPORTED only accepts broadcasts sent from inside this app, and uploads
        // that finish while the activity is stopped are not added to the list.
        registerReceiver(
            rec, IntentFilter("UPLOAD_STAT_PROGRESS"),
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()

        unregisterReceiver(rec)
    }

    // Adds the newly uploaded post to the top of the list
    private val rec: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, i: Intent?) {
            if (i != null) {
                // The receiver expects UPLOAD_STAT, and on "OK" also UPLOAD_POST_ID, to be
                // present.
                val stat = i.extras?.getString("UPLOAD_STAT")!!
                if (stat == "OK") {
                    println("***uploaded...")
                    val newPostId = i.extras?.getInt("UPLOAD_POST_ID")!!
                    println("***postId=$newPostId")

                    // The new post is fetched again for the current user so the row gets the same
                    // fields as the other rows.
                    val postsInput = PostsDetailInput(newPostId, SessionMng.getUserDBId())

                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                        val res = RetrofitConn.getAPI().getPostOfPlaceLast(postsInput.toJSON(), SessionMng.getSessionId())

                        // Only the first returned review is used, and an empty result changes
                        // nothing.
                        if (res.reviews.size > 0) {
                            println("***>"+res.reviews[0].postId)

                            postsAdapter.addPost(res.reviews[0])

                            // Scrolling to position 0 makes the row just inserted at the top
                            // visible.
                            findViewById<RecyclerView>(R.id.reviews_rv)
                                .scrollToPosition(0)
                        }
                        } catch (excursion: Exception) {
                            Tools.showToast(this@ActPlaceReviews, "${excursion.message}")
                        }
                    }
                }
            }
        }
    }

    fun handleScroll() {
        findViewById<RecyclerView>(R.id.reviews_rv).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false once the list cannot move further down, and
                    // every scroll callback in that state launches its own fetch.
                    if (!recyclerView.canScrollVertically(1)) {
                        GlobalScope.launch(Dispatchers.Main) {
                            fetchPosts()
                        }
                    }
                }
            })
    }

    fun loadPosts(userDBId: Int) {
        // ViewModelProvider returns the existing instance for this activity when there is one, so
        // the factory's arguments only take effect when it is first created; after a configuration
        // change the cached items are shown without a new download.
        val vmPostsOfPlaceTemp: VMPostsOfPlace = ViewModelProvider(
            this,
            VMPostsOfPlaceFactory(placeId, userDBId, 10)
        ).get(VMPostsOfPlace::class.java)

        vmPostsOfPlace = vmPostsOfPlaceTemp

        if (vmPostsOfPlaceTemp.items.isNotEmpty()) {
            postsAdapter.changeData(vmPostsOfPlaceTemp.items)
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                fetchPosts()
            }
        }
    }

    suspend fun fetchPosts() {
        // The progress bar is shown before the download, and the finally block hides it whether
        // the download succeeds or fails.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

        try {
            try {
                val posts = vmPostsOfPlace.downloadPosts()

                postsAdapter.changeData(posts)
            } catch (excursion: java.lang.Exception) {
                Tools.showToast(this@ActPlaceReviews, "ERROR In posts: " + excursion.message)
            }
        } finally {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
    }

    private fun createAdapter() {
        // The list starts empty, and the handlers are passed in the order media, delete, reply.
        postsAdapter = PostsOfPlaceRvAdapter(ArrayList(), postMediaClicks, postDeleteClicks, postReplyClicks)
        findViewById<RecyclerView>(R.id.reviews_rv).layoutManager = (LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        ))
        findViewById<RecyclerView>(R.id.reviews_rv).adapter = (postsAdapter)
    }
}
