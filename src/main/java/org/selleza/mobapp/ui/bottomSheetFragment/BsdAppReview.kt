/*
 * Shows a bottom sheet where the user rates the app and writes a review, then sends both to the
 * server. Tapping OK runs validateInputs and calls addReply only if it passes. addReply checks the
 * session and sends the rating, text and session id. On status "OK" it builds an AppReview from
 * the same inputs and the session user's data, then closes the sheet. The rating bar, text field
 * and progress bar are read through the synthetic view properties of the inflated layout.
 */
package org.selleza.mobapp.ui.bottomSheetFragment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import kotlinx.android.synthetic.main.activity_act_rate_us.*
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

class BsdAppReview: BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //get view
        val view =
            inflater.inflate(R.layout.activity_act_rate_us, container, false)

        //unloock bottomsheet
        val bot_dlg = dialog as? BottomSheetDialog
        // Opens the sheet fully expanded; if the dialog is not a BottomSheetDialog, the safe cast
        // gives null and this step is skipped.
        bot_dlg?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        //get context
        val ctx = context

        //get important views
        val bClose: MaterialButton =  view.findViewById(R.id.btnCancel)
        val bSendReply: MaterialButton =  view.findViewById(R.id.btnOK)

        //setup listenerts
        bClose.setOnClickListener { dismiss() }
        // The context is captured once when the view is created. Nothing is sent while the rating
        // is unset or the text is blank.
        bSendReply.setOnClickListener { if (validateInputs(ctx!!)) addReply(ctx) }


        return view
    }

    private fun validateInputs(ctx: Context): Boolean{
        // The rating is truncated to an Int, so a rating of 0.5 becomes 0 and is rejected like an
        // unset one.
        if (rate.rating.toInt() == 0) {
            DialogMng.simpleMess(ctx, getString(R.string.appreview_rate_unset_error))
            return false
        }
        if (text.text.toString().isBlank()) {
            DialogMng.simpleMess(ctx, getString(R.string.appreview_text_empty_error))
            return false
        }
        return true
    }

    private fun addReply(ctx: Context){

        //prepare UI
        progress_bar.visibility = View.VISIBLE

        // The coroutine runs on the main dispatcher, so the views can be read and changed inside
        // it.
        GlobalScope.launch(Dispatchers.Main) {

            //validate if user is in session
            SessionMng.validateSession()


            //get API
            val api = RetrofitConn.getAPI()

            // Any exception from building the input or from the call goes to
            // ExceptionExcursion2.processError. The finally block hides the progress bar whatever
            // the outcome.
            try {

                //prepare inputs
                val rate_ = rate.rating.toInt()
                val text_ = text.text.toString()
                val input = AddAppReviewInput(rate_, "12.16", text_).toJSON()
                val sessionId = SessionMng.getSessionId()

                //API call
                val ret = api.addAppReview(input, sessionId)
                // For any status other than "OK", the sheet stays open and shows no message.
                if (ret.status == "OK") {
                    Tools.showToast(ctx, "نظر ثبت شد.")

                    val lastId = ret.lastId
                    val userId = SessionMng.getUserDBId()
                    val rate_ = rate.rating.toInt()
                    val date_ = "12.16"
                    val review = text.text.toString()
                    val reply = getString(R.string.todayTxt)
                    val replyDate = ""
                    val userName = SessionMng.getUserObject().userName
                    val userPhoto = SessionMng.getUserObject().userPhoto

                    // Combines the server's lastId with the session user's id, name and photo and
                    // the values just sent.
                    val t = AppReview(lastId,userId, rate_, date_, review,reply, replyDate,userName,userPhoto)

                    val intent = Intent()
                    intent.putExtra("ActAppReviews.REVIEW_ADDED_TAG", t)
                    dismiss()
                }
            } catch(ex: ExceptionExcursion2){ExceptionExcursion2.processError(ctx, ex)}
            catch(ex: Exception){ExceptionExcursion2.processError(ctx, ex)}
            finally {progress_bar?.visibility = View.GONE}
        }
    }

    /**
     * Only RESULT_OK with request code 601 is consumed here. Every other result goes on to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println("******ACT RES sheet.......")
        if (resultCode == RESULT_OK && requestCode == 601) {
            println("***+++ON ACT RES sheet ++++****")
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
