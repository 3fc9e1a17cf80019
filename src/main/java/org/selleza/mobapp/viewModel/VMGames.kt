/*
 * Exposes places from a games repository: downloadPlaces fetches them, and items, liveItems and
 * clearItems read or empty the list the repository keeps.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.repository.RepoGames

class VMGames : ViewModel() {
    /**
     * Built on first access, so no repository exists until a member is used.
     */
    private val repoGames: RepoGames by lazy {
        RepoGames()
    }

    suspend fun downloadPlaces(): List<Place> {
        return repoGames.downloadList()
    }

    val items: List<Place> get() {
        return repoGames.getList()
    }

    val liveItems: MutableLiveData<List<Place>> get() {
        return repoGames.lvData
    }

    /**
     * This empties the repository's list that items and liveItems read.
     */
    fun clearItems() {
        repoGames.clearItems()
    }
}
