/*
 * Shows the reviews of one tour in a scrolling list and lets a logged-in user add a review or
 * delete one. The tour id and a flag that opens the rating dialog at once come in as intent
 * extras, set by openTourComments. Reviews come from a VMTourComments view model: every onResume
 * shows its cached items or fetches them, and reaching the bottom of the list fetches again. The
 * activity keeps its own reviews list, which adding and deleting change before handing it to the
 * adapter, and it shows or hides the empty-state and loading views to match. Adding a review
 * checks the session first, and a logged-out user is sent to ActLogin and comes back to the rating
 * dialog if login succeeds.
 */
package org.selleza.mobapp.tours

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourComment
import org.selleza.mobapp.network.inputs.AddTourCommentInput
import org.selleza.mobapp.tours.adapters.TourCommentsRvAdapter
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.GashtApp
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMTourComments
import org.selleza.mobapp.vmfactory.VMTourCommentsFactory

class ActTourComments : HelperToolbarAct() {
    private lateinit var reviewsAdapter: TourCommentsRvAdapter
    /**
     * Stays -1 when the intent has no extras; otherwise it is passed to the view model factory and
     * to every AddTourCommentInput.
     */
    private var tourId: Int = -1
    /**
     * Only a value above zero opens the rating dialog at the end of onCreate; Bundle.getInt
     * returns 0 for a missing key, so that and the -1 default both leave the dialog closed.
     */
    private var triggerAddReview: Int = -1

    val api = RetrofitConn.Factory.API
    /**
     * The list the activity last gave the adapter: fetchReviews replaces it, addComment inserts at
     * index 0, and deleteReview removes by position; its size also gates paging in handleScroll.
     */
    private var reviews = ArrayList<TourComment>()

    /**
     * Assigned in loadReplies on each onResume, so fetchReviews and deleteReview rely on onResume
     * having run first.
     */
    private lateinit var vmTourComments: VMTourComments

