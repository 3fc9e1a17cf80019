/*
 * Shows the tour panel for the user id passed in the launch intent. After validating the session,
 * it fetches the pending tour request count and displays it, then wires each card to open its own
 * screen with the same user id. The id and the count live in companion fields, so every instance
 * shares them and they outlive the activity. openTourPanel builds the intent that onCreate reads.
 */
package org.selleza.mobapp.tours.tourpanel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.User
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.tours.addtour.ActChooseTourType
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.usermanager.SessionMng

class ActTourPanel : HelperToolbarAct() {

    private var user: User? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_tour_panel)
        showActionBar()

        // A missing extra gives -1, which is then passed unchanged to the user trips, leader tours
        // and private request screens.
        userDBId = intent.getIntExtra(USER_ID, -1)

        // Runs on the main thread so init can touch views after its suspend calls. Any exception
        // is only printed, and because the listeners are set after the network call, a failure
        // leaves the cards and button without click handlers.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                init()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    private suspend fun init() {

        // The session is validated before its id is read and sent with the count request.
        SessionMng.validateSession()
        val sessionId = SessionMng.sessionId


        val response = api.getPendingTourRequestsCount(sessionId)
        pendingRequestsCount = response.reqCount

        findViewById<TextView>(R.id.reqCount).text = pendingRequestsCount.toString()

        findViewById<MaterialCardView>(R.id.manageGroupTourDates).setOnClickListener {
            ActManageGroupTours.open(this)
        }

        findViewById<MaterialCardView>(R.id.userTrips).setOnClickListener {
            ActUserTrips.open(this, userDBId)
        }

        findViewById<MaterialCardView>(R.id.leaderTours).setOnClickListener {
            ActLeaderTours.open(this, userDBId)
        }

        findViewById<MaterialCardView>(R.id.privateReservationRequests).setOnClickListener {
            ActPrivateTourRequests.open(this, userDBId)
        }

        findViewById<ExtendedFloatingActionButton>(R.id.fab)
            .setOnClickListener {
                startActivity(Intent(this@ActTourPanel, ActChooseTourType::class.java))
            }

    }

    companion object {
        const val USER_ID = "ActTourPanel.USER_ID"
        var userDBId: Int = -1
        var pendingRequestsCount: Int = 0
        val api: IServices = RetrofitConn.getAPI()

        fun openTourPanel(ctx: Context, userDBId: Int) {
            val intent = Intent(ctx, ActTourPanel::class.java)
            intent.putExtra(USER_ID, userDBId)
            ctx.startActivity(intent)
        }
    }
}
