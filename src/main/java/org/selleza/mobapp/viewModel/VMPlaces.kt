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

    val items : List<Place> get() {
        return repoPlaces.getList()
    }

    val liveItems : MutableLiveData<List<Place>> get() {
        return repoPlaces.lvData
    }

    /**
     * Empties the repository list that items reads.
     */
    fun clearItems(){
        repoPlaces.clearList()
    }
}
