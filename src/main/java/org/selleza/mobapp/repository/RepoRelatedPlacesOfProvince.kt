/*
 * Fetches places related to a given place, province and category, and appends them to one list
 * that lvData also publishes to observers.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.RelatedPlacesInProvinceInput

class RepoRelatedPlacesOfProvince{

    private var lstRelatedPlaces = ArrayList<Place>()

    val lvData = MutableLiveData<List<Place>>()


    suspend fun downloadList(placeId: Int, provinceId: Int, fk_cat1: Int): List<Place> {
        val api = RetrofitConn.api
        val strJSON = RelatedPlacesInProvinceInput(placeId, provinceId, fk_cat1 ,15 ).toJSON()

        val response = api.getRelatedAttractionsByCategory(strJSON)

        val items = response.related_places

        lstRelatedPlaces.addAll(items)

        // LiveData's value may only be set on the main thread, so this suspend function must
        // resume there. Observers receive the whole accumulated list, not just this batch.
        lvData.value = lstRelatedPlaces

        return lstRelatedPlaces
    }

    fun getList():List<Place>{
        return lstRelatedPlaces
    }



}
