/*
 * Shows one user's profile: a header with name, photo, point balance and follower counts, above a
 * scrolling list of that user's posts. The profile owner's id arrives as an intent extra.
 * Comparing it with the session user's id decides between owner-only controls (points button,
 * profile menu, own trips) and visitor controls (follow and message buttons, a leader's tours).
 * fillProfileInfoHeader requests the header once from onCreate and sets isLeader and
 * followedByActiveUser, which the follow button, menu actions and showTours read later. Posts are
 * cached in VMProfilePosts: onResume replays that cache or starts a first fetch, and reaching the
 * bottom of the list fetches and appends more.
 */
package org.selleza.mobapp.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.UserProfilePost
import org.selleza.mobapp.network.inputs.FollowUnfollowInput
import org.selleza.mobapp.network.inputs.UserProfileHeaderInfoInput
import org.selleza.mobapp.tours.ActRequestTourLeader
import org.selleza.mobapp.tours.ActTours
import org.selleza.mobapp.tours.tourpanel.ActTourPanel
import org.selleza.mobapp.tours.tourpanel.ActUserTrips
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.ProfilePostsRvAdapter
import org.selleza.mobapp.ui.bottomSheetFragment.IAfterDelPost
import org.selleza.mobapp.ui.bottomSheetFragment.IDoAction
import org.selleza.mobapp.ui.bottomSheetFragment.PostControlsBottomSheetDialog
import org.selleza.mobapp.ui.bottomSheetFragment.UserProfileMenuBSD
import org.selleza.mobapp.ui.gifts.ActGifts
import org.selleza.mobapp.ui.messaging.ActUserChat
import org.selleza.mobapp.ui.place.ActPlace
import org.selleza.mobapp.ui.post.ActPostReplies
import org.selleza.mobapp.ui.userProfile.ActUserPayments
import org.selleza.mobapp.ui.userProfile.ActUserProfile
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.AccessManager
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMProfilePosts
import org.json.JSONObject

class UserProfileAct : HelperToolbarAct() {
    companion object {
        /**
         * Starts this screen for the given user id. FLAG_ACTIVITY_CLEAR_TOP makes Android clear
         * any activities stacked above an existing instance of this screen before delivering the
         * new intent.
         */
        fun openProfile(ctx: Context, userDBIdToShowProfile: Int?) {
            val intent = Intent(ctx, UserProfileAct::class.java)
            intent.putExtra(USER_DB_ID_TO_SHOW_PROFILE, userDBIdToShowProfile)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            ctx.startActivity(intent)
        }

        /**
         * The one extra key written by openProfile and read by every getIntExtra call below,
         * always with -1 as the default.
         */
        const val USER_DB_ID_TO_SHOW_PROFILE = "UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE"
    }

    lateinit var postsAdapter: ProfilePostsRvAdapter
    private val vmPosts: VMProfilePosts by viewModels()
    /**
     * Set only when the header response succeeds. Until then it stays false, so a menu or tours
     * action taken before the response treats the profile as a non-leader.
     */
    private var isLeader = false
    /**
     * Decides whether the follow button sends an unfollow or a follow request. It is seeded from
     * the header response and flipped only after the server answers "OK".
     */
    var followedByActiveUser = false
    /**
     * Filled in fillProfileInfoHeader from the intent extra and the session. Both hold -1 until
     * then.
     */
    private var userDBIdToShowProfile: Int = -1
    private var activeUser: Int = -1

