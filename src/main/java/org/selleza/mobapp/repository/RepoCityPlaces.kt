/*
 * Downloads popular places of a city for one fixed place type and accumulates them in a list that
 * lvData also exposes; the place id is chosen per call.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.PlaceOfCityInput

class RepoCityPlaces(
    private val placeType: Int,
) {

    private var lstCityPlaces: ArrayList<Place>

    val lvData: MutableLiveData<List<Place>>

    init {

        lstCityPlaces = ArrayList()
        lvData = MutableLiveData<List<Place>>()

    }

    suspend fun downloadList (placeId: Int): ArrayList<Place>{

        val items : List<Place> =
            RetrofitConn.getAPI().getPopularPlacesOfCity(PlaceOfCityInput(
                placeId,
                placeType
            ).toJSON()).items

        lstCityPlaces.addAll(items)
        // LiveData's value setter must run on the main thread, so the coroutine calling
        // downloadList has to resume there.
        lvData.value = lstCityPlaces

        return lstCityPlaces

    }


    fun getList(): List<Place>{

        return lstCityPlaces

    }


}
