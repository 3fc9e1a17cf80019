/*
 * Fetches places near a given place and position, keeping them in an accumulating list that is
 * also published through LiveData. The constructor's placeType picks which API call downloadList
 * makes, and each call appends, so getList and observers see every batch loaded so far.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.NearbyPlaceInput
import org.selleza.mobapp.utils.IConst

class RepoNearbyPlaces(private val placeType: Int) {
    private var lstNearbyPlaces: ArrayList<Place> = ArrayList()
    val lvData = MutableLiveData<List<Place>>()

    suspend fun downloadList(placeId: Int, posX: Double, posY: Double):List<Place>{
        var lstPlaces: ArrayList<Place>?
        val api = RetrofitConn.getAPI()
        val inp = NearbyPlaceInput(placeId, posX, posY).toJSON()
        // Any placeType other than the three matched constants falls through to the games request.
        if(placeType == IConst.ATTRACTION){
            lstPlaces = api.getNearbyAttractions(inp).items
        } else if ( placeType == IConst.RESTAURANTS) {
            lstPlaces = api.getNearbyRestaurants(inp).items
        } else if ( placeType == IConst.HOTEL) {
            lstPlaces = api.getNearbyHotels(inp).items
        } else {
            lstPlaces = api.getNearbyGames(inp).items
        }
        lstNearbyPlaces.addAll(lstPlaces)
        // Setting value must happen on the main thread, and the same list object is published, so
        // later appends change what observers already hold.
        lvData.value = lstNearbyPlaces
        return lstNearbyPlaces
    }

    fun getList(): List<Place>{
        return lstNearbyPlaces
    }
}
