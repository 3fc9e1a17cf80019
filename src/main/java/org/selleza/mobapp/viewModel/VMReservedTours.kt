/*
 * Loads reserved tours for userDBId through a repository, and items reads the repository's stored
 * items.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.ReservedTour
import org.selleza.mobapp.repository.RepoReservedTours

class VMReservedTours : ViewModel() {
    var userDBId = 1
    /**
     * Captures userDBId at first access, so it must be set before then; otherwise the default of 1
     * is used.
     */
    private val repoTours by lazy { RepoReservedTours(userDBId) }

    @Throws(ExceptionExcursion2::class)
    suspend fun downloadTours(): ArrayList<ReservedTour> = repoTours.downloadTours()

    val items get() = repoTours.getItems()
}
