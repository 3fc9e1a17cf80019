/*
 * Gives the nearby-places base class a repository built for IConst.RESTAURANTS, created once on
 * first use and returned by every getRepo call.
 */
package org.selleza.mobapp.viewModel

import org.selleza.mobapp.repository.RepoNearbyPlaces
import org.selleza.mobapp.utils.IConst

class VMNearByRestaurants(placeId: Int, posX: Double, posY: Double) :
    VMNearbyPlaces(placeId, posX, posY) {

    private val repoPlaces: RepoNearbyPlaces by lazy {
        RepoNearbyPlaces(IConst.RESTAURANTS)
    }

    override fun getRepo(): RepoNearbyPlaces {
        return repoPlaces
    }
}
