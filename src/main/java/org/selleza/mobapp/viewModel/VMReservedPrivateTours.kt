/*
 * Loads reserved private tours for userDBId through a repository, exposed under the
 * downloadRequests name, and items exposes the repository's items.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.PrivateBookInfo
import org.selleza.mobapp.repository.RepoReservedPrivateTours

class VMReservedPrivateTours : ViewModel() {
    var userDBId = -1
    /**
     * userDBId is read only once, when this lazy repository is first created.
     */
    private val repoTours by lazy { RepoReservedPrivateTours(userDBId) }

    @Throws(ExceptionExcursion2::class)
    suspend fun downloadRequests(): ArrayList<PrivateBookInfo>  = repoTours.downloadRequests()

    val items get() = repoTours.getItems()
}
