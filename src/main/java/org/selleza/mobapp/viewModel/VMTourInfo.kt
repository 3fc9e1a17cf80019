/*
 * Fetches one tour's details straight from the Retrofit API and keeps the result in tour for later
 * reads.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourInfo
import org.selleza.mobapp.network.inputs.TourIdInput

class VMTourInfo(var tourId: Int): ViewModel() {

    lateinit var tour: TourInfo

    suspend fun downloadTour(): TourInfo {
        val api = RetrofitConn.Factory.getAPI()
        val param = TourIdInput(tourId).toJSON()
        tour = api.getTourInfo(param).tour
        return tour
    }

    /**
     * Throws UninitializedPropertyAccessException if called before downloadTour has completed
     * once.
     */
    fun getTourInfo(): TourInfo {
        return tour
    }

}
