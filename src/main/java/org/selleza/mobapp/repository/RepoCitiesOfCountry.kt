/*
 * Gets the popular cities of a country in one request. The result is added to a list that lvData
 * publishes and getList returns.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.PopularCity
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.CountryIdInput

class RepoCitiesOfCountry(countryId: Int) {
    private var lstCities = ArrayList<PopularCity>()

    val lvData = MutableLiveData<List<PopularCity>>()

    /**
     * The countryId given here goes into the request, and each call adds its result to whatever
     * the list already holds.
     */
    suspend fun downloadList(countryId: Int): ArrayList<PopularCity> {

        val api = RetrofitConn.getAPI()
        val strJSONInput = CountryIdInput(countryId).toJSON()
        val output = api.getPopularCitiesOfCountry(strJSONInput)
        lstCities.addAll(output.items)
        lvData.value = lstCities
        return lstCities
    }

    fun getList(): List<PopularCity> = lstCities
}
