/*
 * Pages gift orders from RepoBoughtGifts fifteen at a time; this ViewModel tracks the offset, and
 * the repository keeps the loaded list, which items and the LiveData expose.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.GiftOrder
import org.selleza.mobapp.repository.RepoBoughtGifts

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
     * The repository checks the session before the page download. Successive calls start at
     * offsets 0, 15, 30, until resetValues.
     */
    suspend fun downloadGiftOrders(): List<GiftOrder>{
        val list = repoGiftOrders.downloadList(limit, offset)
        // Advancing after the call means a download that throws leaves the offset on the page that
        // failed, so the next call asks for it again.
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
