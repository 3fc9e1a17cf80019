/*
 * Wraps a RepoSearchHistoryPlaces, created on first use, so that search-history places can be
 * downloaded, read as a list or observed through the repository's lvData.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.repository.RepoSearchHistoryPlaces

class VMSearchHistoryPlaces: ViewModel() {

    private val repoHistoryPlaces by lazy {
        RepoSearchHistoryPlaces()
    }

    suspend fun downloadPlaces(): List<Place> {
        return repoHistoryPlaces.downloadList()
    }

    val items: List<Place> get() {
        return repoHistoryPlaces.getList()
    }

    /**
     * Empties the repository's lstPlaces directly; this call does not post anything to lvData.
     */
    fun clearItems() {
        repoHistoryPlaces.lstPlaces.clear()
    }

    val liveItems: MutableLiveData<List<Place>> get() {
        return repoHistoryPlaces.lvData
    }
}
