package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.selleza.mobapp.network.NotifMessage
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.ChatMessagesInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoChatMessages {
    private var offset = 0
    private var limit = 5
    var lstChatMessages = ArrayList<NotifMessage>()

    /**
     * Resets paging only; messages already in the list stay.
     */
    fun resetValues() {
        limit = 5
        offset = 0
    }

    val lvData = MutableLiveData<List<NotifMessage>>()

    suspend fun loadChats(userId: Int): ArrayList<NotifMessage> {
        val api = RetrofitConn.getAPI()
        // Session validation completes before the request
        withContext(Dispatchers.Main) {
            SessionMng.validateSession()
        }
        // The next page starts after the messages held, those sent or received here included, so a
        // failed call retries the same page.
        offset = lstChatMessages.size
        val strJSONInput = ChatMessagesInput(userId, limit, offset).toJSON()
        val output = api.loadOlderMessages(strJSONInput, SessionMng.getSessionId())
        // A page asked for twice, or shifted by a message that arrived meanwhile, adds each message once.
        lstChatMessages.addAll(output.messages.filter { m -> lstChatMessages.none { it.messageId == m.messageId } })
        // Main thread only, as LiveData.value is set.
        lvData.value = lstChatMessages
        return lstChatMessages
    }

    fun getList(): List<NotifMessage> {
        return lstChatMessages
    }
}
