/*
 * Loads conversations page by page with a caller-supplied limit and offset, appending each page to
 * one list shared by lvData and getList.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.network.Conversation
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.LimitOffsetInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoConversations {

    private var lstConversations: ArrayList<Conversation>

    val lvData: MutableLiveData<List<Conversation>>

    init {

        lstConversations = ArrayList()
        lvData = MutableLiveData<List<Conversation>>()

    }

    suspend fun downloadList (
        limit: Int, offset: Int
    ): List<Conversation> {

        val api = RetrofitConn.getAPI()

        // Runs before the request so that sessionId, read below, reflects whatever state
        // validateSession leaves.
        SessionMng.validateSession()

        val items : List<Conversation> =
            api.getConversations(
                LimitOffsetInput(
                    limit, offset
                ).toJSON(),
                SessionMng.sessionId
            ).conversations

        lstConversations.addAll(items)
        // The same list object is assigned each time, so observers receive the whole accumulated
        // list rather than just the new page.
        lvData.value = lstConversations

        return lstConversations

    }


    fun getList(): List<Conversation> {

        return lstConversations

    }


}
