/*
 * Thin wrapper over one repository that is built lazily from the constructor's area, type, limit
 * and offset. Downloads, the current list and its LiveData all come from that same repository
 * instance.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.MinimalPost
import org.selleza.mobapp.repository.RepoPostsOfArea

class VMPostsOfArea(areaId: Int, areaType : Int, limit: Int, offset :Int) : ViewModel() {
    private val repoPostsOfArea by lazy { RepoPostsOfArea(areaId, areaType, limit, offset) }

    suspend fun downloadPosts(): ArrayList<MinimalPost>  = repoPostsOfArea.downloadList()

    val items: List<MinimalPost> get() = repoPostsOfArea.getList()

    fun getLiveItems(): MutableLiveData<List<MinimalPost>> = repoPostsOfArea.lvData
}
