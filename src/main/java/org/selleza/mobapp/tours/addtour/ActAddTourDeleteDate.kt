/*
 * Sends a holding-date delete to the server and, on success, applies it to the screen: the entry
 * at pos is removed from dates, the adapter is refreshed, and the empty-state section is shown
 * once nothing is left. A rejection status opens a dialog, and other statuses do nothing. An
 * ExceptionExcursion2 from either the session check or the call is passed to processError.
 */
package org.selleza.mobapp.tours.addtour

import android.view.View
import android.widget.LinearLayout
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.inputs.DeleteHoldingDateInput
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

suspend fun ActAddTour.deleteDate(params: DeleteHoldingDateInput, pos: Int) {
    try {
        SessionMng.validateSession()
        val checkResponse = api.deleteTourDate(params.toJSON())

        when (checkResponse.status) {
            "OK" -> {
                // pos must still match the deleted date's index in dates.
                dates.removeAt(pos)
                datesAdapter.changeData(dates)
                if (dates.isEmpty())
                    findViewById<LinearLayout>(R.id.no_dates_section).visibility = View.VISIBLE

                Tools.showToast(
                    this@deleteDate,
                    getString(R.string.tour_date_deleted_success)
                )
            }

            "STATUS_ERROR_DELETE_HOLDING_DATE" -> {
                DialogMng.simpleMessOnly(
                    this,
                    getString(R.string.error_deleting_date),
                    getString(R.string.dlg_btn_got_it)
                )
            }
        }
    } catch (e: ExceptionExcursion2) {
        ExceptionExcursion2.processError(this, e)
    }
}
