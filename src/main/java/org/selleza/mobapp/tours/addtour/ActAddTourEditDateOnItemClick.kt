/*
 * Before a holding date is edited, asks the server whether it can be changed. If it can, opens the
 * single-day or multi-day date editor with the tour id and the date at pos. The editor's result
 * comes back through the ADD_TOUR_DATE request code, and toEdit records which list entry is being
 * replaced.
 */
package org.selleza.mobapp.tours.addtour

import android.content.Intent
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.inputs.CheckDateBookingsInput
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng

    suspend fun ActAddTour.editDateAfterCheck(params: CheckDateBookingsInput, pos: Int) {
        // This call sits outside the try, so an exception from the session check reaches the
        // caller rather than processError.
        SessionMng.validateSession()
        try {
            val checkResponse = api.checkDateBookings(params.toJSON())

            when (checkResponse.status) {
                "OK" -> {
                    toEdit = pos

                    // One-day tour types get the single-date screen; all other types get the
                    // multi-day one.
                    val intent2: Intent = if (ActAddTour.isOneDayTour(tour.tourType)) {
                        Intent(this, AddTourHoldingDateSingle::class.java)
                    } else {
                        Intent(this, AddTourHoldingDate::class.java)
                    }

                    intent2.putExtra("ActAddTour.ATTR_TOUR_ID", tour.tourId)
                    intent2.putExtra("AddTourHoldingDate.HOLDING_DATE", dates[pos])
                    // The ADD_TOUR_DATE result handler tells this edit apart by toEdit.
                    startActivityForResult(intent2, ActAddTour.ADD_TOUR_DATE)
                }

                "STATUS_ERROR_DELETE_HOLDING_DATE" -> {
                    DialogMng.simpleMessOnly(
                        this,
                        getString(R.string.unable_to_edit_or_delete_date_error),
                        getString(R.string.dlg_btn_got_it)
                    )
                }
            }
        } catch (e: ExceptionExcursion2) {
            ExceptionExcursion2.processError(this, e)
        }
    }
