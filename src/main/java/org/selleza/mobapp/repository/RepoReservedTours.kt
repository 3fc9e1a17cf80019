/*
 * Pages through a user's reserved tours ten at a time, sending the session id with each request
 * and appending each page to the list that getItems returns.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.ReservedTour
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.UserIdLimitOffsetInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoReservedTours(private val userDBId: Int) {

    private var offset = 0
    private var reservedTours = ArrayList<ReservedTour>()
    private val limit = 10

    suspend fun downloadTours(): ArrayList<ReservedTour> {
        val retrofitObject = RetrofitConn.api

        val strJSON = UserIdLimitOffsetInput(userDBId, limit, offset)
            .toJSON()


        val response = retrofitObject.getReservedTours(strJSON, SessionMng.sessionId)

        if (response.status != "OK") {
            println(response.message)
            // Throwing here skips the offset update, so a retry asks for the same page again.
            throw ExceptionExcursion2(response.message)
        } else {
            offset += limit
            println(response.reservedTours)
            reservedTours.addAll(response.reservedTours)

            // Only this page is returned, and the offset now points past it, for example moving
            // from 10 to 20 on the second call.
            return response.reservedTours
        }


    }

    fun getItems(): ArrayList<ReservedTour> {
        return reservedTours
    }

}
