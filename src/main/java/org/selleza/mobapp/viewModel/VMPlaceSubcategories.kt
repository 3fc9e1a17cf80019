/*
 * Exposes a place's subcategories: downloadSubcats fetches them, while items and getLiveItems read
 * the repository's current list and LiveData without downloading.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.SubCategory
import org.selleza.mobapp.repository.RepoPlaceSubcategories

/**
 * Downloading and fetching the subcategories of a place are managed here.
 */
class VMPlaceSubcategories(private val placeId: Int) : ViewModel() {

    /**
     * Built on first access with the same placeId that downloadSubcats passes again on each call.
     */
    private val repoSubcategories : RepoPlaceSubcategories by lazy { RepoPlaceSubcategories(placeId) }

    suspend fun downloadSubcats() : List<SubCategory>{

        return repoSubcategories.downloadList(placeId)
    }

    val items : List<SubCategory> get() {
        return repoSubcategories.getList()
    }

    fun getLiveItems() : MutableLiveData<List<SubCategory>>{
        return repoSubcategories.lvData
    }
}
