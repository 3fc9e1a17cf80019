/*
 * Passes gift downloads to a gift repository and exposes its stored list both as a plain list and
 * as LiveData for observers.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.Gift
import org.selleza.mobapp.repository.RepoGifts

class VMGifts : ViewModel() {
    private val repoGifts: RepoGifts by lazy {
        RepoGifts()
    }

    suspend fun loadGifts(): List<Gift> {
        return repoGifts.downloadList()
    }

    val items: List<Gift> get() {
        return repoGifts.getList()
    }

    fun getLiveItems(): MutableLiveData<List<Gift>> {
        return repoGifts.lvData
    }
}
