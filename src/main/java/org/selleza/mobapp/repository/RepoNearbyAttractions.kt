/*
 * Fetches places near a point for a place id, both fixed at construction, and keeps them in a list
 * that lvData publishes after each download.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.PlaceWebResponse
import org.selleza.mobapp.network.RetrofitConn
import org.json.JSONObject

class RepoNearbyAttractions (
    val posX: Double,
    val posY: Double,
    val placeId: Int
) {
    private var lstNearbyAttractions: ArrayList<Place> = ArrayList()

     val lvData = MutableLiveData<List<Place>>()

    //No cache based data loading
    suspend fun downloadList(): List<Place> {

            val icreationService: IServices  = RetrofitConn.getAPI()

            // The request body is a JSON object whose keys placeId, posX and posY hold the
            // constructor values.
            val jsonObj = JSONObject()
            jsonObj.put("placeId", placeId)
            jsonObj.put("posX", posX)
            jsonObj.put("posY", posY)
        val nearbyAttractionsResponse: PlaceWebResponse =
                icreationService.getNearbyAttractions(
                    jsonObj.toString()
                )
            // Results are appended, so a second call on the same instance holds each returned
            // place twice. The whole list is posted and returned, and posting must happen on the
            // main thread.
            lstNearbyAttractions.addAll(nearbyAttractionsResponse.items)
        lvData.value = lstNearbyAttractions
        return lstNearbyAttractions
    }

    val list: List<Place>
        get() = lstNearbyAttractions


}
