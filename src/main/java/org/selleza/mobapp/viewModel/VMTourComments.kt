/*
 * Pages through a tour's comments by passing tourId, limit and the current offset to
 * RepoTourComments. Items reads the repository's list, and resetValues restarts paging from zero.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.TourComment
import org.selleza.mobapp.repository.RepoTourComments

class VMTourComments(private var tourId: Int,
                     private val limit: Int) : ViewModel() {

    private val repoTourComments by lazy {
        RepoTourComments()
    }

    private var offset: Int = 0

    fun resetValues() {
        offset = 0
        repoTourComments.resetList()
    }

    suspend fun downloadTourComments(): ArrayList<TourComment> {
        val retVal = repoTourComments.downloadList(tourId, limit, offset)
        // Offset moves on only after a non-empty page. With limit 10, two full downloads leave
        // offset at 20, and an empty page keeps it there.
        if (retVal.isNotEmpty())
            offset += limit
        return retVal
    }

    val items: List<TourComment> get() {
        return repoTourComments.getList()
    }

}
