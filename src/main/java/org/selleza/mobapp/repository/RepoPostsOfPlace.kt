/*
 * Fetches reviews of a place page by page with the session id and accumulates them in one list
 * that only resetList empties.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.network.Post
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.PostsOfPlaceInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoPostsOfPlace() {
    private var lstPostsOfPlace = arrayListOf<Post>()

    suspend fun downloadList(placeId: Int, limit: Int, offset: Int, userDBId: Int): ArrayList<Post> {
        val services = RetrofitConn.API

        SessionMng.validateSession()

        val resault = services.getPostsOfPlace(PostsOfPlaceInput(placeId, limit, offset, userDBId).toJSON(), SessionMng.sessionId)
        // Because pages are appended, the returned list holds every page since the last reset, and
        // getList hands out that same mutable instance.
        lstPostsOfPlace.addAll(resault.reviews)

        return lstPostsOfPlace
    }

    fun getList(): ArrayList<Post> {
        return lstPostsOfPlace
    }

    fun resetList() {
        lstPostsOfPlace.clear()
    }
}
