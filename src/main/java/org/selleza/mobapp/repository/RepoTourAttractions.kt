/*
 * Fetches the attractions of one tour, whose id is fixed at construction, from the remote API. It
 * keeps them in a list that is also published through a LiveData. downloadList fills the same list
 * object that getList hands out, so callers of either see the same contents.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData

import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.TourIdInput

class RepoTourAttractions (val tourId: Int) {
    private val lstTourAttractions = ArrayList<Place>()

    val lvData = MutableLiveData<List<Place>>()

    suspend fun downloadList(): List<Place> {
        val api = RetrofitConn.getAPI()
        val tourIdInput = TourIdInput(
            tourId
        )
        val inputStr = tourIdInput.toJSON()
        val retTourAttractions = api.loadTourAttractions(inputStr).attractions

        // Appends and never clears, so each further call adds another copy of the tour's
        // attractions to the list.
        lstTourAttractions.addAll(retTourAttractions)
        // setValue must run on the main thread, so downloadList has to be called from a coroutine
        // on that thread.
        lvData.value = lstTourAttractions

        return lstTourAttractions
    }



    fun getList() : MutableList<Place> {
        return lstTourAttractions

    }
}
