/*
 * Exposes a RepoRestaurants, created on first use, to the UI: downloadPlaces fetches through it,
 * items reads its current list, liveItems hands out its lvData for observing, and clearItems
 * empties it.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.repository.RepoRestaurants

class VMRestaurants: ViewModel() {

    private val repoRestaurants by lazy {
        RepoRestaurants()
    }

    suspend fun downloadPlaces(): List<Place> {
        return repoRestaurants.downloadList()
    }

    val items: List<Place> get() {
        return repoRestaurants.getList()
    }

    val liveItems: MutableLiveData<List<Place>> get() {
        return repoRestaurants.lvData
    }

    fun clearItems() {
        repoRestaurants.clearItems()
    }
}
