/*
 * Lets the user rate and comment on a tour. init reads the tour id from the intent and wires the
 * Cancel and OK buttons. Both the OK button and the OK menu item call addComment. addComment posts
 * the rating and text in a main-thread coroutine; when the server answers "OK", it builds a
 * TourComment from the same inputs, returns it with result code 200 and finishes. isPosting blocks
 * a second post while one is pending and is cleared in finally.
 */
package org.selleza.mobapp.tours

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RatingBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourComment
import org.selleza.mobapp.network.inputs.AddTourCommentInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.usermanager.SessionMng

class ActRateTour : HelperToolbarAct() {

    /**
     * Stays -1 when the intent has no extras; if extras exist without the key, getInt gives 0.
     * Either value is sent unchanged as fk_tourId.
     */
    private var tourId: Int = -1

    /**
     * True while a comment request is in flight.
     */
    private var isPosting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_rate_tour)
        showActionBar()
        init()
    }

    private fun init(){
        val params = this.intent.extras
        if (params != null){
            tourId = params.getInt("ActTourInfo.TOUR_ID_ATTR")
        }

        this.findViewById<MaterialButton>(R.id.btnCancel).setOnClickListener {
            this.finish()
        }

        this.findViewById<MaterialButton>(R.id.btnOK).setOnClickListener {
            addComment()
        }

    }

    private fun addComment(){
        // The flag is set before the launch, so a second tap arriving before the coroutine runs
        // still returns here.
        if (isPosting) return
        isPosting = true
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

        // Dispatchers.Main lets the block read and update views directly while the network call
        // suspends.
        GlobalScope.launch(Dispatchers.Main) {
            // The session is validated before the user object and session id are read below.
            SessionMng.validateSession()
            val apiService: IServices = RetrofitConn.getAPI()
            try {
                // The rating is truncated toInt for the request, so a 3.5-star rating is sent as
                // 3.
                val newComment = AddTourCommentInput(
                    fk_userDBId = SessionMng.getUserObject().userDBId,
                    fk_tourId = tourId,
                    rank = this@ActRateTour.findViewById<RatingBar>(R.id.rate).rating.toInt(),
                    comment = this@ActRateTour.findViewById<TextInputEditText>(R.id.text).text.toString()
                ).toJSON()

                val response = apiService.addTourComment(newComment, SessionMng.getSessionId())
                // For any other status, nothing is shown and the activity stays open; finally
                // still hides the progress bar and clears the flag.
                if (response.status == "OK"){ // Return the new comment and close the activity

                    // Builds a local copy of the new comment with ago 0, the current time,
                    // confirmed 1 and the server's lastId as commentId, so the receiver can show
                    // it straight away.
                    val es = TourComment(
                        ago = 0,
                        commentId = response.lastId,
                        commentDate = Calendar.getInstance().time,
                        comment = this@ActRateTour.findViewById<TextInputEditText>(R.id.text).text.toString(),
                        rank = this@ActRateTour.findViewById<RatingBar>(R.id.rate).rating.toDouble(),
                        confirmed = 1,
                        userName = SessionMng.getUserObject().userName,
                        userPhoto = SessionMng.getUserObject().userPhoto,
                        userDBId = SessionMng.getUserObject().userDBId
                    )
                    val data: Intent = Intent()
                    data.putExtra("ActTourComments.REVIEW_ADDED_TAG", es)
                    // The result code is the literal 200, not Activity.RESULT_OK.
                    this@ActRateTour.setResult(200, data)
                    this@ActRateTour.finish()
                }
            }catch (t: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActRateTour, t)
            }catch (t: Exception){
                ExceptionExcursion2.processError(this@ActRateTour, t)
            }finally {
                // Also runs after a successful finish().
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                isPosting = false
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mnu_ok, menu);
        // mnu is declared in HelperToolbarAct; it keeps the inflated menu.
        mnu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.mnuOk) {
            // Same action as the OK button. A tap while a request is pending is ignored.
            addComment()
            return true
        }
        // Any other item, including the toolbar's own items, is handled by the superclass.
        return super.onOptionsItemSelected(item)
    }

}
