/*
 * Holds one tour's holding dates, which a RepoTourHoldingDates fetches and keeps. The repository
 * is created on first use from tourId and tourType. Callers download through it, then read items
 * or observe getLiveItems.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.TourHoldingDate
import org.selleza.mobapp.repository.RepoTourHoldingDates

class VMTourHoldingDates(val tourId: Int,
                         val tourType: Int): ViewModel() {

    private val repoHoldingDates by lazy {
        RepoTourHoldingDates(tourId, tourType)
    }

    suspend fun downloadHoldingDates(): ArrayList<TourHoldingDate> {
        return repoHoldingDates.downloadList()
    }

    val items: List<TourHoldingDate> get() {
        return repoHoldingDates.getList()
    }

    fun getLiveItems(): MutableLiveData<List<TourHoldingDate>> {
        return repoHoldingDates.lvData
    }

}
