/*
 * Fetches places related to one place within a province and category. The repository takes the ids
 * on each call, and items and getLiveItems read its stored list and LiveData.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.repository.RepoRelatedPlacesOfProvince

class VMRelatedPlacesOfProvince(private val placeId: Int, private val provinceId: Int, private val fk_cat1: Int) : ViewModel() {
    private val repoRelatedPlacesOfProvince by lazy { RepoRelatedPlacesOfProvince() }

    suspend fun downloadPlaces(): List<Place>  = repoRelatedPlacesOfProvince.downloadList(placeId, provinceId, fk_cat1)

    val items: List<Place> get() = repoRelatedPlacesOfProvince.getList()

    fun getLiveItems(): MutableLiveData<List<Place>> = repoRelatedPlacesOfProvince.lvData
}
