package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.selleza.mobapp.network.GiftOrder
import org.selleza.mobapp.repository.RepoBoughtGifts
import org.selleza.mobapp.usermanager.SessionMng

class VMBoughtGifts: ViewModel() {
    private var offset: Int = 0
    private var limit: Int = 15

    private val repoGiftOrders by lazy {
        RepoBoughtGifts()
    }


    fun resetValues(){
        limit = 15
        offset = 0
    }


    /**
     * The session check runs on Main and is awaited before the page download below. Successive
     * calls start at offsets 0, 15, 30, until resetValues.
     */
    suspend fun downloadGiftOrders(): List<GiftOrder>{
        withContext(Dispatchers.Main) {
            SessionMng.validateSession()
        }


        val list = repoGiftOrders.downloadList(limit, offset)
        offset += limit
        return list
    }

    val items: List<GiftOrder>
        get() {
            return repoGiftOrders.getList()
        }


    fun getLiveItems(): MutableLiveData<List<GiftOrder>> {
        return repoGiftOrders.lvData
    }

}
