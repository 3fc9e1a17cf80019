/*
 * Wraps one lazily created city repository for a country; downloads go through it, and items and
 * liveItems read its current state.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import org.selleza.mobapp.dataModel.PopularCity
import org.selleza.mobapp.repository.RepoCitiesOfCountry

class VMCitiesOfCountry(countryId: Int) : ViewModel() {

	private val repoCitiesOfCountry by lazy { RepoCitiesOfCountry(countryId) }

	/**
	 * Passes its own countryId argument, not the constructor value the repository was built with.
	 */
	suspend fun downloadCities(countryId: Int): ArrayList<PopularCity> {
		return repoCitiesOfCountry.downloadList(countryId)
	}

	val items: List<PopularCity>
		get() = repoCitiesOfCountry.getList()
	
	val liveItems: MutableLiveData<List<PopularCity>>
		get() = repoCitiesOfCountry.lvData

}
