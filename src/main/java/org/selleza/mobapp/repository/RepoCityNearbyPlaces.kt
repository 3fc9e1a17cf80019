/*
 * Downloads places near one city within a given distance, appends them to a list held for the
 * object's lifetime and publishes that list through LiveData.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.CityNearbyPlacesInput

class RepoCityNearbyPlaces(
    val cityId: Int,
    val distance: Int,
) {

    private var lstNearbyAttractions: ArrayList<Place>

    val lvData: MutableLiveData<List<Place>>

    init {

        lstNearbyAttractions = ArrayList()
        lvData = MutableLiveData<List<Place>>()

    }

    suspend fun downloadList (): ArrayList<Place>{

        val items : List<Place> =
            RetrofitConn.getAPI().getNearbyPlacesOfCity(CityNearbyPlacesInput(cityId, distance)
                .toJSON()).items

        // Results are appended, never replaced, so a repeated call with the same inputs duplicates
        // entries.
        lstNearbyAttractions.addAll(items)
        lvData.value = lstNearbyAttractions

        return lstNearbyAttractions

    }


    fun getList(): List<Place>{

        return lstNearbyAttractions

    }


}
