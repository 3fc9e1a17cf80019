/*
 * Pages through latest popular posts in windows of 15. Each download requests limit posts from
 * offset and then advances offset. The repository's list backs items, liveItems and clearItems.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.MinimalPost
import org.selleza.mobapp.repository.RepoLatestPopularPosts

class VMLatestPopularPosts : ViewModel() {
    private var offset = 0
    private var limit = 15

    private val latestPopularPostsRepo: RepoLatestPopularPosts by lazy {
        RepoLatestPopularPosts()
    }

    fun resetValues() {
        limit = 15
        offset = 0
    }

    suspend fun downloadLatestPosts(): List<MinimalPost> {
        // Successive calls request offsets 0, 15 and 30; call resetValues to start again from 0.
        return latestPopularPostsRepo.downloadList(limit, offset).also {
            offset += limit
        }
    }

    val items: List<MinimalPost> get() {
        return latestPopularPostsRepo.list
    }

    val liveItems: MutableLiveData<List<MinimalPost>> get() {
        return latestPopularPostsRepo.lvData
    }

    fun clearItems() {
        latestPopularPostsRepo.clearItems()
    }
}
