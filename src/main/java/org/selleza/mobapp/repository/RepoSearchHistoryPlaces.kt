/*
 * Loads places drawn from the user's search history, appends them to lstPlaces and pushes the full
 * list to lvData.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.usermanager.SessionMng

class RepoSearchHistoryPlaces {

    var lstPlaces: ArrayList<Place> = ArrayList()

    val lvData = MutableLiveData<List<Place>>()


    suspend fun downloadList(): List<Place> {


        // This runs before sessionId is read below, so the request carries the id as it stands
        // after this call.
        SessionMng.validateSession()


        val api = RetrofitConn.api
        val response = api.getPlacesBySearchHistory(SessionMng.sessionId)
        val items = response.items

        lstPlaces.addAll(items)

        lvData.value = lstPlaces

        return lstPlaces

    }

    fun getList(): List<Place> {
        return lstPlaces
    }

}
