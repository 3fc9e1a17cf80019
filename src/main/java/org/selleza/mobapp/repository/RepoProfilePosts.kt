/*
 * Pages through one user's profile posts ten at a time and appends each page to a list that
 * getList returns whole. Calls should not overlap, since each one reads the offset that the
 * previous call advanced.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.UserProfilePost
import org.selleza.mobapp.network.inputs.UserProfilePostsInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoProfilePosts(private val userDBIdToShowProfile: Int) {

    private var offset = 0
    private var lstProfilePosts = ArrayList<UserProfilePost>()
    private val limit = 10


    suspend fun downloadList(): ArrayList<UserProfilePost> {

        val retrofitObject = RetrofitConn.api


        SessionMng.validateSession()



        val strJSON = UserProfilePostsInput(userDBIdToShowProfile,SessionMng.userDBId, limit, offset).toJSON()


        val response = retrofitObject.getUserProfilePosts(strJSON,SessionMng.sessionId)


        // create exception base on error message
        if (response.status != "OK") {
            // This throws before the offset moves, so the next call requests the same failed page
            // again.
            throw ExceptionExcursion2(response.message)
        }


        lstProfilePosts.addAll(response.posts)
        offset += limit

        // Only the new page is returned here; callers that want every post fetched so far use
        // getList.
        return response.posts


    }


    fun getList(): ArrayList<UserProfilePost> {
        return lstProfilePosts
    }


}
