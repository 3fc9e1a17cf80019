/*
 * Downloads one post for the session user and keeps it in p, so getPost can return it without
 * another request.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.dataModel.Post
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.PostsDetailInput
import org.selleza.mobapp.usermanager.SessionMng

class VMPost(var postId: Int) : ViewModel() {

    lateinit var p : Post

    suspend fun downloadPost() : Post {
        val response = RetrofitConn.getAPI().getPost(PostsDetailInput(postId, SessionMng.getUserDBId()).toJSON(),
            SessionMng.getSessionId())
        p = response.post
        return p
    }

    /**
     * Only valid after downloadPost has finished once; before that, reading the lateinit p throws.
     */
    fun getPost() = p
}
