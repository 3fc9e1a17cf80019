/*
 * Fetches tours for an area one page at a time from the network API and keeps adding them to an
 * in-memory list, which it publishes through LiveData.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourOfArea
import org.selleza.mobapp.network.inputs.AreaIdLimitOffsetInput
import org.selleza.mobapp.utils.IConst

class RepoToursOfArea {
    private var lstTours: ArrayList<TourOfArea> = ArrayList()

    val lvData = MutableLiveData<List<TourOfArea>>()



    /**
     * Picks the endpoint by areaType and appends the page to lstTours, then returns the whole
     * accumulated list rather than the new page. Any other areaType adds nothing but still
     * republishes the list.
     */
    suspend fun downloadList(limit: Int, offset: Int, areaId:Int, areaType: Int):ArrayList<TourOfArea>{
        val dataservice = RetrofitConn.getAPI()
        val input = AreaIdLimitOffsetInput(limit, offset, areaId)
        // Area types: 4 = country, 3 = province, 2 = city
        val newItems = when (areaType) {
            4 -> {
                dataservice.getCountryTours(input.toJSON()).tours
            }
            3 -> {
                dataservice.getProvinceTours(input.toJSON()).tours
            }
            2 -> {
                dataservice.getCityTours(input.toJSON()).tours
            }
            IConst.ATTRACTION -> {
                dataservice.getPlaceTours(input.toJSON()).tours
            }
            else -> {
                ArrayList()
            }
        }
        lstTours.addAll(newItems)
        // LiveData's setValue must run on the main thread, so callers have to invoke this suspend
        // function from a main-thread coroutine.
        lvData.value = lstTours
        return lstTours
    }

    fun getList(): List<TourOfArea> {
        return lstTours
    }
}
