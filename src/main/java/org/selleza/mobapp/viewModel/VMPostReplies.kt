/*
 * Pages through one post's replies. postId and limit must be set before downloadReplies runs, and
 * items exposes the list the repository holds.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.Reply
import org.selleza.mobapp.repository.RepoPostReplies

class VMPostReplies() : ViewModel() {
    private var offset = 0
    var postId = -1
    var limit = -1
    private val repoPostsReplies by lazy { RepoPostReplies() }

    fun resetValues(){
        offset = 0
    }

    suspend fun downloadReplies() : List<Reply>  {
        val list = repoPostsReplies.downloadList(postId, limit, offset)
        // Advances even when the page is empty; with limit 10, successive calls request offsets 0,
        // 10 and 20.
        offset += limit
        return list
    }

    val items: ArrayList<Reply> get() = repoPostsReplies.getList()

    /**
     * Empties the repository's list and rewinds offset, so the next download starts again from the
     * first reply.
     */
    fun clearAll(){
        repoPostsReplies.getList().clear()
        resetValues()
    }
}
