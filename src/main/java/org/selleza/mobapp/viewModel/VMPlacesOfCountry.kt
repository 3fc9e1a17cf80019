package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.repository.RepoPlacesOfCountry

/**
 * Downloading and fetching the data of the places of a country are managed here.
 * @param countryId Is the id of the country.
 */
class VMPlacesOfCountry(countryId : Int) : ViewModel() {

    //created only when it is needed for the first time
    private val repoPlacesOfCountry : RepoPlacesOfCountry by lazy { RepoPlacesOfCountry(countryId) }

    /**
     * countryId is fixed when the repository is created, but provinceId is passed per call, so one
     * instance serves many provinceId values.
     */
    suspend fun downloadPlaces(provinceId : Int) : ArrayList<Place>{
        return repoPlacesOfCountry.downloadList(provinceId)
    }

    /**
     * Returns the repository's current list without downloading.
     */
    val items : List<Place> get() {
        return repoPlacesOfCountry.getList()
    }

    fun getLiveItems() : MutableLiveData<List<Place>>{
        return repoPlacesOfCountry.lvData
    }
}
