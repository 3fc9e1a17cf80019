/*
 * Wraps one lazily created city repository for a province; downloadCities fetches through it, and
 * items and liveItems read its current state.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import org.selleza.mobapp.dataModel.PopularCity
import org.selleza.mobapp.repository.RepoCitiesOfProvince

class VMCitiesOfProvince(provinceId: Int) : ViewModel() {

	private val repoCitiesOfProvince by lazy { RepoCitiesOfProvince(provinceId) }

	/**
	 * Forwards the argument provinceId, which may differ from the constructor value given to the
	 * repository.
	 */
	suspend fun downloadCities(provinceId: Int): ArrayList<PopularCity> {
		return repoCitiesOfProvince.downloadList(provinceId)
	}

	val items: List<PopularCity>
		get() = repoCitiesOfProvince.getList()
	
	val liveItems: MutableLiveData<List<PopularCity>>
		get() = repoCitiesOfProvince.lvData

}
