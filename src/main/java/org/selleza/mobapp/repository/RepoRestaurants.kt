/*
 * Loads popular restaurants in one request and appends them to a list that is exposed both
 * directly and through lvData.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.network.RetrofitConn

class RepoRestaurants {

    private var lstRestaurants = ArrayList<Place>()

    val lvData = MutableLiveData<List<Place>>()


    suspend fun downloadList(): List<Place> {
        val api = RetrofitConn.api
        val response = api.getPopularRestaurantsList()
        val items = response.items

        lstRestaurants.addAll(items)

        lvData.value = lstRestaurants

        return lstRestaurants
    }

    fun getList():List<Place>{
        return lstRestaurants
    }

    /**
     * Without this, a repeated downloadList adds a second batch on top of the first.
     */
    fun clearItems(){
        lstRestaurants.clear()
    }

}
