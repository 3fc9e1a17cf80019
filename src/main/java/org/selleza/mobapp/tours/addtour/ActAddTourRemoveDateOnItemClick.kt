/*
 * Checks with the server whether the date at pos may be removed, then asks the user to confirm
 * before deleting it through deleteDate. The confirmation callback starts a new coroutine on the
 * main thread because the dialog listener cannot suspend. A refusal status shows an explanatory
 * dialog instead.
 */
package org.selleza.mobapp.tours.addtour

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.inputs.CheckDateBookingsInput
import org.selleza.mobapp.network.inputs.DeleteHoldingDateInput
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng

suspend fun ActAddTour.removeDateAfterCheck(params: CheckDateBookingsInput, pos: Int) {
    // This call sits outside the try, so a failed session check goes to the caller.
    SessionMng.validateSession()
    try {
        val checkResponse = api.checkDateBookings(params.toJSON())

        when (checkResponse.status) {
            "OK" -> {
                DialogMng.yesNoMess(
                    this,
                    getString(R.string.sure_to_del_tour_date)
                ) { _, _ ->
                    val input = DeleteHoldingDateInput(dates[pos].toursDatesId)
                    GlobalScope.launch(Dispatchers.Main) {
                        deleteDate(input, pos)
                    }
                }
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
