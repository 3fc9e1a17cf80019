package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.repository.RepoPlacesOfProvince

/**
 * Downloading and fetching the data of the places of a province are managed here.
 * @param provinceId Is the id of the province.
 */
class VMPlacesOfProvince(provinceId : Int) : ViewModel() {

    //created only when it is needed for the first time
    private val repoPlacesOfProvince : RepoPlacesOfProvince by lazy { RepoPlacesOfProvince(provinceId) }

    /**
     * This parameter shadows the constructor provinceId, which the repository received on first
     * use; the call passes the argument instead.
     */
    suspend fun downloadPlaces(provinceId : Int) : ArrayList<Place>{
        return repoPlacesOfProvince.downloadList(provinceId)
    }

    /**
     * Reads the stored list without downloading.
     */
    val items : List<Place> get() {
        return repoPlacesOfProvince.getList()
    }

    fun getLiveItems() : MutableLiveData<List<Place>>{
        return repoPlacesOfProvince.lvData
    }
}
