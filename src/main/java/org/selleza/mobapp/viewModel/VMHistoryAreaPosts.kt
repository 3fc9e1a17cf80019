/*
 * Loads posts for one area. downloadPosts sends limit, offset, areaId and the constructor's
 * areaType to the repository, whose stored list backs items, liveItems and clearItems.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.MinimalPost
import org.selleza.mobapp.repository.RepoHistoryAreaPosts

class VMHistoryAreaPosts(private val areaType: Int) : ViewModel() {
    private var offset = 0
    private var limit = 10
    /**
     * Stays -1 until set; each download sends its current value.
     */
    var areaId = -1

    private val historyAreaPostsRepo: RepoHistoryAreaPosts by lazy {
        RepoHistoryAreaPosts()
    }

    /**
     * Restores the first window of 10 posts from offset 0.
     */
    fun resetValues() {
        limit = 10
        offset = 0
    }

    suspend fun downloadPosts(): List<MinimalPost> {
        return historyAreaPostsRepo.downloadList(limit, offset, areaId, areaType)
    }

    val items: List<MinimalPost> get() {
        return historyAreaPostsRepo.getList()
    }

    fun clearItems() {
        historyAreaPostsRepo.lstPosts.clear()
    }

    val liveItems: MutableLiveData<List<MinimalPost>> get() {
        return historyAreaPostsRepo.lvData
    }
}
