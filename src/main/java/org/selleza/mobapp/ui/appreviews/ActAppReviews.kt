/*
 * Shows a scrollable list of app reviews under a header with the average rating and review count,
 * and lets a logged-in user add or delete reviews. onCreate wires the adapter, the scroll
 * listener, the header stats and the add button, and every onResume reloads the list, either from
 * the view model's kept items or by downloading them in fetchReviews. Adding runs from the button
 * through a session check, the rating dialog's checks and addReply, which posts to the API and
 * appends a locally built review. Deleting runs from a row click through a confirm dialog to
 * deleteReview. The adapter's review list is the shared state that changeData, add and removeAt
 * all change.
 */
package org.selleza.mobapp.ui.appreviews

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.AppReview
import org.selleza.mobapp.network.AppReviewStatsWebResponse
import org.selleza.mobapp.network.LastIdWebResponse
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.StatusOnlyWebResponse
import org.selleza.mobapp.network.inputs.AddAppReviewInput
import org.selleza.mobapp.network.inputs.DeleteReplyInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.AppReviewsRvAdapter
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.GashtApp
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMAppReviews

class ActAppReviews : HelperToolbarAct() {

    /**
     * Request codes sent with startActivityForResult; onActivityResult only acts on
     * LOGIN_RESULT_CODE.
     */
    companion object {
        const val LOGIN_RESULT_CODE = 100
        const val REVIEW_ADDED_RESULT_CODE = 200
        const val REVIEW_ADDED_TAG = "ActAppReviews.REVIEW_ADDED_TAG"
    }

