/*
 * Loads the posts shown on one user's profile through a repository, and items reads that
 * repository's list.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.UserProfilePost
import org.selleza.mobapp.repository.RepoProfilePosts
import org.json.JSONException

class VMProfilePosts : ViewModel() {
    var userDBIdToShowProfile = -1

    /**
     * Built on first access with the current userDBIdToShowProfile. Changes made to that field
     * afterwards do not reach the repository.
     */
    private val repoProfilePosts by lazy { RepoProfilePosts(userDBIdToShowProfile) }

    @Throws(ExceptionExcursion2::class, JSONException::class)
    suspend fun downloadPosts(): ArrayList<UserProfilePost>  {
        return repoProfilePosts.downloadList()
    }

    val items: ArrayList<UserProfilePost> get() = repoProfilePosts.getList()

}
