/*
 * Fetches follow suggestions for the current session through IWebServiceCall and keeps the latest
 * batch for getList.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.dataModel.User
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.IWebServiceCall
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.FollowSugestionsInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoFollowSugestions : IWebServiceCall {

    /**
     * Starts empty, so getList returns an empty list until a download succeeds.
     */
    private var sugestions: ArrayList<User> = ArrayList()

    override suspend fun downloadList(): List<User> {

        val response =
            RetrofitConn.getAPI().getFollowSugestions(
                FollowSugestionsInput().
                toJSON(),
                SessionMng.sessionId
            )

        // Only an "OK" status replaces the stored suggestions; any other status throws with the
        // server's message and leaves the previous batch in place.
        if(response.status == "OK"){

            sugestions = response.suggestions

        }else{
            throw ExceptionExcursion2(response.message)
        }

        return sugestions

    }

    override fun getList(): List<User> {

        return sugestions

    }


}
