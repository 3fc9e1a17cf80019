/*
 * Pages through the tours held by one user id, asking for ten per request and keeping its own
 * offset. A successful call moves the offset forward and appends the page to the stored list. A
 * status other than OK throws ExceptionExcursion2 with the server's message and leaves both the
 * offset and the list unchanged. Each request carries the current session id.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourHolderTours
import org.selleza.mobapp.network.inputs.UserIdLimitOffsetInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoTourHolderTours (private val userDBId: Int){
    /**
     * Starts at 0 and grows by limit after each successful page: 0, then 10, then 20.
     */
    private var offset: Int = 0
    private val limit: Int = 10
    private var tours: ArrayList<TourHolderTours> = ArrayList<TourHolderTours>()

    @Throws(ExceptionExcursion2::class)
    suspend fun downloadTours() :  ArrayList<TourHolderTours> {
        val api = RetrofitConn.getAPI()

        val tourInput = UserIdLimitOffsetInput(
            userDBId,
            limit,
            offset
        )
        val strInput = tourInput.toJSON()
        val sessionId = SessionMng.getSessionId()
        val result = api.getTourHolderTours(strInput, sessionId)
        // This check comes before the offset moves, so a failed page is requested again on the
        // next call.
        if (result.status != "OK")
        {
            println(result.message)
            throw ExceptionExcursion2(result.message)
        }

        offset += limit

        println(result.tours)

        tours.addAll(result.tours)

        // Returns only the page just received; getItems gives every tour loaded so far.
        return result.tours

    }

    fun getItems() : ArrayList<TourHolderTours> {
        return tours
    }

}