    /**
     * Passed to the adapter as its second listener; item clicks have no effect.
     */
    private val userClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {
        }
    }

    /**
     * Only the OK button calls deleteReview, with the same adapter position; dismissing the
     * confirmation does nothing.
     */
    private val deleteReviewClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            val dlg = MaterialAlertDialogBuilder(this@ActTourComments, R.style.MaterialAlertDialog_rounded)
            dlg.setMessage(getString(R.string.delete_reply_confirm)).setPositiveButton(R.string.OK) { _, _ ->
                deleteReview(pos)
            }.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_tour_comments)
        showActionBar()
        // The coroutine is not tied to this activity, and onCreate goes on without waiting for the
        // session check.
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()
        }

        intent.extras?.let {
            tourId = it.getInt(TOUR_ID_TAG)
            triggerAddReview = it.getInt(TRIGGER_ADD_REVIEW_TAG)
        }

        // The adapter must exist before handleScroll and the loadReplies call in onResume, since
        // both end up calling changeData on it.
        createAdapter()
        handleScroll()

        // The session is validated before isLoggedin is read; the login path picks up again in
        // onActivityResult.
        findViewById<ExtendedFloatingActionButton>(R.id.add_review_fab).setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                SessionMng.validateSession()
                if (SessionMng.isLoggedin()) gotoRateTour()
                else forceLoginOrRegister()
            }
        }

        if (triggerAddReview > 0) showRateTourDialog()
    }

    override fun onResume() {
        // Runs on every resume, including the return from ActLogin.
        loadReplies()
        super.onResume()
    }

    /**
     * Builds the dialog from dlg_rate; a failed check keeps it open, and only a valid submit calls
     * addComment and dismisses it.
     */
    private fun showRateTourDialog() {
        val dlg = AlertDialog.Builder(this, R.style.CustomAlertDialog).create()
        val view = layoutInflater.inflate(R.layout.dlg_rate, null)

        val cancelBtn = view.findViewById<Button>(R.id.dlg_cancel)
        val submitBtn = view.findViewById<Button>(R.id.dlg_submit)
        val rateBar = view.findViewById<RatingBar>(R.id.dlg_rate_bar)
        val txt = view.findViewById<TextInputEditText>(R.id.text)
        val title = view.findViewById<TextView>(R.id.dlg_title)
        val textTil = view.findViewById<TextInputLayout>(R.id.text_til)

        dlg.setView(view)

        title.text = GashtApp.context.getString(R.string.rate_tour_title)

        cancelBtn.setOnClickListener {
            dlg.dismiss()
        }

        submitBtn.setOnClickListener {
            // A rating below one full star truncates to 0 and counts as unrated: the title turns
            // the error colour, and a listener set here restores the primary colour on the next
            // rating change.
            if (rateBar.rating.toInt() == 0) {
                rateBar.setOnRatingBarChangeListener { _, _, _ ->
                    title.setTextColor(ContextCompat.getColor(GashtApp.context, R.color.primary))
                }
                title.setTextColor(ContextCompat.getColor(GashtApp.context, R.color.error))
            } else {
                // Blank text shows the message as a toast and as the field error; the watcher
                // clears the error on the next edit, and each failed submit adds one more watcher.
                if (txt.text!!.isBlank()) {
                    Tools.showToast(this, "متن نظر نمیتونه خالی باشه")
                    textTil.error = "متن نظر نمیتونه خالی باشه"
                    txt.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            textTil.error = null
                        }

                        override fun afterTextChanged(s: Editable?) {

                        }
                    })
                } else {
                    // The rating goes in twice: the truncated Int is sent to the server and the
                    // Double is kept for the local item, so if the bar allows half stars, 3.5
                    // sends 3 and shows 3.5.
                    addComment(rateBar.rating.toInt(), rateBar.rating.toDouble(), txt.text.toString())
                    dlg.dismiss()
                }
            }
        }

        dlg.setCanceledOnTouchOutside(true)
        dlg.show()
    }

    /**
     * On status "OK" it builds a local TourComment and puts it at the top of the list; any other
     * status leaves the list unchanged without a message, and exceptions go to
     * ExceptionExcursion2.
     */
    private fun addComment(ratingInt: Int, ratingDbl: Double, txt: String) {
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()
            val api = RetrofitConn.Factory.API
            try {
                val userId = SessionMng.userObject.userDBId
                val input = AddTourCommentInput(
                    userId,
                    tourId, ratingInt, txt
                )

                val response = api.addTourComment(input.toJSON(), SessionMng.getSessionId())
                if(response.status == "OK") {
                    // The id comes from response.lastId, the date is now and the author fields
                    // come from the session user, so the new review appears without reloading the
                    // list.
                    val c = TourComment(
                        0,
                        response.lastId,
                        Calendar.getInstance().time,
                        txt,
                        ratingDbl,
                        1,
                        SessionMng.userObject.userName,
                        SessionMng.userObject.userPhoto,
                        SessionMng.userObject.userDBId
                    )
                    // Index 0 puts the new review first; since the list is then never empty, the
                    // empty-state view is hidden.
                    reviews.add(0, c)
                    reviewsAdapter.changeData(reviews)

                    if(reviews.size > 0)
                        findViewById<LinearLayout>(R.id.no_reviews_section).visibility = View.GONE
                }
            }
            catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActTourComments, e)
            }
        }
    }

    private fun loadReplies() {
        // ViewModelProvider hands back the view model this activity already has, so the factory's
        // tourId and 15 take effect only when it is first created.
        vmTourComments =
            ViewModelProvider(this, VMTourCommentsFactory(tourId, 15)).get(VMTourComments::class.java)

        vmTourComments.resetValues()
        // Cached items are shown directly; otherwise reviews are fetched in the view model's
        // scope.
        if (vmTourComments.items.isNotEmpty()) {
            reviewsAdapter.changeData(vmTourComments.items)
        }
        else {
            vmTourComments.viewModelScope.launch {
                fetchReviews()
            }
        }
    }

    /**
     * canScrollVertically(1) returns false once the list can't scroll further down, and the size
     * check means a list of five or fewer reviews never triggers a fetch; each scroll event at the
     * bottom launches another fetch.
     */
    fun handleScroll() {
        findViewById<RecyclerView>(R.id.reviews_rv)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!recyclerView.canScrollVertically(1) && reviews.size > 5) {
                        GlobalScope.launch(Dispatchers.Main) {
                            fetchReviews()
                        }
                    }
                }
            })
    }

    /**
     * The adapter is given exactly the list downloadTourComments returns, and the loading view is
     * hidden in finally whether the download succeeds or throws.
     */
    suspend fun fetchReviews() {
        try {
            val reviewsList = vmTourComments.downloadTourComments()
            reviews = reviewsList

            reviewsAdapter.changeData(reviews)

            // An empty result shows the empty-state view; a non-empty one leaves it as it was.
            if(reviews.isEmpty())
                findViewById<LinearLayout>(R.id.no_reviews_section).visibility = View.VISIBLE
        }
        catch (e: Exception) {
            ExceptionExcursion2.processError(this, e)
        }
        finally {
            findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
        }
    }

    private fun createAdapter() {
        // Starts empty; the delete listener is passed first and userClicks second.
        reviewsAdapter = TourCommentsRvAdapter(ArrayList(), deleteReviewClick, userClicks)
        findViewById<RecyclerView>(R.id.reviews_rv).layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.reviews_rv).adapter = reviewsAdapter
    }

    private fun deleteReview(pos: Int) {
        // The comment id is read from the view model's items at the adapter position, while the
        // removal below acts on the local reviews list.
        val comment = vmTourComments.items[pos]

        GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = api.deleteTourComment(comment.commentId)
                if (response.status == "OK") {
                    reviews.removeAt(pos)
                    reviewsAdapter.changeData(reviews)
                    // Deleting the last review shows the empty-state view again.
                    if(reviews.size == 0)
                        findViewById<LinearLayout>(R.id.no_reviews_section).visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActTourComments, e)
            }
        }
    }

    fun gotoRateTour() {
        showRateTourDialog()
    }

    fun forceLoginOrRegister() {
        val i = Intent(this, ActLogin::class.java)
        // LOGIN_RESULT_CODE is used as the request code, which onActivityResult matches.
        startActivityForResult(i, LOGIN_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any RESULT_OK returns without calling super, and only one with the login request code
        // reopens the rating dialog.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LOGIN_RESULT_CODE)
                showRateTourDialog()
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val LOGIN_RESULT_CODE = 100
        const val REVIEW_ADDED_RESULT_CODE = 200

        const val TOUR_ID_TAG = "ActTourComments.TOUR_ID_TAG"
        const val REVIEW_ADDED_TAG = "ActTourComments.REVIEW_ADDED_TAG"
        const val TRIGGER_ADD_REVIEW_TAG = "ActTourComments.TRIGGER_ADD_REVIEW_TAG"

        /**
         * Starts the activity with both extras; a triggerAddReview above zero opens the rating
         * dialog as soon as it is created.
         */
        fun openTourComments(ctx : Context, tourId: Int, triggerAddReview: Int) {
            val i = Intent(ctx, ActTourComments::class.java)
            i.putExtra(TOUR_ID_TAG, tourId)
            i.putExtra(TRIGGER_ADD_REVIEW_TAG, triggerAddReview)
            ctx.startActivity(i)
        }
    }
}
