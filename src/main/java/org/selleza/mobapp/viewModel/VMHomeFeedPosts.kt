/*
 * Forwards every call to one lazily created home-feed repository: a full download, two refresh
 * variants keyed by a last post id, a single new-post fetch, and the repository's stored list as
 * items.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.HomeFeedPost
import org.selleza.mobapp.repository.RepoHomeFeedPosts

class VMHomeFeedPosts : ViewModel() {
    private val repoHomeFeedPosts: RepoHomeFeedPosts by lazy {
        RepoHomeFeedPosts()
    }

    suspend fun downloadPosts(): ArrayList<HomeFeedPost> {
        return repoHomeFeedPosts.downloadList()
    }

    suspend fun refreshPosts(lastPostId: Int): ArrayList<HomeFeedPost> {
        return repoHomeFeedPosts.refreshPosts(lastPostId)
    }

    suspend fun refreshNoneFollowingPosts(lastPostId: Int): ArrayList<HomeFeedPost> {
        return repoHomeFeedPosts.refreshNoneFollowingPosts(lastPostId)
    }

    /**
     * The nullable result passes through unchanged, so callers must handle a null post.
     */
    suspend fun downloadNewPost(): HomeFeedPost? {
        return repoHomeFeedPosts.downloadNewPost()
    }

    val items: ArrayList<HomeFeedPost> get() {
        return repoHomeFeedPosts.getList()
    }
}
