/*
 * Serves chat messages for the userId given at construction: loadChats hands that id to
 * RepoChatMessages, and items, clearItems and the LiveData all act on the repository's message
 * state.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.NotifMessage
import org.selleza.mobapp.repository.RepoChatMessages

class VMChatMessages(private val userId: Int) : ViewModel(){

    private var offset: Int = 0
    private var limit: Int = 5

    private val repoChatMessages by lazy{
        RepoChatMessages()
    }

    fun resetValues(){
        limit = 5
        offset = 0
    }


    suspend fun loadChats(): ArrayList<NotifMessage>{
        return repoChatMessages.loadChats(userId)
    }


    val items: List<NotifMessage>
        get() {
            return repoChatMessages.getList()
        }

    fun clearItems(){
        // Empties the repository's own lstChatMessages in place rather than replacing it, so the
        // list object itself is kept.
        repoChatMessages.lstChatMessages.clear()
    }


    fun getLiveItems(): MutableLiveData<List<NotifMessage>> {
        return repoChatMessages.lvData
    }
}
