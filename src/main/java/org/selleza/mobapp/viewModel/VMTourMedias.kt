/*
 * Pages a tour's media from RepoTourMedias in blocks of limit items and tracks offset between
 * downloads. getItems and getLiveItems expose the repository's list and its lvData.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.TourMedia
import org.selleza.mobapp.repository.RepoTourMedias

class VMTourMedias(private var tourId: Int,
                   private var pagerOffset: Int): ViewModel() {

    private var offset: Int = 0
    private var limit = 15
    private val repoTourMedia by lazy {
        RepoTourMedias()
    }

    fun resetValues() {
        limit = 15
        offset = 0
    }

    suspend fun downloadTourMedias(): List<TourMedia> {

        // With a pagerOffset of -1, offset runs 0, 15, 30 across calls. Any other value becomes
        // the offset for the request.
        if (pagerOffset != -1)
            offset = pagerOffset

        val retVal = repoTourMedia.downloadList(tourId, limit, offset)
        offset += limit
        return retVal
    }

    fun getItems(): List<TourMedia> {
        return repoTourMedia.getList()
    }

    fun getLiveItems(): MutableLiveData<List<TourMedia>> {
        return repoTourMedia.lvData
    }
}
