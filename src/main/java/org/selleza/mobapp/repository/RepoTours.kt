/*
 * Searches active tours page by page. Each call sends a limit/offset request together with a
 * filter string. It sorts the page it receives by start time, then appends that page to a running
 * list, which is also pushed to LiveData. Because sorting is done per page, the full list is
 * ordered within each page but not necessarily across page boundaries.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData

import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.SearchedTour
import org.selleza.mobapp.network.inputs.LimitOffsetInput

class RepoTours () {
    private val lstTours = ArrayList<SearchedTour>()

    val lvData = MutableLiveData<List<SearchedTour>>()

    /**
     * Returns the full accumulated list, not just this page; filters is passed through unchanged.
     */
    suspend fun downloadList(limit: Int, offset: Int, filters: String) : ArrayList<SearchedTour> {
        val api = RetrofitConn.getAPI()
        val myRequest1 = LimitOffsetInput(
            limit,
            offset)
        println("***${filters}")
        println("***" + myRequest1.toJSON())
        val myResponse1 = api.getActiveTours(
            filters,
            myRequest1.toJSON()
        )
        val lstDownloadedTours = myResponse1.tours
        // An empty or one-element page is already in order. sortBy rearranges the response's own
        // list in place and keeps ties in their received order.
        if (lstDownloadedTours.size > 1)
            lstDownloadedTours.sortBy {
                it.startDateTime
            }
        lstTours.addAll(lstDownloadedTours)
        // setValue requires the main thread, so the caller must be a coroutine on that thread.
        lvData.value = lstTours

        return lstTours
    }

    fun getList() : ArrayList<SearchedTour> {
        return lstTours

    }
}
