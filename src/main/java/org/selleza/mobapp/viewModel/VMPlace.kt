/*
 * Loads one place's details through the API and keeps them in p for later reads.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.VPlace
import org.selleza.mobapp.network.RetrofitConn

/**
 * The ViewModel holding the details of a place.
 */
class VMPlace(var placeId: Int) : ViewModel() {

    lateinit var p : VPlace

    suspend fun downloadPlace() : VPlace{
        val api = RetrofitConn.getAPI()
        val getPlace = api.getPlaceDetails(placeId)
        p = getPlace.place

        return p
    }

    /**
     * Throws UninitializedPropertyAccessException if called before downloadPlace has set p.
     */
    fun getPlace() : VPlace{
        return p
    }
}
