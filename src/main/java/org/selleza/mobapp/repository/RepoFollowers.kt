/*
 * Pages through one user's followers ten at a time, keeping the offset in the object so that each
 * successful downloadFollowers call fetches the next page. The page just loaded is returned, while
 * getItems returns everything loaded so far.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.FollowersList
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.FollowersListInput
import org.selleza.mobapp.usermanager.SessionMng
import org.json.JSONException

class RepoFollowers(private val userDBId: Int) {

    private var followers: ArrayList<FollowersList> = ArrayList()
    private var offset :Int = 0
    private val limit :Int = 10

    @Throws(ExceptionExcursion2::class, JSONException::class)
    suspend fun downloadFollowers (): ArrayList<FollowersList> {

        val response = RetrofitConn.getAPI().getFollowersList(
            FollowersListInput(
                userDBId,
                offset,
                limit
            ).toJSON(),
            SessionMng.sessionId
        )

        if(response.status == "OK"){
            // The offset moves only on success, e.g. 0 then 10 then 20, so a failed call retries
            // the same page next time.
            offset += limit
            println(response.followers)
            followers.addAll(response.followers)
        }else{
            println(response.message)
            throw ExceptionExcursion2(response.message)
        }

        return response.followers

    }

    fun getItems(): ArrayList<FollowersList> {

        return followers

    }


}
