/*
 * Shows the home feed of posts in a RecyclerView and keeps it in step with an activity-scoped
 * ViewModel that holds the downloaded items. On resume the list is filled from the ViewModel's
 * cached items, or fetched from the network when there are none. More posts are fetched when the
 * list is scrolled to the bottom, and a swipe asks for posts newer than the first one. While the
 * fragment is started, two broadcast receivers follow a post upload: one shows its progress, the
 * other shows the result and pulls in the newly published post. All loading runs in the
 * ViewModel's scope, and the fetchingPosts flag keeps page fetches from overlapping.
 */
package org.selleza.mobapp.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.network.HomeFeedPost
import org.selleza.mobapp.ui.HelperToolbarFragment
import org.selleza.mobapp.ui.adapters.HomePostsRvAdapter
import org.selleza.mobapp.ui.bottomSheetFragment.IAfterDelPost
import org.selleza.mobapp.ui.bottomSheetFragment.PostControlsBottomSheetDialog
import org.selleza.mobapp.ui.post.ActPostReplies
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.PrefMng
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMHomeFeedPosts
import org.selleza.mobapp.vmfactory.VMHomeFeedPostsFactory

class HomeFragment : HelperToolbarFragment() {

    var mView: View? = null
    private lateinit var posts_rv: RecyclerView
    lateinit var posts_adapter: HomePostsRvAdapter
    private lateinit var vmPosts: VMHomeFeedPosts
    private lateinit var refresh: SwipeRefreshLayout
    /**
     * Set while fetchPosts is running, so scroll events and resumes that arrive meanwhile do not
     * start a second download.
     */
    private var fetchingPosts = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_home, container, false)
        posts_rv = mView?.findViewById<View>(R.id.posts_rv) as RecyclerView
        refresh = mView?.findViewById<View>(R.id.refresh_posts) as SwipeRefreshLayout

        // view model is scoped to the activity
        vmPosts = (ViewModelProvider(
            requireActivity(),
            VMHomeFeedPostsFactory()
        )[VMHomeFeedPosts::class.java])

        createAdapter()
        handleScroll()
        refresh.setOnRefreshListener {
            refreshPosts()
            // This runs right after refreshPosts launches its coroutine, so the spinner is cleared
            // before the refresh completes.
            refresh.isRefreshing = false
        }


        return mView
    }

    override fun onResume() {
        super.onResume()
        loadPosts()



    }

    private fun refreshPosts() {
        // The first item's postId is the reference passed to the refresh call, so with an empty
        // list there is nothing to refresh against.
        if (vmPosts.items.isEmpty()) return
        vmPosts.viewModelScope.launch {
            // Logged-in users get a refresh of their own feed, and others get the non-following
            // variant; both are given the same first postId.
            var isLoggedIn = SessionMng.isLoggedin()
            if (isLoggedIn) {
                vmPosts.refreshPosts(vmPosts.items[0].postId)
            } else {
                vmPosts.refreshNoneFollowingPosts(vmPosts.items[0].postId)
            }
            // A new ArrayList copy is handed over, so the adapter does not hold the ViewModel's
            // own list object.
            posts_adapter.changeData(ArrayList(vmPosts.items))
        }

    }

    private fun loadPosts() {

        // A non-empty adapter means this view is already showing posts, so resuming does nothing.
        if (posts_adapter.posts.isNotEmpty()) return

        // fill adapter from stored value
        if (vmPosts.items.isNotEmpty()) {
            vmPosts.viewModelScope.launch {
                // fetch & show new pub post if any
                if (PrefMng.getNewPostPublished()) {
                    PrefMng.saveNewPostPublished(false)
                    vmPosts.downloadNewPost()
                }
                // For example, after rotation the activity-scoped ViewModel may still hold 20
                // items while the new adapter is empty, and those 20 are shown again without a
                // page fetch.
                posts_adapter.changeData(ArrayList(vmPosts.items))

            }
            return
        }
        // fetch from net
        vmPosts.viewModelScope.launch {
            fetchPosts()
        }

    }

    /*****
     * Set dynamically show progress
     * for upload
     *******/
    override fun onStart() {
        super.onStart()
        // Receivers are registered here and unregistered in onStop, so updates reach the fragment
        // only while it is started. RECEIVER_NOT_EXPORTED keeps other apps from delivering these
        // actions.
        requireActivity().registerReceiver(
            progressReceiver, IntentFilter("UPLOAD_PROGRESS"),
            Context.RECEIVER_NOT_EXPORTED
        )
        requireActivity().registerReceiver(
            uploadStatReceiver,
            IntentFilter("UPLOAD_STAT_PROGRESS"), Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        requireActivity().unregisterReceiver(progressReceiver)
        requireActivity().unregisterReceiver(uploadStatReceiver)
        super.onStop()
    }

    /**
     * Handles the upload result sent on "UPLOAD_STAT_PROGRESS", reading the status from the
     * "UPLOAD_STAT" extra.
     */
    private val uploadStatReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            println("***** on recieve frag*******")
            intent?.let { uploadIntent ->

                when (uploadIntent.extras?.getString("UPLOAD_STAT")!!) {
                    "OK" -> {

                        // hide uploading msg and
                        // show uploaded msg
                        view!!.findViewById<LinearLayout>(R.id.upload_progress_msg).visibility =
                            View.GONE
                        // The progress panel is swapped for the success panel, which reverses what
                        // progressReceiver shows.
                        view!!.findViewById<LinearLayout>(R.id.upload_success_msg).visibility =
                            View.VISIBLE

                        println("**--fetchNewPost from uploadStatReceiver")
                        // fetchNewPost downloads only when the published-post flag is set, so this
                        // call does nothing if the flag is already cleared.
                        vmPosts.viewModelScope.launch {
                            fetchNewPost()
                        }


                    }

                    "UPLOAD_STARTED" -> {
                        Tools.showToast(requireContext(), "FRAG UPLOAD STARTED...")
                    }

                    else -> {

                        // Any status other than "OK" or "UPLOAD_STARTED" is treated as a failed
                        // publish and shown as a short toast.
                        Toast.makeText(
                            activity,
                            "خطا در انتشار پست",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

            }
        }
    }
    /**
     * Each "UPLOAD_PROGRESS" broadcast shows the progress panel, hides the success panel and sets
     * the bar to the "UPLOAD_VALUE" extra. For example, a value of 40 sets the bar's progress to
     * 40.
     */
    private val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // set progress bar
            view!!.findViewById<LinearLayout>(R.id.upload_progress_msg).visibility =
                View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.upload_success_msg).visibility =
                View.GONE
            intent?.let { uploadIntent ->

                view!!.findViewById<ProgressBar>(R.id.prgBar).progress =
                    uploadIntent.extras?.getInt("UPLOAD_VALUE")!!
            }
        }
    }

    private val postOnClick = object : HomePostsRvAdapter.IClickablePost {
        override fun onItemClick(post: HomeFeedPost) {

            val postId = post.postId
            // Opens the replies screen for the tapped post, passing its id, its author's
            // fk_userDBId and its placeName.
            ActPostReplies.openPostReplies(
                activity as FragmentActivity,
                postId, post.fk_userDBId, post.placeName)
        }
    }
    private val placeOnClick = object : HomePostsRvAdapter.IClickablePost {
        override fun onItemClick(post: HomeFeedPost) {
            (activity as MainActivity).openPlaceFragment(post.fk_placeId)

        }
    }
    private val authorOnClick = object : HomePostsRvAdapter.IClickablePost {
        override fun onItemClick(post: HomeFeedPost) {

            val userId = post.userDBId
            val intent = Intent(requireContext(), UserProfileAct::class.java)
            // The profile screen receives the post's userDBId under this extra key.
            intent.putExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", userId)
            startActivity(intent)

        }
    }

    private val postMenuOnClick = object : HomePostsRvAdapter.IClickablePost {
        override fun onItemClick(p: HomeFeedPost) {
            // The bottom sheet calls this back after it deletes the post, and the post is then
            // removed from the adapter without a reload.
            val afterDel = object : IAfterDelPost {
                override fun action() {
                    posts_adapter.remove(p)
                }
            }
            val controls = PostControlsBottomSheetDialog(
                p.userDBId, p.postId,
                p.place.placeName, p.place.cityName, afterDel
            )
            controls.show(
                (activity as FragmentActivity).supportFragmentManager,
                "BottomDialogPostControl"
            )
        }
    }


    private fun createAdapter() {

        // The adapter starts empty; loadPosts, the refresh and the page fetches fill it later
        // through changeData and addData.
        posts_adapter = HomePostsRvAdapter(
            posts = arrayListOf(), postOnClick, authorOnClick,
            placeOnClick, postMenuOnClick, activity as FragmentActivity
        )

        posts_rv.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        posts_rv.adapter = posts_adapter
    }

    private fun handleScroll() {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // reached the bottom of the list
                if (!recyclerView.canScrollVertically(1)) {
                    vmPosts.viewModelScope.launch {
                        fetchPosts()
                    }

                }
            }
        }
        posts_rv.addOnScrollListener(scrollListener)

    }

    /**
     * Download the newly published post, if any, and show it
     */
    suspend fun fetchNewPost() {
        // check flag from Pref mng
        if (!PrefMng.getNewPostPublished()) {
            return
        }

        PrefMng.saveNewPostPublished(false)

        // The returned post is only checked for null; the adapter is refilled from vmPosts.items.
        val new_post = vmPosts.downloadNewPost()

        if (new_post != null) {
            // Update the adapter with the posts
            posts_adapter.changeData(ArrayList(vmPosts.items))
        }

    }

    /**
     * download posts from server and show it in recycler view
     */

    suspend fun fetchPosts() {

        // viewModelScope runs on the main dispatcher, so this flag is read and written only from
        // the main thread.
        if (fetchingPosts) return
        view!!.findViewById<ProgressBar>(R.id.posts_prg_bar).visibility = View.VISIBLE
        fetchingPosts = true

        try {

            try {
                // Any pending new post is pulled in before the next page, so a post published
                // meanwhile is added along with the page.
                fetchNewPost()

                val posts = vmPosts.downloadPosts()

                posts_adapter.addData(posts)

            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops properly instead of being
                // reported as a failed download.
                throw e
            } catch (e: Exception) {
                // Errors are shown as a toast only while the fragment is attached; the message
                // from the exception is appended to the string resource.
                activity?.let {
                    Tools.showToast(it, getString(R.string.fetch_home_feed_posts_error) + e.message)
                }
            }

        } finally {
            // The finally block clears the flag even after an error or cancellation, so later
            // scrolls can fetch again. It uses a safe call because the view may already be gone.
            fetchingPosts = false
            view?.findViewById<ProgressBar>(R.id.posts_prg_bar)?.visibility = View.GONE

        }
    }

}
