/*
 * Wraps a following-list repository for one user and passes downloads and reads of the cached list
 * straight to it; set userDBId before the first call.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.FollowersList
import org.selleza.mobapp.repository.RepoFollowing
import org.json.JSONException

class VMFollowing : ViewModel() {
    /**
     * Stays -1 until set, and the repository receives only the value present when it is first
     * used.
     */
    var userDBId: Int = -1
    private val repoFollowing: RepoFollowing by lazy {
        RepoFollowing(userDBId)
    }

    @Throws(ExceptionExcursion2::class, JSONException::class)
    suspend fun downloadFollowings(): ArrayList<FollowersList> {
        return repoFollowing.downloadFollowings()
    }

    fun getItems(): ArrayList<FollowersList> {
        return repoFollowing.getItems()
    }
}
