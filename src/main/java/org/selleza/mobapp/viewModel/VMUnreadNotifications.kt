/*
 * Pages through app reviews from RepoAppReviews, ten at a time, and exposes the repository's list
 * and live data. downloadAppReviews asks for the page at the current offset and then advances it.
 * resetValues goes back to the first page.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.AppReview
import org.selleza.mobapp.repository.RepoAppReviews

class VMUnreadNotifications : ViewModel()
{
    // ---------------------------------------
    private val repoAppReviews:RepoAppReviews by kotlin.lazy {RepoAppReviews()}
    // ----------------------------------------
    private var limit   : Int = 10
    private var offset  : Int = 0
    // ----------------------------------------

    fun getLiveItems() : MutableLiveData<List<AppReview>>
    {
        return repoAppReviews.lvData
    }

    fun getItems():List<AppReview>
    {
        return repoAppReviews.getList()
    }

    // ----------------------------------------

    fun resetValues()
    {
        limit   = 10
        offset  = 0
    }

    // ----------------------------------------

    suspend fun downloadAppReviews():List<AppReview>
    {
        val list = repoAppReviews.downloadList( limit = limit,offset = offset, )
        // The offset moves only after downloadList returns, so a throwing call asks for the same
        // page again next time. Otherwise successive calls start at 0, 10 and 20.
        offset += limit
        return list
    }
}
