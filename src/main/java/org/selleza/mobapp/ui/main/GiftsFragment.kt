/*
 * Runs the gifts and points screen: on every resume a main-thread coroutine calls
 * SessionMng.validateSession, then either shows the logged-out panel or calls getUserPointsStat to
 * fill the counters and the gifts button label. The view fields are bound in onCreateView and must
 * be set before the resume coroutine touches them. uiScope lives until onDestroy, so its
 * coroutines can outlive the view. The points value from the last response is kept in
 * userPointsVal and passed to ActGifts when the button is tapped.
 */
package org.selleza.mobapp.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.HelperToolbarFragment
import org.selleza.mobapp.ui.gifts.ActGifts
import org.selleza.mobapp.ui.gifts.ActUserBoughtGifts
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng

class GiftsFragment : HelperToolbarFragment() {

    lateinit var gifts_prg_bar : ProgressBar
    lateinit var supportFragmentManager: FragmentManager
    lateinit var get_gifts_fab: MaterialButton
    lateinit var inviteCard: CardView
    var mView: View? = null
    /**
     * Stays 0 until a stats response arrives, so a tap before then passes 0 points to ActGifts.
     */
    private var userPointsVal = 0
    lateinit var goto_login: MaterialButton
    lateinit var logged_in: LinearLayout
    lateinit var logged_out: ConstraintLayout
    lateinit var logged_out_illust: ImageView
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope or its other coroutines;
     * the scope follows the fragment, not its view.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    companion object {
        const val USER_POINTS = "points"
        const val POINTS_TO_GIFT_ILLUST = "http://media.example/assets/images/points-illustration.png"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Cancelling first stops pending stats requests; their coroutines then end with
        // CancellationException.
        uiScope.cancel()
        super.onDestroy()
    }

