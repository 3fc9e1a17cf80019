/*
 * Shows a bottom sheet where the user picks a star rating and writes text, then sends both as a
 * new app review. The send button runs validateInputs first and calls addReply only when it
 * returns true. addReply shows a progress bar and launches a main-thread coroutine that checks the
 * session and posts the rating, text and session id through the API. It dismisses the sheet when
 * the response status is "OK", sends any thrown error to ExceptionExcursion2.processError, and
 * hides the progress bar in every outcome.
 */
package org.selleza.mobapp.ui.bottomSheetFragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RatingBar

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.AppReview
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.AddAppReviewInput
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

class AppReviewBottomSheetDialog : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.activity_act_rate_us, container, false)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Captured once when the view is built; the send handler asserts it non-null with !! at
        // click time.
        val ctx = context

        val cancelBtn = v.findViewById<MaterialButton>(R.id.btnCancel)
        val sendBtn = v.findViewById<MaterialButton>(R.id.btnOK)

        cancelBtn.setOnClickListener {
            dismiss()
        }

        sendBtn.setOnClickListener {
            // A false result has already shown the user a message, so nothing is sent.
            if (validateInputs(ctx!!))
                addReply(ctx)
        }

        return v
    }

    /**
     * Returns false at the first failing check, after showing a message: first a rating that
     * truncates to 0 (0.5 becomes 0), then text that is empty after trimming. Both values are read
     * from requireView(), so this must run after onCreateView.
     */
    private fun validateInputs(ctx: Context): Boolean {
        val rate = requireView().findViewById<RatingBar>(R.id.rate).rating.toInt()

        if (rate == 0) {
            DialogMng.simpleMess(ctx, getString(R.string.appreview_rate_unset_error))
            return false
        }

        val txt = requireView().findViewById<TextInputEditText>(R.id.text).text.toString().trim()

        if (txt.isBlank()) {
            DialogMng.simpleMess(ctx, getString(R.string.appreview_text_empty_error))
            return false
        }

        return true
    }

    private fun addReply(ctx: Context) {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

        // Dispatchers.Main keeps the suspend API call and the view updates after it on the main
        // thread; the session is validated before the API and session id are fetched.
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()

            val api = RetrofitConn.getAPI()

            try {
                // The text sent here is not trimmed, unlike the one checked in validateInputs, so
                // leading and trailing spaces reach the server.
                val rate = requireView().findViewById<RatingBar>(R.id.rate).rating.toInt()
                val txt =
                    requireView().findViewById<TextInputEditText>(R.id.text).text.toString()

                val input = AddAppReviewInput(rate, "10.1", txt).toJSON()

                val resp = api.addAppReview(input, SessionMng.getSessionId())

                // Any other status leaves the sheet open with no message; only the finally block
                // runs, hiding the progress bar.
                if (resp.status == "OK") {
                    Tools.showToast(ctx, "نظر ثبت شد.")

                    // Combines the server's lastId, the current user's id, name and photo, the
                    // same rating and text just sent, and the todayTxt string.
                    val review = AppReview(
                        resp.lastId, SessionMng.getUserDBId(),
                        requireView().findViewById<RatingBar>(R.id.rate).rating.toInt(), "10.1",
                        requireView().findViewById<TextInputEditText>(R.id.text).text.toString(),
                        getString(R.string.todayTxt),
                        "",
                        SessionMng.getUserObject().userName,
                        SessionMng.getUserObject().userPhoto
                    )

                    Intent().apply {
                        putExtra("ActAppReviews.REVIEW_ADDED_TAG", review)
                    }
                    dismiss()
                }
            } catch (ex: ExceptionExcursion2) {
                // Both catch branches hand the error to the same processError, using the context
                // captured when the view was built.
                ExceptionExcursion2.processError(ctx, ex)
            } catch (ex: Exception) {
                ExceptionExcursion2.processError(ctx, ex)
            } finally {
                // Uses the nullable view, so hiding the bar does not throw if the view was
                // destroyed while the request ran.
                view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
            }
        }
    }

    /**
     * For request code 601 with RESULT_OK it returns without calling super; every other result
     * goes to the fragment's default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println("******ACT RES sheet.......")
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 601) {
                println("***+++ON ACT RES sheet ++++****")
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
