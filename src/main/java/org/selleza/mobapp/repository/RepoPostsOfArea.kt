/*
 * Downloads one page of an area's posts, with the area given by id and type, using the current
 * session's user and session ids, then appends them to a list that is also pushed to LiveData
 * observers.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.selleza.mobapp.network.MinimalPost
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.AreaPostInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoPostsOfArea(private val areaId: Int, private val areaType: Int, private val limit: Int, private val offset: Int) {

    private var lstPosts = arrayListOf<MinimalPost>()
    val lvData = MutableLiveData<List<MinimalPost>>()

    suspend fun downloadList(): ArrayList<MinimalPost> {
        val services = RetrofitConn.API

        //Validate session
        withContext(Dispatchers.Main) {
            SessionMng.validateSession()

        }

        val resault = services.getPostsOfArea(AreaPostInput(
            SessionMng.userDBId,
            areaId,
            areaType,
            limit,
            offset
        ).toJSON(), SessionMng.sessionId)
        lstPosts.addAll(resault.posts)

        // LiveData's value setter must run on the main thread, so this method must be called from
        // a main-dispatcher coroutine.
        lvData.value = lstPosts

        return lstPosts
    }

    fun getList(): List<MinimalPost> {
        return lstPosts
    }
}
