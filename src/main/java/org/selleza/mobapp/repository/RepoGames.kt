/*
 * Loads the popular games list and appends it to a private list that is exposed through lvData and
 * getList; clearItems empties it so a repeat download does not duplicate entries.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.network.RetrofitConn

class RepoGames {
    private var lstGames: ArrayList<Place> = arrayListOf()
    val lvData = MutableLiveData<List<Place>>()

    suspend fun downloadList() : List<Place> {
        val services = RetrofitConn.getAPI()
        val popularGames = services.getPopularGamesList()
        lstGames.addAll(popularGames.items)
        // setValue requires the main thread, and observers receive the backing list itself.
        lvData.value = lstGames
        return lstGames
    }

    fun getList():List<Place>{
        return lstGames
    }
    fun clearItems() {lstGames.clear();}
}
