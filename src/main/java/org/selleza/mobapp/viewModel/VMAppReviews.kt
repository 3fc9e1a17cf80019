/*
 * Pages app reviews from RepoAppReviews ten at a time; this ViewModel tracks the next offset,
 * while the repository holds the loaded list and its LiveData.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.AppReview
import org.selleza.mobapp.repository.RepoAppReviews

class VMAppReviews: ViewModel() {

    private var offset: Int = 0
    private var limit: Int = 10

    private val repoAppReviews by lazy {
        RepoAppReviews()
    }


    fun resetValues(){
        limit = 10
        offset = 0
    }


    suspend fun downloadAppReviews(): List<AppReview>{
        val list = repoAppReviews.downloadList(limit, offset)
        // The offset advances only after downloadList returns, so a failed call retries the same
        // page; pages start at 0, 10, 20.
        offset += limit
        return list
    }

    val items: List<AppReview>
        get() {
            return repoAppReviews.getList()
        }


    fun getLiveItems(): MutableLiveData<List<AppReview>> {
        return repoAppReviews.lvData
    }
}
