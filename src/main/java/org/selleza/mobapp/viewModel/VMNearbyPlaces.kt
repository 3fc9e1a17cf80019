/*
 * Holds the shared place-listing logic for nearby-place view models. Subclasses supply a
 * repository through getRepo. Downloads pass the fixed placeId and coordinates to it, and reads
 * return its stored list.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.repository.RepoNearbyPlaces

abstract class VMNearbyPlaces(
    private val placeId: Int,
    private val posX: Double,
    private val posY: Double
) : ViewModel() {
    abstract fun getRepo(): RepoNearbyPlaces

    suspend fun downloadPlaces(): List<Place> {
        return getRepo().downloadList(placeId, posX, posY)
    }

    fun getItems(): List<Place> {
        return getRepo().getList()
    }

    /**
     * JvmName stops this getter from clashing with getItems on the JVM.
     */
    @get:JvmName("itemsValue") val items: List<Place> get() = getItems()

    fun getLiveItems(): MutableLiveData<List<Place>> {
        return getRepo().lvData
    }
}