    /**
     * Assigns every lateinit view field; onResume and getUserPointsStat read them, so this must
     * run before either. The illustration loads through Glide bound to this fragment, fading in
     * over 300 ms.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_gifts, container, false)
        get_gifts_fab = mView!!.findViewById(R.id.get_gifts_fab)
        inviteCard = mView!!.findViewById(R.id.inviteCard)
        gifts_prg_bar = mView!!.findViewById(R.id.gifts_prg_bar)
        goto_login = mView!!.findViewById(R.id.goto_login)
        logged_in = mView!!.findViewById(R.id.logged_in)
        logged_out = mView!!.findViewById(R.id.logged_out)
        logged_out_illust = mView!!.findViewById(R.id.logged_out_illust)
        // activity!! throws if the fragment is not attached to an activity.
        supportFragmentManager = activity!!.supportFragmentManager
        Glide.with(this).load(POINTS_TO_GIFT_ILLUST).transition(DrawableTransitionOptions.withCrossFade(300)).into(logged_out_illust)
        mView?.findViewById<CardView>(R.id.goto_orders_btn)?.setOnClickListener{
            val intent = Intent(activity , ActUserBoughtGifts::class.java)
            activity?.startActivity(intent)
        }
        goto_login.setOnClickListener {
            // Login starts for a result under request code 102; returning from it resumes this
            // fragment, which rechecks the session.
            startActivityForResult(Intent(activity as FragmentActivity, ActLogin::class.java) , 102)
        }

        inviteCard.setOnClickListener {
            shareInviteLink()
        }
        // userPointsVal is read at tap time, so it carries whatever the latest response stored.
        get_gifts_fab.setOnClickListener {
            val intent = Intent(activity , ActGifts::class.java).apply {
                putExtra(USER_POINTS , userPointsVal)
            }
            activity?.startActivity(intent)
        }

        return mView
    }

    override fun onResume() {
            //validate the session
            uiScope.launch(Dispatchers.Main) {
                try {
                    SessionMng.validateSession()
                } catch (e: Exception) {
                    // If the session check throws, nothing is updated and the panels keep their
                    // current visibility.
                    return@launch
                }
                // Any exception from the login check or the panel updates is swallowed here.
                try {
                    // if user is logged in then get user stats
                    if (SessionMng.isLoggedin()) {
                        // Launches its own coroutine and returns at once; the counters fill in
                        // later.
                        getUserPointsStat()
                    } else {
                        logged_out.visibility = View.VISIBLE
                        logged_in.visibility = View.GONE
                        gifts_prg_bar.visibility = View.GONE
                    }
                } catch (e: Exception) {
                }
            }
        //resume fragment
        super.onResume()
    }

    /**
     * Sends plain text made of the invite message followed by the user's database id, through a
     * chooser with an empty title.
     */
    private fun shareInviteLink() {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.invite_link_text_msg) + SessionMng.userObject.userDBId
        )
        startActivity(Intent.createChooser(sharingIntent, ""))
    }


    /**
     * The launch call returns immediately, so the finally block runs before the response arrives:
     * the logged-in panel appears and the progress bar hides right away. The outer catch sees only
     * failures in starting the coroutine, not in its body.
     */
    private fun getUserPointsStat() {
        try {
            uiScope.launch(Dispatchers.Main) {
                try {
                    SessionMng.validateSession()
                } catch (e: Exception) {
                    return@launch
                }
                val api = RetrofitConn.getAPI()
                val sessionId = SessionMng.sessionId
                val response = try {
                    api.getUserPointsStat(sessionId)
                } catch (e: Exception) {
                    // Cancellation is rethrown so onDestroy's cancel ends the coroutine instead of
                    // being reported as an error.
                    if (e is CancellationException) throw e
                    // Other request failures go to ExceptionExcursion2 and the coroutine ends,
                    // leaving the counters as they were.
                    ExceptionExcursion2.processError(activity as FragmentActivity, e)
                    return@launch
                }
                // The view is null once it has been destroyed while uiScope is still alive; the
                // view!! calls below rely on this check.
                if (view == null) return@launch
                // Each counter section shows only for a count above zero; for example likesCount 0
                // hides the likes section.
                if (response.likesCount > 0) {
                    view!!.findViewById<TextView>(R.id.likesCount).text =
                        response.likesCount.toString()
                    view!!.findViewById<LinearLayout>(R.id.likeCountSection).visibility =
                        View.VISIBLE
                } else {
                    view!!.findViewById<LinearLayout>(R.id.likeCountSection).visibility =
                        View.GONE
                }
                if (response.invitedCount > 0) {
                    view!!.findViewById<TextView>(R.id.invitedCount).text =
                        response.invitedCount.toString()
                    view!!.findViewById<LinearLayout>(R.id.invitedCountSection).visibility =
                        View.VISIBLE
                } else {
                    view!!.findViewById<LinearLayout>(R.id.invitedCountSection).visibility =
                        View.GONE
                }
                if (response.followersCount > 0) {
                    view!!.findViewById<TextView>(R.id.followersCount).text =
                        response.followersCount.toString()
                    view!!.findViewById<LinearLayout>(R.id.followersCountSection).visibility =
                        View.VISIBLE
                } else {
                    view!!.findViewById<LinearLayout>(R.id.followersCountSection).visibility =
                        View.GONE
                }
                // Stored even when zero, so the next tap on the gifts button sends the server's
                // value.
                userPointsVal = response.userPoints
                // With points above zero the number and its title show and the zero message hides.
                if (response.userPoints > 0) {
                    view!!.findViewById<TextView>(R.id.userPoints).text =
                        response.userPoints.toString()
                    view!!.findViewById<TextView>(R.id.userPointsZero).visibility =
                        View.GONE
                    view!!.findViewById<TextView>(R.id.userPoints).visibility =
                        View.VISIBLE
                    view!!.findViewById<TextView>(R.id.points_title).visibility =
                        View.VISIBLE
                } else {
                    // pointsEarned in userObject tells whether the user has earned points before and spent them all
                    if (SessionMng.userObject.pointsEarned == 0) {
                        view!!.findViewById<TextView>(R.id.userPointsZero).text =
                            getString(R.string.user_points_zero_text)
                    }else{
                        view!!.findViewById<TextView>(R.id.userPointsZero).text =
                            getString(R.string.user_points_all_spent_text)
                    }
                    view!!.findViewById<TextView>(R.id.userPointsZero).visibility =
                        View.VISIBLE
                    view!!.findViewById<TextView>(R.id.userPoints).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.points_title).visibility =
                        View.GONE
                }
                // For example giftsCountForUser 3 gives "3 " plus the gifts text; with 0 it shows
                // the difference, such as "20 " plus the points-to-first-gift text.
                if (response.giftsCountForUser > 0) {
                    get_gifts_fab.text =
                        "${response.giftsCountForUser} ${getString(R.string.gifts_to_buy_text)}"
                }else{
                    get_gifts_fab.text =
                        "${response.difference} ${getString(R.string.points_to_first_gift_text)}"
                }
            }
        } catch (e: Exception) {
            ExceptionExcursion2.processError(activity as FragmentActivity, e)
        } finally {
            // Runs after the launch call, not after the response, in both the success and failure
            // paths.
            logged_out.visibility = View.GONE
            logged_in.visibility = View.VISIBLE
            gifts_prg_bar.visibility = View.GONE
        }

    }
}
