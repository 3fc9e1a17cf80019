package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.TourHolderTours
import org.selleza.mobapp.repository.RepoTourHolderTours

class VMTourHolderTours: ViewModel() {

    /**
     * Set this before the first download or items read. The lazy repository captures its value
     * then and ignores later changes.
     */
    var userDBId = -1
    private val repoTours by lazy {
        RepoTourHolderTours(userDBId)
    }

    @Throws(ExceptionExcursion2::class)
    suspend fun downloadTours(): ArrayList<TourHolderTours> {
        return repoTours.downloadTours()
    }

    val items: ArrayList<TourHolderTours> get() {
        return repoTours.getItems()
    }
}
