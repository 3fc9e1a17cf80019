/*
 * Pages through posts from followed accounts. Each download asks the repository for limit posts
 * starting at offset and then moves offset forward. items, liveItems and clearItems read or empty
 * the repository's stored list.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.HomeFeedPost
import org.selleza.mobapp.repository.RepoFollowingsPosts

class VMFollowingsPosts : ViewModel() {
    private var offset = 0
    private var limit = 10

    private val followingsPostsRepo: RepoFollowingsPosts by lazy {
        RepoFollowingsPosts()
    }

    fun resetValues() {
        limit = 10
        offset = 0
    }

    suspend fun downloadPosts(): List<HomeFeedPost> {
        // With limit 10, successive calls request offsets 0, 10 and 20; offset advances even when
        // a page comes back empty.
        return followingsPostsRepo.downloadList(limit, offset).also {
            offset += limit
        }
    }

    val items: List<HomeFeedPost> get() {
        return followingsPostsRepo.getList()
    }

    val liveItems: MutableLiveData<List<HomeFeedPost>> get() {
        return followingsPostsRepo.lvData
    }

    fun clearItems() {
        followingsPostsRepo.lstHomeFeedPosts.clear()
    }
}
