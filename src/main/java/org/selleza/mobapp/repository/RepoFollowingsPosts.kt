/*
 * Fetches home feed posts for the session user, one page per call, and appends each page to one
 * growing list that is also published through lvData. The caller passes limit and offset itself;
 * nothing here tracks paging, so clearList must come first when reloading from the start.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.network.HomeFeedPost
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.HomeFeedPostInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoFollowingsPosts {
    var lstHomeFeedPosts : ArrayList<HomeFeedPost> = arrayListOf<HomeFeedPost>()
    val lvData = MutableLiveData<List<HomeFeedPost>>()

    suspend fun downloadList(limit: Int, offset: Int) : List<HomeFeedPost> {
        val services = RetrofitConn.getAPI()
        // Validation runs before the ids are read on the next lines, so the request carries the
        // checked session's values.
        SessionMng.validateSession()
        val inputJson = HomeFeedPostInput(limit, offset, SessionMng.getUserDBId(),
            SessionMng.getUserDBId(), -1, -1, -1, 0, -1).toJSON()
        val posts = services.getHomeFeedPosts(inputJson, SessionMng.getSessionId())
        lstHomeFeedPosts.addAll(posts.posts)
        // MutableLiveData.setValue must run on the main thread, so callers must resume this on it;
        // observers get this same ArrayList, not a copy.
        lvData.value = lstHomeFeedPosts
        return lstHomeFeedPosts
    }
    fun clearList() { lstHomeFeedPosts.clear(); }
    fun getList(): List<HomeFeedPost> { return lstHomeFeedPosts }
}
