/*
 * Loads posts for one area, identified by areaId and areaType, with caller-supplied limit and
 * offset, and appends them to a list that lvData publishes. Each call adds to earlier results;
 * nothing here clears the list or tracks paging.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.network.MinimalPost
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.HistoryAreaPostInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoHistoryAreaPosts {
    var lstPosts : ArrayList<MinimalPost> = arrayListOf<MinimalPost>()
    val lvData = MutableLiveData<List<MinimalPost>>()

    suspend fun downloadList(limit: Int, offset: Int, areaId: Int, areaType: Int) : List<MinimalPost> {
        // Checked before the session id is read for the request below.
        SessionMng.validateSession()
        val inputObject = HistoryAreaPostInput(areaId, areaType, limit, offset)
        val services = RetrofitConn.getAPI()
        val posts = services.getAreaPosts(inputObject.toJSON(), SessionMng.getSessionId())
        lstPosts.addAll(posts.posts)
        // Needs the main thread for setValue; the list handed to observers and returned is the
        // same mutable instance.
        lvData.value = lstPosts
        return lstPosts
    }
    fun getList(): List<MinimalPost> {
        return lstPosts
    }

}
