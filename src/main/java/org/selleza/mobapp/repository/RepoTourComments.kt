/*
 * Loads a tour's reviews one page at a time, chosen by limit and offset, and gathers every page
 * into one list. The caller tracks the offset. resetList empties the list so that loading can
 * start again from the first page. validateSession on SessionMng runs before each request is sent.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourComment
import org.selleza.mobapp.network.inputs.TourCommentsInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoTourComments() {
    private val lstTourComments = ArrayList<TourComment>()

    suspend fun downloadList(
        tourId: Int,
        limit: Int,
        offset: Int
    ) : ArrayList<TourComment>{
        val api = RetrofitConn.getAPI()
        SessionMng.validateSession()

        val retTourComments = api.loadTourComments(
            TourCommentsInput(
                tourId,
                limit,
                offset
            ).toJSON()
        ).reviews

        println("---------- " + TourCommentsInput(tourId, limit, offset).toJSON())
        lstTourComments.addAll(retTourComments)

        // Returns the whole list built up so far, not just the page that was just fetched.
        return lstTourComments
    }

    fun getList() : MutableList<TourComment> {
        return lstTourComments
    }
    /**
     * Call this before reloading from offset 0; otherwise the pages already loaded stay and are
     * added again.
     */
    fun resetList(){
        lstTourComments.clear()
    }

}
