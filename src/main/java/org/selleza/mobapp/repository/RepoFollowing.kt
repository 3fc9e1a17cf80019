/*
 * Pages through the accounts one user follows, ten per request, storing the offset so successive
 * downloadFollowings calls move forward. Each call returns only its own page, while getItems
 * returns the whole accumulated list.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.FollowersList
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.FollowersListInput
import org.selleza.mobapp.usermanager.SessionMng
import org.json.JSONException

class RepoFollowing(private val userDBId: Int) {

    private var following: ArrayList<FollowersList> = ArrayList()
    private var offset :Int = 0
    private val limit :Int = 10

    @Throws(ExceptionExcursion2::class, JSONException::class)
    suspend fun downloadFollowings (): ArrayList<FollowersList> {

        val response = RetrofitConn.getAPI().getFollowingList(
            FollowersListInput(
                userDBId,
                offset,
                limit
            ).toJSON(),
            SessionMng.sessionId
        )

        print("***")

        if(response.status == "OK"){
            // Advanced only after an "OK" response, so after two successful calls the next request
            // asks for offset 20; an error throws with the server message and keeps the offset.
            offset += limit
            println(response.followings)
            following.addAll(response.followings)
        }else{
            println(response.message)
            throw ExceptionExcursion2(response.message)
        }

        return response.followings

    }

    fun getItems(): ArrayList<FollowersList> {

        return following

    }


}
