/*
 * Loads a page of a tour's media items, chosen by tour id, limit and offset. Every page is
 * gathered into one list, which is both returned and published through LiveData. Session
 * validation runs before each request. The caller keeps track of the offset, and nothing in this
 * class clears the list.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData

import org.selleza.mobapp.dataModel.TourMedia
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.TourMediasInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoTourMedias () {
    private val lstTourMedias = ArrayList<TourMedia>()

    val lvData = MutableLiveData<List<TourMedia>>()
    suspend fun downloadList(tourId: Int, limit: Int, offset: Int) : List<TourMedia> {
        val api = RetrofitConn.getAPI()
        SessionMng.validateSession()

        val retTourMedias = api.loadTourMedias(
            TourMediasInput(
                tourId,
                limit,
                offset
            ).toJSON()
        )

        val medias = retTourMedias.medias

        lstTourMedias.addAll(medias)
        // The list object itself is posted, so later appends also change what observers already
        // hold. setValue needs the main thread.
        lvData.value = lstTourMedias

        return lstTourMedias
    }

    fun getList() : MutableList<TourMedia> {
        return lstTourMedias

    }
}
