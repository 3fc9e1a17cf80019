/*
 * Loads the popular places and keeps them in memory, publishing the accumulated list via LiveData.
 * Each download appends, so clearList is needed before a fresh load.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.network.RetrofitConn

class RepoPlaces  {
    private var lstPlaces: ArrayList<Place> = ArrayList()
    val lvData = MutableLiveData<List<Place>>()

    suspend fun downloadList():List<Place>{
        var lstPlacesLocal: ArrayList<Place>?
        val api = RetrofitConn.getAPI()
        lstPlacesLocal = api.getPopularPlacesList().items
        lstPlaces.addAll(lstPlacesLocal)
        lvData.value = lstPlaces
        return lstPlaces
    }

    fun getList(): List<Place>{
        return lstPlaces
    }
    fun clearList(){
        // lvData is not set here, so observers get no update, though the list object they hold is
        // now empty.
        lstPlaces.clear()
    }
}
