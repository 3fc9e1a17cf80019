/*
 * Subclasses pick the repository through getRepo; downloadPlaces passes cityId to it, and items
 * and liveItems read its state.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.repository.RepoCityPlaces

abstract class VMCityPlaces(private val cityId: Int) : ViewModel() {

	suspend fun downloadPlaces(): ArrayList<Place> {
		return getRepo().downloadList(cityId)
	}

	val items: List<Place>
		get() = getRepo().getList()
	
	val liveItems: MutableLiveData<List<Place>>
		get() = getRepo().lvData
	
	/**
	 * Called on each access; the subclasses shown return one lazily built instance each time.
	 */
	abstract fun getRepo(): RepoCityPlaces

}
