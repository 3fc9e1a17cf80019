/*
 * Pages through one place's posts for a user. Each downloadPosts asks the repository for limit
 * posts at the current offset, and resetValues starts over at offset 0 with the repository list
 * reset.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.Post
import org.selleza.mobapp.repository.RepoPostsOfPlace

class VMPostsOfPlace(private var placeId: Int, private var userDBId :Int, private val limit: Int) : ViewModel() {

    private var offset = 0
    private val repoPostsOfPlace by lazy { RepoPostsOfPlace() }

    fun resetValues(){
        offset = 0
        repoPostsOfPlace.resetList()
    }

    suspend fun downloadPosts(): ArrayList<Post> {
        val list =  repoPostsOfPlace.downloadList(placeId, limit, offset, userDBId)
        // Offset moves only after a non-empty page. With limit 5, a page of posts sets offset to
        // 5, and an empty page leaves it there.
        if(!list.isEmpty())
            offset += limit
        return list
    }

    val items: ArrayList<Post> get() = repoPostsOfPlace.getList()
}
