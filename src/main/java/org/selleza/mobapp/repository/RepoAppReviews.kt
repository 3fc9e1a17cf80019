/*
 * Pages app reviews from the server into one list that grows with each call. Each page is
 * appended, the whole list is posted to lvData and returned, and getList reads the same list
 * without a request.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.selleza.mobapp.network.AppReview
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.AppReviewsInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoAppReviews {
    private var lstAppReviews = ArrayList<AppReview>()

    val lvData = MutableLiveData<List<AppReview>>()

    suspend fun downloadList(limit: Int, offset: Int): List<AppReview> {

        val api = RetrofitConn.getAPI()
        // Session validation completes before the request
        withContext(Dispatchers.Main) {
            SessionMng.validateSession()
        }
        // The caller's limit and offset go into the request unchanged, since nothing here moves
        // the offset forward.
        val strJSONInput = AppReviewsInput(1, limit, offset).toJSON()
        val output = api.loadAppReviews(strJSONInput)
        // Pages add up, so two pages of 10 give a list of 20.
        lstAppReviews.addAll(output.reviews)
        lvData.value = lstAppReviews
        return lstAppReviews
    }

    fun getList(): List<AppReview> = lstAppReviews
}