    val api = RetrofitConn.getAPI()
    lateinit var reviewsAdapter: AppReviewsRvAdapter
    /**
     * Scoped to this activity through viewModels(), so its items survive a rotation and
     * loadReplies can reuse them instead of downloading again.
     */
    private val vmAppReviews : VMAppReviews by viewModels()
    // The list the adapter shows, so a position from a row indexes the same review.
    private val reviews get() = reviewsAdapter.reviews as ArrayList<AppReview>
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    private lateinit var customAlertDialogView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_app_reviews)
        showActionBar()
        //-----------------------------------------------------------
        GlobalScope.launch(Dispatchers.Main) { SessionMng.validateSession()}
        createAdapter()
        handleScroll()
        initHeader()
        // The button does not open the dialog directly; showRateDialog first checks the session
        // and the login state.
        findViewById<ExtendedFloatingActionButton>(R.id.add_review_fab).setOnClickListener { showRateDialog() }
    }

    // ------------------------------------------------------------------
    private  fun showRateTourDialog() {
        // Builds the add-review dialog by hand so the Yes button can keep it open while input is
        // invalid; it is dismissed only on a valid submit, on No or on a tap outside.
        lateinit var builder : AlertDialog.Builder

            builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
            val dialog = builder.create()
            val dialogView = layoutInflater.inflate(R.layout.dlg_rate, null)

            val btnNo = dialogView.findViewById<Button>(R.id.btnNo)
            val btnYes = dialogView.findViewById<Button>(R.id.btnYes)
            val rating = dialogView.findViewById<RatingBar>(R.id.rating)
            val text = dialogView.findViewById<TextInputEditText>(R.id.text)
            val title = dialogView.findViewById<TextView>(R.id.dlg_title)
            val text_til = dialogView.findViewById<TextInputLayout>(R.id.text_til)

            dialog.setView(dialogView)
            title.text = GashtApp.context.getString(R.string.rate_us_title)

            btnNo.setOnClickListener { dialog.dismiss() }

            btnYes.setOnClickListener {
                // The float rating is truncated, so 3.5 stars is sent as 3 and half a star (0.5)
                // counts as no rating here.
                if (rating.rating.toInt() == 0) {
                    // highlight the title until a star is picked
                    rating.setOnRatingBarChangeListener { ratingBar, fl, b ->  title.setTextColor(ContextCompat.getColor(GashtApp.context, R.color.primary))}
                    title.setTextColor(ContextCompat.getColor(GashtApp.context, R.color.error))
                } else if (text.text?.isBlank()!!) {
                    Tools.showToast(this, "متن نظر نمیتونه خالی باشه")
                    text_til.error = "متن نظر نمیتونه خالی باشه"
                    // Typing any character clears the error that was just set on the text layout.
                    text.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {}

                        override fun afterTextChanged(s: Editable?) {}

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            text_til.error = null
                        }
                    })
                } else {
                    // Uses the same truncated rating that passed the check above.
                    addReply(rating.rating.toInt(), text.text.toString())
                    dialog.dismiss()
                }
            }

            dialog.setCanceledOnTouchOutside(true)
            dialog.show()

    }

    // -----------------------------------------------------------------------------------
    private fun addReply(ratingInt: Int, txt: String) {
        // The progress bar is shown at once, before the coroutine starts, and hidden in finally
        // whether the post succeeds or fails.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()
            val api = RetrofitConn.getAPI()
            try {
                val inputJSON = AddAppReviewInput(ratingInt, "12.16", txt).toJSON()
                val sessionId = SessionMng.sessionId
                // The reply is cast to LastIdWebResponse so its lastId can become the id of the
                // new review.
                val webR = api.addAppReview(inputJSON, sessionId) as LastIdWebResponse
                if (webR.status == "OK") {
                    Tools.showToast(this@ActAppReviews, "نظر ثبت شد.")
                    // The review is built locally from the session user and the given rating and
                    // text, with today's label as its date, so the list updates without
                    // downloading again.
                    val newAppReview = AppReview(webR.lastId, SessionMng.userDBId, ratingInt, "12.16", txt, getString(R.string.todayTxt), "", SessionMng.userObject.userName, SessionMng.userObject.userPhoto)
                    reviewsAdapter.add(newAppReview)
                }
            } catch (ex: Exception) {
                ExceptionExcursion2.processError(this@ActAppReviews, ex)
            } finally {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        }
    }

    //-------------------------------------------------------------------------
    private fun showRateDialog() {
        // validateSession is awaited before isLoggedin is read, so the login test sees the checked
        // session.
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()
            if (SessionMng.isLoggedin()) {
                // open the rate dialog
                showRateTourDialog()
            } else {
                // open log in dialog
                ActLogin.doLoginIfNeeded(this@ActAppReviews)
            }
        }
    }

    // -----------------------------------------------------------------------------------
    override fun onResume() {
        // Runs on every resume, so returning from login or another screen refreshes the list from
        // the view model or the network.
        loadReplies()
        super.onResume()
    }

    // ---------------------------------------------------------------------------------
    private fun loadReplies() {
        // A non-empty items list means a download already happened in this view model's life, so
        // no request is sent.
        if (vmAppReviews.items.isNotEmpty()) {
            reviewsAdapter.changeData(vmAppReviews.items)
        } else {
            // lifecycleScope runs on the main dispatcher, so fetchReviews can touch views. The
            // download is cancelled when the activity is destroyed.
            lifecycleScope.launch {
                fetchReviews()
            }
        }
    }

    // ---------------------------------------------------------------------------------
    fun handleScroll() {
        // One listener does two jobs: it toggles the header by the first visible row and loads
        // more when the list cannot scroll further down.
        findViewById<RecyclerView>(R.id.reviews_rv).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                findViewById<RecyclerView>(R.id.reviews_rv).apply {
                    val layoutManager = layoutManager as LinearLayoutManager
                    val index = layoutManager.findFirstVisibleItemPosition()
                    // With the first visible row at position 0 the header shows; once it reaches 1
                    // or more the header hides.
                    if (index >= 1) {
                        this@ActAppReviews.findViewById<RelativeLayout>(R.id.header).visibility = View.GONE
                    } else {
                        this@ActAppReviews.findViewById<RelativeLayout>(R.id.header).visibility = View.VISIBLE
                    }
                }

                // canScrollVertically(1) is false only at the bottom of the list, so reaching the
                // end calls fetchReviews.
                if (!recyclerView.canScrollVertically(1)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        fetchReviews()
                    }
                }
            }
        })
    }

    // ------------------------------------------------------------------
    internal suspend fun fetchReviews() {
        // Suspends, and touches views, so callers must run it on the main dispatcher, as
        // loadReplies and the scroll listener both do.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        try {
            // Whatever the view model returns replaces the adapter data through changeData.
            val answer = vmAppReviews.downloadAppReviews()
            reviewsAdapter.changeData(answer)
            // The empty-state section is shown for an empty result and hidden otherwise.
            if (answer.isEmpty())
                findViewById<LinearLayout>(R.id.no_reviews_section).visibility = View.VISIBLE
            else
                findViewById<LinearLayout>(R.id.no_reviews_section).visibility = View.GONE
        } catch (e: Exception) {
            // A cancelled coroutine, such as one from lifecycleScope when the activity is
            // destroyed, is rethrown so it stops instead of being reported as an error.
            if (e is CancellationException) throw e
            ExceptionExcursion2.processError(this, e)
        } finally {
            // Runs on success, failure and cancellation alike, so the spinner never stays on.
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
    }

    // ----------------------------------------------------------------------------------
    private fun createAdapter() {
        // The adapter must be given an ArrayList, since the reviews getter casts its list back to
        // ArrayList for removeAt; the third argument is passed as false.
        reviewsAdapter = AppReviewsRvAdapter(ArrayList<AppReview>(), deleteReviewClick, false)
        findViewById<RecyclerView>(R.id.reviews_rv).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.reviews_rv).adapter = reviewsAdapter
    }

    // ----------------------------------------------------------------------------------
    // the review is deleted once OK is pressed in the confirm dialog
    private val deleteReviewClick = object : IClickableList {
        // pos is the row position at click time and is used later, after the dialog, to find the
        // review to delete.
        override fun onItemClick(pos: Int) {
            val materialAlertDialogBuilder =
                MaterialAlertDialogBuilder(this@ActAppReviews, R.style.MaterialAlertDialog_rounded)
            // Only the positive button triggers the delete; back or a tap outside just closes
            // the dialog.
            materialAlertDialogBuilder.setPositiveButton(R.string.OK) { _, _ ->
                deleteReview(pos)
            }
                .setMessage(getString(R.string.delete_reply_confirm))
                .show()
        }
    }

    // ----------------------------------------------------------------------------------
    private fun deleteReview(pos: Int) {
        // lifecycleScope ties the request to this activity, so it is cancelled if the activity is
        // destroyed while the delete is in flight.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // The review is looked up by position in the adapter's own list, so pos must still
                // point at the same row when OK is pressed.
                val inputJSON = DeleteReplyInput(reviews[pos].reviewId).toJSON()
                val web = api.deleteReply(inputJSON) as StatusOnlyWebResponse
                if(web.status == "OK") {
                    // The row is removed only when the server answers OK; any other status leaves
                    // the list as it is.
                    reviews.removeAt(pos)
                    reviewsAdapter.notifyDataSetChanged()
                }

            } catch (ex: Exception) {
                ExceptionExcursion2.processError(this@ActAppReviews, ex)
            }

        }
    }
    // ----------------------------------------------------------------------------------
    private fun initHeader() {
        // Runs once from onCreate, so the header stats are not refreshed when a review is added or
        // deleted.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val web = api.getAppReviewStats() as AppReviewStatsWebResponse
                if (web.status == "OK")
                    // The average is cut to its first three characters before removeTrailingZeros,
                    // so "4.25" becomes "4.2"; a value shorter than three characters throws and
                    // goes to processError.
                    findViewById<TextView>(R.id.stats).text = Tools.removeTrailingZeros(web.avgRating.subSequence(0,3).toString()) + " از " + web.reviewCount + " نظر"
            } catch (ex: Exception) {
                ExceptionExcursion2.processError(this@ActAppReviews, ex)
            }
        }
    }

    // ----------------------------------------------------------------------------------
    private fun gotoRateUs() {
        startActivityForResult(Intent(this, ActRateUs::class.java),
            REVIEW_ADDED_RESULT_CODE
        )
    }

    // -----------------------------------------------------------------------------------
    private fun openRateDlg() {
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        val layoutInflater = LayoutInflater.from(this)
        customAlertDialogView = layoutInflater.inflate(R.layout.activity_act_rate_us, null, false)
        val rating = customAlertDialogView.findViewById<RatingBar>(R.id.rating)
        val text = customAlertDialogView.findViewById<TextView>(R.id.text)

        materialAlertDialogBuilder.setView(customAlertDialogView)
            .setPositiveButton("تایید") { dialogInterface, i ->
                if (rating.rating.toInt() == 0) {
                    DialogMng.simpleMess(this@ActAppReviews, getString(R.string.appreview_rate_unset_error))
                }
                if (text.text.toString().isBlank()) {
                    DialogMng.simpleMess(this@ActAppReviews, getString(R.string.appreview_text_empty_error))
                } else {
                    addReply(-1, "")
                }
            }
            .setNegativeButton("انصراف") { dialogInterface, i ->
                dialogInterface.dismiss()
            }
            .show()
    }

    // -----------------------------------------------------------------------------------
    private fun forceLoginOrRegister() {
        // A RESULT_OK return for this request code opens the rate dialog through onActivityResult.
        startActivityForResult(Intent(this, ActLogin::class.java),
            LOGIN_RESULT_CODE
        )
    }

    // -------------------------------------------------------------------------------------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK with LOGIN_RESULT_CODE does anything here; other OK results match no
        // branch and are not passed to super.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                LOGIN_RESULT_CODE -> showRateTourDialog()
            }
        } else {
            // Results that are not RESULT_OK go to the base class unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
