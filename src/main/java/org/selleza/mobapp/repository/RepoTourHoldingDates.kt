/*
 * Fetches the holding dates of one tour, chosen by the id and type given at construction. It
 * appends them to a list and publishes that list through LiveData. getList returns the same list
 * object, so readers and observers see identical contents.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData

import org.selleza.mobapp.dataModel.TourHoldingDate
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.TourIdTypeInput

class RepoTourHoldingDates( val tourId: Int, val tourType: Int) {
    private val lstTourHoldingDates = ArrayList<TourHoldingDate>()

    val lvData = MutableLiveData<List<TourHoldingDate>>()
    suspend fun downloadList() : ArrayList<TourHoldingDate> {
        val api = RetrofitConn.getAPI()
        val tourIdTypeInput = TourIdTypeInput(
            tourId, tourType)

        val tourHoldingDates = api.loadTourHoldingDates(tourIdTypeInput.toJSON())
        // Entries build up across calls; nothing here clears the list.
        lstTourHoldingDates.addAll(tourHoldingDates.holdingDates)
        // setValue requires the main thread.
        lvData.value = lstTourHoldingDates


        return lstTourHoldingDates
    }

    fun getList() : MutableList<TourHoldingDate> {
        return lstTourHoldingDates

    }
}
