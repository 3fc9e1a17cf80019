/*
 * Collects a star rating and review text, checks them, and sends them to the server as an app
 * review. The Cancel button closes the screen without sending anything. The OK button and the OK
 * menu item both run validateInputs and then addReply. On a reply with status "OK", addReply
 * builds an AppReview from the same views and the session user, returns it to the caller as the
 * RESULT_OK data, and finishes.
 */
package org.selleza.mobapp.ui.appreviews

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RatingBar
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
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

class ActRateUs : HelperToolbarAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_rate_us)

        showActionBar()

        //Handle Cancel ACT
        findViewById<MaterialButton>(R.id.btnCancel).setOnClickListener {
            finish()
        }

        //Handle OK ACT
        findViewById<MaterialButton>(R.id.btnOK).setOnClickListener {
            // A failed check has already shown its dialog, so nothing is sent and the screen stays
            // open.
            if (validateInputs())
                addReply()
        }

    }

    /**
     * Checks stop at the first failure, so only one error dialog appears. The rating is truncated
     * to Int, so a rating such as 0.5 becomes 0 and counts as unset.
     */
    private fun validateInputs():Boolean{
        //check rate
        if(findViewById<RatingBar>(R.id.rate).rating.toInt() == 0){
            DialogMng.simpleMess(this, getString(R.string.appreview_rate_unset_error))
            return false
        }

        //check text
        if(findViewById<TextInputEditText>(R.id.text).text.toString().isBlank()){
            DialogMng.simpleMess(this, getString(R.string.appreview_text_empty_error))
            return false
        }
        return true
    }

    private fun addReply(){
        // Shown before the coroutine starts and hidden in its finally block, whether the call
        // succeeds or fails.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

        // The block runs on the main dispatcher, so reading the views and calling finish and
        // setResult happen on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                //check session
                SessionMng.validateSession()
                //call service
                val apiService = RetrofitConn.api
                // The rating and text are read from the views again here, after validation has
                // passed.
                val input = AddAppReviewInput(rate = findViewById<RatingBar>(R.id.rate).rating.toInt(),
                                                    appVersion = "12.16",
                                                    text = findViewById<TextInputEditText>(R.id.text).text.toString()).toJSON()
                val recv = apiService.addAppReview(input, SessionMng.sessionId)
                //check return
                if(recv.status == "OK"){

                    Tools.showToast(this@ActRateUs, getString(R.string.review_submitted_msg))
                    //create review object
                    val review = AppReview(
                        reviewId = recv.lastId,
                        fk_userDBId = SessionMng.userDBId,
                        rate = findViewById<RatingBar>(R.id.rate).rating.toInt(),
                        appVersion = "12.16",
                        text = findViewById<TextInputEditText>(R.id.text).text.toString(),
                        date = getString(R.string.todayTxt),
                        reply = "",
                        userName = SessionMng.userObject.userName,
                        userPhoto = SessionMng.userObject.userPhoto)

                    // The intent that launched this activity is reused as the result data.
                    intent.putExtra("ActAppReviews.REVIEW_ADDED_TAG", review)
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }catch (excursion: ExceptionExcursion2){
                ExceptionExcursion2.processError(this@ActRateUs, excursion)
            }catch (e:Exception){
                ExceptionExcursion2.processError(this@ActRateUs, e)
            }finally {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }

        }
    }

    /** Create Menues Method   **/
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.mnu_ok, menu)
        // The inflated menu is kept in mnu.
        mnu = menu
        return true
    }
    /** Finish Menues Method   **/

    /** Handling Menu Actions    **/
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        if(item.itemId == R.id.mnuOk) {
            // This takes the same validate-then-send path as the btnOK listener.
            if (validateInputs())
                addReply()
            return true
        }
        // Items other than mnuOk go to the superclass.
        return super.onOptionsItemSelected(item)
    }
}