    private val postOnClick = object : ProfilePostsRvAdapter.IClickablePost {
        override fun onItemClick(post: UserProfilePost) {
            ActPostReplies.openPostReplies(this@UserProfileAct, post.postId, post.fk_userDBId,post.placeName)
        }
    }
    private val authorOnClick = object : IClickableList {
        override fun onItemClick(pos: Int) {

        }
    }
    /**
     * Opens the per-post controls sheet. The afterDel callback removes the post from the view
     * model cache as well as the adapter; otherwise the next onResume replay of the cache would
     * show the deleted post again.
     */
    private val postMenuOnClick = object : ProfilePostsRvAdapter.IClickablePost {
        override fun onItemClick(post: UserProfilePost) {

            val afterDel = object : IAfterDelPost {
                override fun action() {
                    vmPosts.items.remove(post)
                    postsAdapter.remove(post)
                }
            }
            println("***uid:${post.fk_userDBId},${post.postId}")
            PostControlsBottomSheetDialog(
                post.fk_userDBId,
                post.postId,
                post.placeName,
                post.cityName,
                afterDel
            ).show(supportFragmentManager, "BottomDialogPostControl")
        }
    }

    private val placeOnClick = object : ProfilePostsRvAdapter.IClickablePost {
        override fun onItemClick(post: UserProfilePost) {
            openPlaceFragment(post.fk_placeId)
        }
    }
    /**
     * Handles the tours entry of the profile menu. For the owner, the choice between the tour
     * panel and the trips list comes from the session user's type, not from isLeader. For a
     * visitor viewing a leader, it only shows a toast.
     */
    private val openUserToursAct = object : IDoAction {
        override fun action() {
            if (isActiveUserProfile()) {
                if (AccessManager.hasTourLeaderAccess(SessionMng.userObject.userType)) {
                    ActTourPanel.openTourPanel(this@UserProfileAct, userDBIdToShowProfile)
                } else {
                    ActUserTrips.open(this@UserProfileAct,activeUser)
                }
            } else if (!isActiveUserProfile() && isLeader) {
                Tools.showToast(this@UserProfileAct, "isLeader")
            }
        }
    }
    private val openWalletAct = object :IDoAction{
        override fun action() {
            val intent = Intent(this@UserProfileAct, ActUserPayments::class.java)
            startActivity(intent)
        }
    }
    private val openEditProfile = object :IDoAction{
        override fun action() {
            val intent = Intent(this@UserProfileAct, ActUserProfile::class.java)
            startActivity(intent)
        }
    }
    /**
     * Sends a logged-out user to login instead of opening the tour-leader request screen.
     */
    private val requestLeader = object :IDoAction{
        override fun action() {
            if (!SessionMng.isLoggedin()){
                ActLogin.doLoginIfNeeded(this@UserProfileAct)
            }else{
                var intent = Intent(this@UserProfileAct, ActRequestTourLeader::class.java)
                startActivity(intent)
            }
        }
    }
    /**
     * Logs out on the server first. Only when that returns true is the local session cleared and
     * the activity finished after the confirmation dialog; on failure the session is kept and an
     * error dialog is shown.
     */
    private val logout = object :IDoAction{
        override fun action() {
            GlobalScope.launch(Dispatchers.Main) {
                if (SessionMng.logout()) {
                    SessionMng.clearSession()
                    DialogMng.simpleMess(this@UserProfileAct,getString(R.string.str_logged_out)){_,_->
                        finish()
                    }
                } else {
                    DialogMng.simpleMess(
                        this@UserProfileAct,
                        getString(R.string.some_error_try_again)
                    )
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        showActionBar()
        changeTitle("")
        // Must be stored before onResume calls loadPosts, because the view model downloads posts
        // for this id.
        vmPosts.userDBIdToShowProfile =
            intent.getIntExtra(
                USER_DB_ID_TO_SHOW_PROFILE,
                -1
            )

        createAdapter()

        handleScroll()

        // Hidden until the header response shows this is someone else's profile. This keeps follow
        // and message out of view while the request is pending and on the owner's own profile.
        findViewById<LinearLayout>(R.id.layActionButtons).visibility = View.GONE

        fillProfileInfoHeader()

        // Asks for login first. After that, followedByActiveUser picks unfollow or follow. In both
        // paths the button is swapped for the progress bar during the request, and the finally
        // block restores it on success and on error alike.
        findViewById<MaterialButton>(R.id.btnFollow).setOnClickListener {
            if (ActLogin.doLoginIfNeeded(this)) {
                return@setOnClickListener
            }
            var otherUserDBIdToShowProfile = intent.getIntExtra(
                USER_DB_ID_TO_SHOW_PROFILE,
                -1
            )

            val api = RetrofitConn.api
            if (followedByActiveUser) {
                GlobalScope.launch(Dispatchers.Main) {
                    findViewById<MaterialButton>(R.id.btnFollow).visibility = View.GONE
                    findViewById<ProgressBar>(R.id.prg_bar).visibility = View.VISIBLE
                    try {
                        val mReq = FollowUnfollowInput(
                            otherUserDBIdToShowProfile
                        ).toJSON()
                        val result = api.unfollowUser(mReq, SessionMng.getSessionId())
                        // A non-OK status is turned into an exception, so the server message goes
                        // through processError and the flag and label keep their old values.
                        if (result.status != "OK") {
                            throw ExceptionExcursion2(result.message)
                        }
                        followedByActiveUser = false
                        findViewById<MaterialButton>(R.id.btnFollow).text =
                            getString(R.string.follow)
                    } catch (e: Exception) {
                        ExceptionExcursion2.processError(this@UserProfileAct, e)
                    } finally {
                        findViewById<MaterialButton>(R.id.btnFollow).visibility = View.VISIBLE
                        findViewById<ProgressBar>(R.id.prg_bar).visibility = View.GONE
                    }

                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    findViewById<MaterialButton>(R.id.btnFollow).visibility = View.GONE
                    findViewById<ProgressBar>(R.id.prg_bar).visibility = View.VISIBLE
                    try {
                        val mReq = FollowUnfollowInput(
                            otherUserDBIdToShowProfile
                        ).toJSON()
                        val result = api.followUser(mReq, SessionMng.getSessionId())
                        // Only on success does the flag flip, the label change to unfollow, and a
                        // follow notification go to the followed user.
                        if (result.status == "OK") {
                            followedByActiveUser = true
                            findViewById<MaterialButton>(R.id.btnFollow).text =
                                getString(R.string.unfollow)
                            Tools.sendNotificationMessage(
                                otherUserDBIdToShowProfile,
                                getString(R.string.notif_txt_follow_request),
                                IConst.FOLLOW_REQUEST
                            )
                        } else {
                            throw ExceptionExcursion2(result.message)

                        }
                    } catch (e: Exception) {
                        ExceptionExcursion2.processError(this@UserProfileAct, e)
                    }finally {
                        findViewById<ProgressBar>(R.id.prg_bar).visibility = View.GONE
                        findViewById<MaterialButton>(R.id.btnFollow).visibility = View.VISIBLE

                    }

                }
            }


        }
    }

    /**
     * Reads both ids, then fetches the header on the main thread. On a network error it reports
     * the error only if the activity is still alive. The isDestroyed check after the call stops it
     * from touching views of a closed screen. A non-OK status does nothing, so the header stays
     * empty and no tours card is set up.
     */
    private fun fillProfileInfoHeader() {
        userDBIdToShowProfile = intent.getIntExtra(USER_DB_ID_TO_SHOW_PROFILE, -1)
        activeUser = SessionMng.getUserDBId()

        GlobalScope.launch(Dispatchers.Main) {
            val api = RetrofitConn.api
            var mReq = UserProfileHeaderInfoInput(activeUser, userDBIdToShowProfile).toJSON()
            var result = try {
                api.getUserProfileHeaderInfo(mReq, SessionMng.getSessionId())
            } catch (e: Exception) {
                if (!isDestroyed) ExceptionExcursion2.processError(this@UserProfileAct, e)
                return@launch
            }
            if (isDestroyed) return@launch
            if (result.status == "OK") {

                findViewById<TextView>(R.id.txtUsername).text = result.userInfo.userName
                isLeader = AccessManager.hasTourLeaderAccess(result.userInfo.userType)

                // Registered only after a successful header response, because the chat screen is
                // opened with the userName from that response.
                findViewById<MaterialButton>(R.id.btnMessage).setOnClickListener {
                    if (ActLogin.doLoginIfNeeded(this@UserProfileAct)) {
                        return@setOnClickListener
                    }
                    var otherUserDBIdToShowProfile = intent.getIntExtra(
                        USER_DB_ID_TO_SHOW_PROFILE,
                        -1
                    )
                    ActUserChat.openUserChat(
                        this@UserProfileAct,
                        otherUserDBIdToShowProfile,
                        result.userInfo.userName
                    )
                    println()


                }
                // The photo path from the response is appended to the profile directory constant,
                // and Glide shows it cropped to a circle.
                var photoUrl = (IConst.USER_PROFILE_DIRECTORY + result.userInfo.userPhoto)
                Glide.with(this@UserProfileAct).load(photoUrl).circleCrop()
                    .into(findViewById<ImageView>(R.id.imgUserPhoto))

                // The balance is earned minus spent; for example 120 earned and 45 spent shows 75.
                // That same number is passed to ActGifts under "points".
                val totalPoints = result.userInfo.pointsEarned - result.userInfo.pointsSpent
                findViewById<TextView>(R.id.countPosts).text = result.postsCount.toString()
                findViewById<TextView>(R.id.txtPostsCount).text = getString(R.string.str_posts_count)
                findViewById<TextView>(R.id.countFollowers).text = result.followerCount.toString()
                findViewById<TextView>(R.id.countFollowing).text = result.followingCount.toString()
                // The owner branch keeps the action buttons hidden and wires the points button to
                // the gifts screen. The visitor branch shows follow and message, and sets the
                // follow label from the response.
                if (isActiveUserProfile()) {
                    findViewById<LinearLayout>(R.id.layActionButtons).visibility = View.GONE
                    findViewById<MaterialButton>(R.id.btnPoints).text =
                        String.format(getString(R.string.str_points_active_user),totalPoints)
                    findViewById<TextView>(R.id.txtFollowers).text =
                        getString(R.string.str_follow_me)
                    findViewById<TextView>(R.id.txtFollowing).text =
                        getString(R.string.str_I_follow)

                    findViewById<MaterialButton>(R.id.btnPoints).setOnClickListener {
                        var intent = Intent(this@UserProfileAct, ActGifts::class.java)
                        intent.putExtra("points",totalPoints)
                        startActivity(intent)
                    }

                    // The tours card label depends on isLeader, which was set just above from the
                    // response's user type.
                    if(isLeader){
                        findViewById<TextView>(R.id.btnTours_txt).text = "\u067e\u0646\u0644 \u062a\u0648\u0631"
                    }else{
                        findViewById<TextView>(R.id.btnTours_txt).text = "\u0633\u0641\u0631\u0647\u0627\u06cc \u0645\u0646"
                    }

                } else {
                    // A visitor sees the leader label only for a leader; otherwise the card keeps
                    // its layout text and stays in its layout visibility, because showTours does
                    // nothing for that case.
                    if(isLeader){
                        findViewById<TextView>(R.id.btnTours_txt).text = "\u062a\u0648\u0631\u0647\u0627\u06cc \u0644\u06cc\u062f\u0631"
                    }
                    findViewById<LinearLayout>(R.id.layActionButtons).visibility = View.VISIBLE
                    findViewById<MaterialButton>(R.id.btnPoints).text =
                        String.format(getString(R.string.str_point_other_users),totalPoints)
                    if (result.followedByActiveUser) {
                        findViewById<MaterialButton>(R.id.btnFollow).text =
                            getString(R.string.unfollow)
                    } else {
                        findViewById<MaterialButton>(R.id.btnFollow).text =
                            getString(R.string.follow)
                    }
                    findViewById<TextView>(R.id.txtFollowers).text =
                        getString(R.string.str_follow_him)
                    findViewById<TextView>(R.id.txtFollowing).text =
                        getString(R.string.str_he_follows)
                }
                // Stored after both branches, so later follow clicks start from the server's view
                // of the relationship.
                followedByActiveUser = result.followedByActiveUser


                val followFollowingSection = findViewById<LinearLayout>(R.id.following_section)
                followFollowingSection.setOnClickListener {
                    // The following section opens the list screen with 1 and the followers section
                    // with 0. Both pass the shown user's id and whether it is the owner's profile.
                    ActFollowersFollowing.openFollowersFollowings(this@UserProfileAct,userDBIdToShowProfile,isActiveUserProfile(),1)
                }
                val followersSection = findViewById<LinearLayout>(R.id.followers_section)
                followersSection.setOnClickListener {
                    ActFollowersFollowing.openFollowersFollowings(this@UserProfileAct,userDBIdToShowProfile,isActiveUserProfile(),0)
                }
                // Runs last because showTours reads isLeader, which is set only in this success
                // path.
                showTours()

            }
        }
    }


    /**
     * Runs on every return to the screen. loadPosts reuses cached posts when there are any, so a
     * revisit does not download the first page again.
     */
    override fun onResume() {
        super.onResume()
        loadPosts()
    }

    /**
     * The adapter starts empty; posts reach it only through changeData or addData. Each click
     * handler above is passed in here.
     */
    private fun createAdapter() {
        postsAdapter = ProfilePostsRvAdapter(
            ArrayList(),
            postOnClick,
            authorOnClick,
            placeOnClick,
            postMenuOnClick,
            this
        )

        val layMngr = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.posts_rv).layoutManager = layMngr
        findViewById<RecyclerView>(R.id.posts_rv).adapter = postsAdapter
    }

    private fun loadPosts() {
        // The adapter gets a new ArrayList copy of the cached list rather than the view model's
        // own list. The first fetch runs in viewModelScope, so it is tied to the view model's
        // lifetime.
        if (vmPosts.items.isNotEmpty()) {
            // If we already have some data, load them.
            postsAdapter.changeData(ArrayList(vmPosts.items))
        } else {
            // Otherwise get data for first time.
            vmPosts.viewModelScope.launch {
                fetchPosts()
            }
        }
    }

    /**
     * Gets some data from data source.
     * when scrolling down or when opening for first time.
     */
    suspend fun fetchPosts() {
        println("*****LOADING...... gifts_prg_bar")
        findViewById<ProgressBar>(R.id.gifts_prg_bar).visibility = View.VISIBLE
        try {
            // Each downloaded batch is appended to the adapter. The empty state appears only when
            // the batch is empty and the view model's list is empty too. An empty batch after
            // earlier posts leaves the list as it is. A failure shows a toast with the exception
            // message, and the finally block always hides the progress bar.
            val result = vmPosts.downloadPosts()
            postsAdapter.addData(result)
            if (result.isEmpty() && vmPosts.items.size == 0) {
                findViewById<LinearLayout>(R.id.no_items_section).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.posts_rv).visibility = View.GONE
            } else if (result.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.no_items_section).visibility = View.GONE
                findViewById<RecyclerView>(R.id.posts_rv).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            println("******EX:${e.message}")
            Tools.showToast(
                this@UserProfileAct,
                getString(R.string.fetch_home_feed_posts_error) + e.message
            )
        } finally {
            findViewById<ProgressBar>(R.id.gifts_prg_bar).visibility = View.GONE
        }


    }

    /**
     * Hides the profile header once the first visible row is at index 1 or later and the adapter
     * holds more than 3 posts. For example, with 10 posts scrolled past the first, the header
     * hides; with 3 posts it stays visible. Back at the top, it shows again.
     */
    private fun handleScroll() {
        findViewById<RecyclerView>(R.id.posts_rv).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItem =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (visibleItem >= 1) {
                    if (postsAdapter.itemCount > 3) {
                        findViewById<RelativeLayout>(R.id.layProfileInfo).visibility = View.GONE
                    } else {
                        findViewById<RelativeLayout>(R.id.layProfileInfo).visibility = View.VISIBLE
                    }

                } else {
                    findViewById<RelativeLayout>(R.id.layProfileInfo).visibility = View.VISIBLE
                }

                // canScrollVertically(1) returning false means no more content below. That
                // triggers fetchPosts for the next batch, which appends to the adapter.
                if (!recyclerView.canScrollVertically(1)) {
                    // We're at the bottom! Downloading data from data source and
                    // add to the adapter.
                    vmPosts.viewModelScope.launch {
                        fetchPosts()
                    }
                }
            }
        })
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.mnu_act_user_profile, menu)
        // The profile menu entry, which leads to wallet, trips, edit and logout, is shown only on
        // the owner's own profile.
        if (!isActiveUserProfile()) {
            menu?.findItem(R.id.profile_menu)?.setVisible(false)
        }
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.edit_profile) {
            startActivity(Intent(this, ActUserProfile::class.java))
            return true
        } else if (item.itemId == R.id.profile_menu) {
            // The bottom sheet gets the current isLeader and owner status plus the action objects
            // defined above. It therefore sees whatever the header response has set by the time
            // the menu is tapped.
            UserProfileMenuBSD(isLeader,isActiveUserProfile(), openUserToursAct,openWalletAct, openEditProfile,requestLeader,logout).show(
                supportFragmentManager,
                "BottomDialogMenu"
            )

            return true
        } else if (item.itemId == R.id.mnuLogout) {
            // Same server-first logout as the logout action, except that success finishes the
            // screen at once, without a confirmation dialog.
            GlobalScope.launch(Dispatchers.Main) {
                if (SessionMng.logout()) {
                    SessionMng.clearSession()

                    finish()
                } else {
                    DialogMng.simpleMess(
                        this@UserProfileAct,
                        getString(R.string.some_error_try_again)
                    )
                }

            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun isActiveUserProfile(): Boolean {
        // Re-read on every call, so it follows the current session. With extra 42 and session id
        // 42 it returns true; a missing extra gives -1, which matches only a session id of -1.
        return intent.getIntExtra(
            USER_DB_ID_TO_SHOW_PROFILE,
            -1
        ) == SessionMng.getUserDBId()
    }


    /**
     * For the owner, the tours card opens the tour panel when isLeader is true and the user's
     * trips otherwise. For a visitor on a leader's profile, it opens the tours list filtered by
     * fk_tourHolderDBId, titled with the name already shown in the header. For any other visitor,
     * the card is left untouched.
     */
    private fun showTours() {
        if (isActiveUserProfile()) {
            findViewById<CardView>(R.id.btnTours).setOnClickListener {
                if (isLeader) {
                    ActTourPanel.openTourPanel(this@UserProfileAct, userDBIdToShowProfile)
                } else {
                    ActUserTrips.open(this@UserProfileAct,activeUser)
                }
            }
            findViewById<CardView>(R.id.btnTours).visibility = View.VISIBLE
        } else if (!isActiveUserProfile() && isLeader) {
            findViewById<CardView>(R.id.btnTours).setOnClickListener {
                val jsonInputs = JSONObject()
                jsonInputs.put("fk_tourHolderDBId", userDBIdToShowProfile)
                ActTours.open(this@UserProfileAct, jsonInputs.toString()
                    , "\u062a\u0648\u0631\u0647\u0627\u06cc \u0644\u06cc\u062f\u0631: ${findViewById<TextView>(R.id.txtUsername).text}")
            }
            findViewById<CardView>(R.id.btnTours).visibility = View.VISIBLE
        }

    }


    /**
     * Starts the ActPlace activity with the post's place id under the "placeId" extra.
     */
    private fun openPlaceFragment(placeId: Int) {
        var intent = Intent(this, ActPlace::class.java)
        intent.putExtra("placeId", placeId)
        startActivity(intent)
    }
}
