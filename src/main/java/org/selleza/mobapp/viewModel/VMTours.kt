/*
 * Pages through tours from RepoTours with a limit and offset, while the repository owns the list
 * and live data this view model hands out. Callers set filters, call resetValues to start over,
 * then call downloadTours once per page, in order.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.SearchedTour
import org.selleza.mobapp.repository.RepoTours

class VMTours : ViewModel()
{
    private val repoTours:RepoTours by kotlin.lazy {RepoTours()}

    private var limit      : Int = 20
    private var offset     : Int = 0

    ///---------------------------------------

    val liveItems : MutableLiveData<List<SearchedTour>> get()
    {
        return repoTours.lvData
    }

    val items:ArrayList<SearchedTour> get() { return repoTours.getList()}

    ///---------------------------------------
    /// filters
    var filters : String = ""

    ///---------------------------------------

    fun resetValues()
    {
        limit      = 20
        offset     = 0
        filters = ""
    }

    ///---------------------------------------

    suspend fun downloadTours():ArrayList<SearchedTour>
    {
        val list = repoTours.downloadList(   limit = limit, offset = offset, filters = filters  )
        // The offset moves on by a full limit only after downloadList returns. With limit 20 the
        // requests start at 0, 20 and 40, and a throwing call leaves the offset where it was.
        offset += limit
        return list
    }

}
