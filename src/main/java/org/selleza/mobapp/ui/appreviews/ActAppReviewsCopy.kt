/*
 * Shows a scrollable list of app reviews with a header of rating stats, and lets the user delete a
 * review or add a new one. On resume, the list is filled either from items the view model already
 * holds or from a download through it. A scroll listener hides the header once the list moves off
 * its first item, and it fetches again whenever the bottom is reached. Deleting and loading stats
 * call the API directly. Adding a review goes through a login screen when needed and then a rating
 * screen, and their results come back in onActivityResult.
 */
package org.selleza.mobapp.ui.appreviews

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.AppReview
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.DeleteReplyInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.AppReviewsRvAdapter
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMAppReviews

class ActAppReviewsCopy : HelperToolbarAct() {

    /**
     * Both codes are used as request codes for startActivityForResult and are matched against
     * requestCode in onActivityResult.
     */
    companion object {
        /**
         * Extra key under which the rating screen's result Intent is read for the submitted
         * AppReview.
         */
        const val REVIEW_ADDED_TAG = "ActAppReviews.REVIEW_ADDED_TAG"
        const val LOGIN_RESULT_CODE = 100
        const val REVIEW_ADDED_RESULT_CODE = 200
    }

    val api: IServices = RetrofitConn.getAPI()
    private lateinit var  reviewsAdapter: AppReviewsRvAdapter
    private val vmAppReviews by viewModels<VMAppReviews>()


    /**
     * Backing list for the adapter, passed to it through changeData; fetch, delete and add all
     * mutate this same list.
     */
    private val reviews: ArrayList<AppReview> = ArrayList<AppReview>()

    /**
     * Asks for confirmation before deleting the review at the clicked position; only the positive
     * button calls deleteReview, so dismissing the dialog changes nothing.
     */
    private val deleteReviewClick: IClickableList = object : IClickableList {
        override fun onItemClick(pos: Int) {
            MaterialAlertDialogBuilder(
                this@ActAppReviewsCopy,
                R.style.MaterialAlertDialog_rounded
            )
                .setMessage(getString(R.string.delete_reply_confirm))
                .setPositiveButton(R.string.OK) { dialog: DialogInterface?, _: Int -> deleteReview(pos) }
                .show()
        }
    }


    /*************** Events *********************/
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_act_app_reviews)
    showActionBar()

    // Validation runs here without its result being used; the add button validates again before
    // deciding.
    GlobalScope.launch(Dispatchers.Main) {
        SessionMng.validateSession()
    }

    createAdapter()
    handleScroll()
    initHeader()

    findViewById<ExtendedFloatingActionButton>(R.id.add_review_fab).setOnClickListener { v: View? ->
        GlobalScope.launch(Dispatchers.Main) {
            // Validation runs before isLoggedin so the branch sees the session state after
            // validating; logged-out users go to login first, and the rating screen opens from
            // onActivityResult on success.
            SessionMng.validateSession()
            if (SessionMng.isLoggedin()) {
                openRateDlg()
            } else {
                forceLoginOrRegister()
            }
        }
    }
}

    override fun onResume() {
        // Runs before super.onResume, so returning to the screen refreshes the list each time.
        loadReplies()
        super.onResume()
    }

    private fun loadReplies() {
        // Items already held by the view model are copied in without a network call; only an empty
        // view model triggers a download.
        if(vmAppReviews.items.isNotEmpty()){
            reviews.clear()
            reviews.addAll(vmAppReviews.items)
            reviewsAdapter.changeData(reviews)
            return
        }
        lifecycleScope.launch {
            fetchReviews()
        }
    }


    fun handleScroll() {
        findViewById<RecyclerView>(R.id.reviews_rv).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = findViewById<RecyclerView>(R.id.reviews_rv)
                    .layoutManager as LinearLayoutManager
                // Any first visible index of 1 or more hides the header, so it shows again only
                // when item 0 is back in view.
                if (linearLayoutManager.findFirstVisibleItemPosition() >= 1) {
                    findViewById<RelativeLayout>(R.id.header).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.header).visibility = View.VISIBLE
                }
                // reached the bottom of the list: load more
                if (!recyclerView.canScrollVertically(1)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        fetchReviews()
                    }
                }
            }
        })
    }

    suspend fun fetchReviews() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        try {
            // The list is replaced with whatever the view model returns, not appended, so any
            // paging is decided inside downloadAppReviews.
            val reviews = vmAppReviews.downloadAppReviews()
            this@ActAppReviewsCopy.reviews.clear()
            this@ActAppReviewsCopy.reviews.addAll(reviews)
            reviewsAdapter.changeData(this@ActAppReviewsCopy.reviews)
            // An empty result reveals the no-reviews section; the list is still cleared and pushed
            // to the adapter first.
            if (reviews.isEmpty()) {
                findViewById<LinearLayout>(R.id.no_reviews_section).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so leaving the screen stops the coroutine instead of
            // reporting it as an error.
            if (e is CancellationException) throw e
            ExceptionExcursion2.processError(this@ActAppReviewsCopy, e)
        } finally {
            // In finally, so the spinner is hidden after success, failure and cancellation alike.
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
    }

    //******************* set up ui *****************
    private fun createAdapter() {
        // Starts empty with delete buttons enabled (hideDel = false); content arrives later
        // through changeData.
        reviewsAdapter = AppReviewsRvAdapter(
            arrayListOf<AppReview>(),
            deleteReviewClick,
            hideDel = false
        )
        findViewById<RecyclerView>(R.id.reviews_rv).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.reviews_rv).adapter = reviewsAdapter
    }

    private fun deleteReview(pos: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // pos is the position from the click, read when the coroutine runs, and indexes
                // the shared reviews list.
                val input = DeleteReplyInput(reviews[pos].reviewId)
                val result = api.deleteReply(input.toJSON())
                // The row is removed locally only when the server answers "OK"; any other status
                // leaves the list as it was.
                if (result.status == "OK"){
                    reviews.removeAt(pos)
                    reviewsAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActAppReviewsCopy, e)
            }
        }
    }

    private fun initHeader() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val result = api.getAppReviewStats()
                if (result.status == "OK") {
                    // Takes the first three characters of avgRating, e.g. "4.25" becomes "4.2", so
                    // the string must have at least three characters; it is followed by the review
                    // count.
                    findViewById<TextView>(R.id.stats).text =
                        result.avgRating.subSequence(0, 3).toString() + " از " + result.reviewCount + " نظر"
                }
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActAppReviewsCopy, e)
            }
        }
    }

    /*********************** functions ********************/

    fun openRateDlg() {
        startActivityForResult(Intent(this, ActRateUs::class.java), REVIEW_ADDED_RESULT_CODE)
    }

    fun forceLoginOrRegister() {
        startActivityForResult(Intent(this, ActLogin::class.java), LOGIN_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Canceled or failed results go to super and change nothing here.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        when (requestCode) {
            LOGIN_RESULT_CODE -> {
                //show review dlg
                Tools.showToast(this, "show dlg next")
                // A successful login leads straight into the rating screen.
                openRateDlg()
            }
            REVIEW_ADDED_RESULT_CODE -> {
                //the review has been submitted
                val review =  data?.getSerializableExtra(REVIEW_ADDED_TAG) as AppReview
                //add it to the list
                reviews.add(review)
                reviewsAdapter.changeData(reviews)
                Tools.showToast(this, "________****   worked! ****_________")
            }
        }
    }
}
