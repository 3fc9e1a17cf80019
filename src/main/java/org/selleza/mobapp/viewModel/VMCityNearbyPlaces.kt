/*
 * Exposes places near a city through one repository built lazily from cityId and distance;
 * downloadPlaces fetches, and items and liveItems read the repository's state.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.repository.RepoCityNearbyPlaces

class VMCityNearbyPlaces(val cityId: Int, val distance: Int) : ViewModel() {

	private val repoPlaces by lazy { RepoCityNearbyPlaces(cityId, distance) }

	suspend fun downloadPlaces(): ArrayList<Place> {
		return repoPlaces.downloadList()
	}

	val items: List<Place>
		get() = repoPlaces.getList()
	
	val liveItems: MutableLiveData<List<Place>>
		get() = repoPlaces.lvData

}
