/*
 * Supplies VMCityPlaces with a repository built lazily for IConst.ATTRACTION, so downloads and
 * lists use that kind.
 */
package org.selleza.mobapp.viewModel

import org.selleza.mobapp.repository.RepoCityPlaces
import org.selleza.mobapp.utils.IConst

class VMCityAttractions(cityId: Int) : VMCityPlaces(cityId) {

	private val repoPlaces by lazy { RepoCityPlaces(IConst.ATTRACTION) }

	override fun getRepo(): RepoCityPlaces {
		return repoPlaces
	}

}
