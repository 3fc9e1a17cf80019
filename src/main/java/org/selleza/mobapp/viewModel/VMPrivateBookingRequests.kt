/*
 * Loads private booking requests for userDBId through a repository, and items exposes what that
 * repository holds.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.PrivateBookInfo
import org.selleza.mobapp.repository.RepoPrivateBookingRequest

class VMPrivateBookingRequests : ViewModel() {
    var userDBId = -1
    /**
     * The lazy repository captures userDBId on first use, so userDBId must be set before
     * downloadRequests or items is first called.
     */
    private val repoTours by lazy { RepoPrivateBookingRequest(userDBId) }

    @Throws(ExceptionExcursion2::class)
    suspend fun downloadRequests(): ArrayList<PrivateBookInfo>  = repoTours.downloadRequests()

    val items get() = repoTours.getItems()
}
