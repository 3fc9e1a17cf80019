/*
 * Pages through a user's private booking requests fifteen at a time and tracks its own offset;
 * each successful call returns only the new page, while getItems returns everything loaded so far.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.PrivateBookInfo
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.UserIdLimitOffsetInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoPrivateBookingRequest(private val userDBId: Int) {
    private val limit = 15
    private var offset = 0
    private var tours: ArrayList<PrivateBookInfo> = arrayListOf()


    suspend fun downloadRequests(): ArrayList<PrivateBookInfo> {
        val services = RetrofitConn.API

        val inputJSON = UserIdLimitOffsetInput(userDBId, limit, offset).toJSON()
        val resault = services.getPrivateBookingRequests(
            inputJSON,
            SessionMng.sessionId
        )

        // Any status other than "OK" throws with the server message and leaves offset unchanged,
        // so the next call asks for the same page again.
        if (resault.status != "OK") {
            println(resault.message)
            throw ExceptionExcursion2(resault.message)
        } else {

            // Offset advances only after success: 0, then 15, then 30.
            offset += limit
            println(resault.privateTours)
            tours.addAll(resault.privateTours)

            return resault.privateTours


        }


    }

    fun getItems() = tours
}
