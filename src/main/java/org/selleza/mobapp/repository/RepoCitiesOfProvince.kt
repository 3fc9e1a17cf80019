/*
 * Gets the popular cities of a province in one request. The result is added to a list that lvData
 * publishes and getList returns.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.PopularCity
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.ProvinceIdInput

class RepoCitiesOfProvince(provinceId: Int) {
    private var lstCities = ArrayList<PopularCity>()

    val lvData = MutableLiveData<List<PopularCity>>()

    /**
     * The provinceId given here goes into the request, and each call adds its result after the
     * cities already in the list.
     */
    suspend fun downloadList(provinceId: Int): ArrayList<PopularCity> {

        val api = RetrofitConn.getAPI()
        val strJSONInput = ProvinceIdInput(provinceId)
            .toJSON()
        val output = api.getPopularCitiesOfProvince(strJSONInput)
        lstCities.addAll(output.items)
        lvData.value = lstCities
        return lstCities
    }

    fun getList(): List<PopularCity> = lstCities
}
