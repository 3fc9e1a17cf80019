/*
 * Pages through payments from RepoPayments, while items and getLiveItems read that repository's
 * own list and LiveData.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.Payment
import org.selleza.mobapp.repository.RepoPayments

class VMPayments : ViewModel() {

    private var offset: Int = 0
    private var limit: Int = 15

    private val repoPayments : RepoPayments by lazy { RepoPayments() }

    fun resetValues() {
        limit = 15
        offset = 0
    }

    suspend fun downloadPayments() : ArrayList<Payment>{
        val items = repoPayments.downloadList(limit, offset)
        // Offset advances only after the download returns, so a thrown error leaves it unchanged;
        // with limit 15, pages start at 0, 15, 30 until resetValues.
        offset += limit
        return items
    }

    val items : ArrayList<Payment> get() {
        return repoPayments.getList()
    }

    fun getLiveItems() : MutableLiveData<List<Payment>>{
        return repoPayments.lvData
    }

}
