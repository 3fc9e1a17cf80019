/*
 * Loads the user's notifications through the session-token API and keeps them in one in-memory
 * list exposed via LiveData. downloadList pages older items onto the end, while
 * loadNewNotifications puts freshly fetched items at the front. Both validate the session before
 * reading its id, and both publish and return the whole list.
 */
package org.selleza.mobapp.repository

import androidx.lifecycle.MutableLiveData
import org.selleza.mobapp.network.Notification
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.RefreshNotifsInput
import org.selleza.mobapp.network.inputs.UserNotifsInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoUserNotifications {
    private var lstNotifications: ArrayList<Notification> = ArrayList<Notification>()

    val lvData = MutableLiveData<List<Notification>>()



    suspend fun downloadList(limit: Int, offset: Int, notifType: Int):List<Notification>{
        val dataservice = RetrofitConn.getAPI()
        // This is called before SessionMng.sessionId is read for the request token.
        SessionMng.validateSession()
        val input = UserNotifsInput(
                notifType = notifType, limit = limit, offset = offset
        ).toJSON()
        val unReadNotificationsResponse = dataservice.getUnreadNotifications(
                p = input,
                anrd_tokn = SessionMng.sessionId
        )
        val newItems = unReadNotificationsResponse.notifs

        lstNotifications.addAll(newItems)
        lvData.value = lstNotifications
        return lstNotifications
    }



    suspend fun loadNewNotifications(notifType: Int): List<Notification>{
        val dataservice = RetrofitConn.getAPI()
        SessionMng.validateSession()
        val refreshNotifsInput = RefreshNotifsInput(notifType).toJSON()
        val unReadNotificationsResponse = dataservice.refreshNotifications(
                p = refreshNotifsInput,
                anrd_tokn = SessionMng.sessionId
        )
        val assets = unReadNotificationsResponse.notifs
        // New notifications go first, followed by the previously loaded ones
        val oldNotifs = lstNotifications
        // The response's own list becomes the backing list, and the older items are appended to
        // it. For example, 2 fetched plus 5 held gives 7 items, with the new ones at indexes 0 and
        // 1; duplicates are kept.
        lstNotifications = assets
        lstNotifications.addAll(oldNotifs);
        lvData.value = lstNotifications
        return lstNotifications
    }

    fun getList(): List<Notification> {
        return lstNotifications
    }
}
