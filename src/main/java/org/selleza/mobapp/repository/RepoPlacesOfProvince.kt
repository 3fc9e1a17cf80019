/*
 * Fetches a province's popular attractions through the shared Retrofit API and keeps them in an
 * in-memory list that is also published to LiveData observers.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.ProvinceIdInput

class RepoPlacesOfProvince(private val provinceId: Int) {
    private var lstPlaces = arrayListOf<Place>()
    val lvData = MutableLiveData<List<Place>>()

    suspend fun downloadList(provinceId: Int): ArrayList<Place> {
        val services = RetrofitConn.API

        val resault = services.getPopularAttractionsOfProvince(
            ProvinceIdInput(provinceId).toJSON()
        )

        // Results are appended, so each call adds another batch instead of replacing the list;
        // setting LiveData's value needs the main thread.
        lstPlaces.addAll(resault.items)
        lvData.value = lstPlaces
        return lstPlaces
    }

    fun getList(): List<Place> {
        return lstPlaces
    }
}
