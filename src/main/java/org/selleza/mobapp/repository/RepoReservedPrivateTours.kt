/*
 * Pages through a user's reserved private tours fifteen at a time, sending the session id with
 * each request and appending each page to the list that getItems returns. A non-OK status throws
 * with the server's message and leaves the offset unchanged, so the next call retries the same
 * page.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.PrivateBookInfo
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.UserIdLimitOffsetInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoReservedPrivateTours(private val userDBId: Int) {


    private var offset = 0
    private var tours = ArrayList<PrivateBookInfo>()
    // number of tours returned at a time from server.
    private val limit = 15

    suspend fun downloadRequests(): ArrayList<PrivateBookInfo> {
        val retrofitObject = RetrofitConn.api

        val strJSON = UserIdLimitOffsetInput(userDBId, limit, offset)
            .toJSON()


        val response =
            retrofitObject.getReservedPrivateTours(
                strJSON,
                SessionMng.sessionId
            )

        if (response.status != "OK") {
            println(response.message)
            throw ExceptionExcursion2(response.message)
        } else {
            // The offset moves by the full limit even when fewer tours come back, so successive
            // calls send 0, then 15, then 30.
            offset += limit
            println(response.privateTours)
            tours.addAll(response.privateTours)

            return response.privateTours
        }


    }

    fun getItems(): ArrayList<PrivateBookInfo> {
        return tours
    }


}
