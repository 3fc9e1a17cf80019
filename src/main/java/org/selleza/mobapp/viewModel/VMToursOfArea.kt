/*
 * Pages through the tours of one area from RepoToursOfArea and returns the repository's own list
 * and live data. Callers set areaId and areaType, then call downloadTours once per page.
 * resetValues rewinds paging but leaves the area as it was set.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.TourOfArea
import org.selleza.mobapp.repository.RepoToursOfArea

class VMToursOfArea : ViewModel()
{
    private val repoTours : RepoToursOfArea by kotlin.lazy {RepoToursOfArea()}

    private var limit      : Int = 20
    private var offset     : Int = 0
    /**
     * Both area values start at -1 and reach downloadList unchanged until a caller sets them.
     */
    var areaId             : Int = -1
    var areaType           : Int = -1

    ///---------------------------------------

    fun getLiveItems() : MutableLiveData<List<TourOfArea>>
    {
        return repoTours.lvData
    }

    val items:List<TourOfArea> get() { return repoTours.getList()}

    ///---------------------------------------

    fun resetValues()
    {
        limit      = 20
        offset     = 0
    }

    ///---------------------------------------

    suspend fun downloadTours():ArrayList<TourOfArea>
    {
        val list = repoTours.downloadList(   limit = limit, offset = offset, areaId = areaId, areaType = areaType)
        offset += limit
        return list
    }

}
