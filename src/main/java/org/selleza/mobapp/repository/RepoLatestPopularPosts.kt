/*
 * Accumulates pages of latest popular posts in one list and publishes that list through lvData
 * after each download, with the caller choosing limit and offset for every page.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.MinimalPost
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.LimitOffsetInput

class RepoLatestPopularPosts {

    private var lstPosts: ArrayList<MinimalPost> = ArrayList()

     val lvData = MutableLiveData<List<MinimalPost>>()

    suspend fun downloadList(
        limit: Int,
        offset: Int
    ): List<MinimalPost> {


            val icreationService: IServices  = RetrofitConn.getAPI()


            val limitOffsetInput = LimitOffsetInput(
                limit,
                offset
            ).toJSON()

            val latestTourResponse =
                icreationService.getLatestPopularPosts(
                    limitOffsetInput
                )

        lstPosts.addAll(latestTourResponse.posts)
        // The whole accumulated list is published and returned, not just the new page;
        // LiveData.value has to be set on the main thread.
        lvData.value = lstPosts
        return lstPosts
    }

    val list: List<MinimalPost>
        get() = lstPosts


    /**
     * Empties the list in place without posting to lvData, so observers get no notice until the
     * next download.
     */
    fun clearItems() {
        lstPosts.clear()
    }



}
