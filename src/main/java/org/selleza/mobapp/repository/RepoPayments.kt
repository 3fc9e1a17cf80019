/*
 * Loads the signed-in user's payments and appends them to a list held in memory and published via
 * LiveData. downloadList validates the session before reading its id, and getList returns that
 * same accumulated list.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.dataModel.Payment
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.LimitOffsetInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoPayments {
    private var lstPayments: ArrayList<Payment> = ArrayList()
    val lvData = MutableLiveData<List<Payment>>()

    suspend fun downloadList(limit: Int, offset: Int): ArrayList<Payment> {
        var lstPaymentsPortion: ArrayList<Payment>?
        val api = RetrofitConn.getAPI()
        SessionMng.validateSession()
        LimitOffsetInput(limit, offset)

        val response = api.loadUserPayments(SessionMng.getSessionId())
        lstPaymentsPortion = response.payments
        // Nothing is cleared first, so calling again keeps earlier entries, duplicates included.
        lstPayments.addAll(lstPaymentsPortion)
        lvData.value = lstPayments

        return lstPayments
    }

    fun getList(): ArrayList<Payment>{
        return lstPayments
    }

}
