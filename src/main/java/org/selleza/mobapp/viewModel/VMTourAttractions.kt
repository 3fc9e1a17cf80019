/*
 * Gives the UI a tour's attractions through a RepoTourAttractions built on first use with tourId.
 * Downloads go through that repository, and getItems and getLiveItems return its list and its
 * lvData.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.repository.RepoTourAttractions

class VMTourAttractions(val tourId: Int): ViewModel() {

    private val repoAttractions by lazy {
        RepoTourAttractions(tourId)
    }

    suspend fun downloadAttractions(): List<Place> {
        return repoAttractions.downloadList()
    }

    fun getItems(): List<Place> {
        return repoAttractions.getList()
    }

    fun getLiveItems(): MutableLiveData<List<Place>> {
        return repoAttractions.lvData
    }
}
