/*
 * Fetches the subcategories of a place and appends them to an in-memory list that is republished
 * through LiveData after each download.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.SubCategory

class RepoPlaceSubcategories(private val placeId: Int) {
    private var lstSubcats: ArrayList<SubCategory> = ArrayList()
    val lvData = MutableLiveData<List<SubCategory>>()

    /**
     * The placeId argument is sent, not the constructor's, and calling twice for one place lists
     * its subcategories twice.
     */
    suspend fun downloadList(placeId: Int):List<SubCategory>{
        var lstPlaces: ArrayList<SubCategory>?
        val api = RetrofitConn.getAPI()
        lstPlaces =  api.getSubcatsOfPlace(placeId).subcategories
        lstSubcats.addAll(lstPlaces)
        lvData.value = lstSubcats
        return lstSubcats
    }

    fun getList(): List<SubCategory>{
        return lstSubcats
    }
}
