/*
 * Shows a screen where the user writes a report about a place and sends it to the server from the
 * OK menu item. The place id comes from the launching intent. Tapping OK runs submit in a
 * main-thread coroutine, which validates the session, builds the report from the logged-in user's
 * id, the place id and the typed text, and posts it. An OK status shows a confirmation dialog
 * whose dismissal closes the screen; exceptions go to the shared error handler, and the progress
 * indicator is hidden in every case.
 */
package org.selleza.mobapp.ui.place

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.PlaceInfoReportInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.usermanager.SessionMng

class ActPlaceInfoReport : HelperToolbarAct() {
    /**
     * Stays -1 when the intent has no extras; if extras exist but lack the key, getInt yields 0.
     */
    var placeId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_place_info_report)
        showActionBar()
        val extras = intent.extras
        if (extras != null) {
            placeId = extras.getInt("placeId")
        }
    }

    private fun showDlg() {
        val builder = MaterialAlertDialogBuilder(
            this,
            R.style.MaterialAlertDialog_rounded
        )
        // Any dismissal, including the OK button, finishes the activity.
        builder.setOnDismissListener { finish() }
        builder.setMessage(getString(R.string.report_submitted_ok))
            .setPositiveButton(R.string.OK, null).show()
    }

    private fun submit() {
        println("**********SSSSSSSSubmit...........")
        // Runs on the main dispatcher so views and dialogs can be used directly inside the
        // coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            val mAPIService = RetrofitConn.getAPI()
            showNavProgress()
            try {
                try {
                    SessionMng.validateSession()
                    val desc: TextInputEditText = findViewById(R.id.reportText);
                    var input = PlaceInfoReportInput(
                        SessionMng.userObject.userDBId,
                        placeId,
                        desc.text.toString()
                    )
                    val result = mAPIService.submitInfoReport(input.toJSON())
                    // Any other status shows nothing and leaves the screen open.
                    if (result.status == "OK") {
                        showDlg()
                    }
                } catch (e: java.lang.Exception) {
                    ExceptionExcursion2.processError(this@ActPlaceInfoReport, e)
                }
            } finally {
                hideNavProgress()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_ok, menu)
        // Assumes the framework passes a non-null menu.
        setMnu(menu!!)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mnuOk -> {
                submit()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
