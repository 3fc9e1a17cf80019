/*
 * Pages through gifts with an offset that this class advances itself, appending every page to one
 * list exposed through lvData and getList.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Gift
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.LimitOffsetInput

class RepoGifts {
    private var limit: Int = 0
    private var offset: Int = 0
    private var lstGifts: ArrayList<Gift> = arrayListOf()
    val lvData = MutableLiveData<List<Gift>>()

    /**
     * Only the paging counters go back to zero; lstGifts keeps its items.
     */
    fun resetValues(){
        limit = 0
        offset = 0
    }
    suspend fun downloadList() : List<Gift> {
        val services = RetrofitConn.getAPI()
        val inputJson = LimitOffsetInput(limit, offset).toJSON()
        val loadedGifts = services.loadGifts(inputJson).gifts
        lstGifts.addAll(loadedGifts)
        // Offset grows by the count actually received, e.g. 0 then 15 after a 15-item page, so the
        // next call asks for what follows.
        offset += loadedGifts.size
        lvData.value = lstGifts
        return lstGifts
    }

    fun getList():List<Gift>{
        return lstGifts
    }
}
