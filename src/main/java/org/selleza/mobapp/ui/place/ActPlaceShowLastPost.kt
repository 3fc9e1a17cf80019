/*
 * Fetches a place's latest post using the current session id, then adds the first returned post to
 * the list and scrolls it to the top.
 */
package org.selleza.mobapp.ui.place

import androidx.recyclerview.widget.RecyclerView

import org.selleza.mobapp.R
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.PostsDetailInput
import org.selleza.mobapp.usermanager.SessionMng

internal suspend fun ActPlace.showLastPost(inPD: PostsDetailInput) {

    // Exceptions from this request are not caught here and reach the caller.
    val res = RetrofitConn.API.getPostOfPlaceLast(
        inPD.toJSON(),
        SessionMng.getSessionId()
    )
    if (res.reviews.isNotEmpty()) {
        println("***>" + res.reviews[0].postId)
        postsAdapter.addPost(res.reviews[0])
        findViewById<RecyclerView>(R.id.user_posts_rv).scrollToPosition(0)
    }
}
