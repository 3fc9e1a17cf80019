package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.repository.RepoPlaces

/**
 * Downloading and fetching the data of the places are managed here.
 */
class VMPlaces : ViewModel() {

    //created only when it is needed for the first time
    private val repoPlaces : RepoPlaces by lazy { RepoPlaces() }

    /**
     * No paging state is kept here; each call goes straight to the repository.
     */
    suspend fun downloadPlaces() : List<Place>{
        return repoPlaces.downloadList()
    }

    fun getItems() : List<Place>{
        return repoPlaces.getList()
    }

    fun getLiveItems() : MutableLiveData<List<Place>>{
        return repoPlaces.getLvData()
    }

    /**
     * Empties the repository list that getItems reads.
     */
    fun clearItems(){
        repoPlaces.clearList()
    }
}
