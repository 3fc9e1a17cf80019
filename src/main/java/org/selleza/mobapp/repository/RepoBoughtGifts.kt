/*
 * Loads the user's gift orders a page at a time. Each request carries the current session id, and
 * each page is added to a growing list that lvData publishes, the call returns and getList reads.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.network.GiftOrder
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.LimitOffsetInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoBoughtGifts {
    private var lstBoughtGifts = ArrayList<GiftOrder>()

    val lvData = MutableLiveData<List<GiftOrder>>()

    suspend fun downloadList(limit: Int, offset: Int): List<GiftOrder> {

        val services = RetrofitConn.getAPI()
        // The session is checked before its id is read for the request.
        SessionMng.validateSession()
        val strJSON = LimitOffsetInput(limit, offset).toJSON()
        val output = services.loadUserGiftOrders(strJSON, SessionMng.getSessionId())

        // The new page goes after the earlier ones, and the caller's offset picks the next page.
        lstBoughtGifts.addAll(output.gifts)
        lvData.value = lstBoughtGifts
        return lstBoughtGifts
    }

    fun getList(): List<GiftOrder> = lstBoughtGifts
}
