/*
 * Loads replies to a post page by page, validating the session before each request and
 * accumulating every returned page into one list that getList exposes.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.network.Reply
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.PostRepliesInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoPostReplies {
    private var lstPostReplies = arrayListOf<Reply>()

    suspend fun downloadList(
        postId: Int,
        limit: Int,
        offset: Int
    ): List<Reply> {
        val services = RetrofitConn.API
        SessionMng.validateSession()
        val resault = services.loadPostReplies(
            PostRepliesInput(postId, limit, offset).toJSON()
        )
        // The returned list is the accumulated field itself, holding all pages fetched so far, not
        // just this page.
        lstPostReplies.addAll(resault.replies)
        return lstPostReplies

    }

    fun getList(): ArrayList<Reply> {
        return lstPostReplies
    }
}
