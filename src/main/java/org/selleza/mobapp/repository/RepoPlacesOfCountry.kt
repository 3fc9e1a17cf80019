/*
 * Fetches popular attractions for a country and appends them to an in-memory list, publishing it
 * through LiveData on each call; getList returns that same list.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.CountryIdInput

class RepoPlacesOfCountry(private val countryId: Int) {
    private var lstPlaces: ArrayList<Place> = ArrayList()
    val lvData = MutableLiveData<List<Place>>()

    /**
     * The countryId argument is sent, not the constructor's, and setting lvData.value requires
     * running on the main thread.
     */
    suspend fun downloadList(countryId: Int):ArrayList<Place>{
        var lstPlacesLocal: ArrayList<Place>?
        val api = RetrofitConn.getAPI()
        val inp = CountryIdInput(countryId).toJSON()

        lstPlacesLocal = api.getPopularAttractionsOfCountry(inp).items
        lstPlaces.addAll(lstPlacesLocal)
        lvData.value = lstPlaces

        return lstPlaces
    }

    fun getList(): List<Place>{
        return lstPlaces
    }
}
