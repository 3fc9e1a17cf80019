/*
 * Pages through user notifications from RepoUserNotifications, fifteen at a time and filtered by
 * notifType, and exposes the repository's list and live data. downloadNotifications fetches the
 * next page and advances the offset. refreshNotifications asks the repository for new
 * notifications without touching the paging position. resetValues rewinds paging but keeps
 * notifType.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.Notification
import org.selleza.mobapp.repository.RepoUserNotifications

class VMUserNotifications : ViewModel()
{
    // ---------------------------------------
    private val repoUserNotifications:RepoUserNotifications by kotlin.lazy {RepoUserNotifications()}
    // ----------------------------------------
    private var limit    : Int          = 15
    private var offset   : Int          = 0
    /**
     * notifType starts at -1 and goes unchanged to both repository calls until a caller sets it.
     */
    var notifType = -1
    // ----------------------------------------

    fun getLiveItems() : MutableLiveData<List<Notification>>
    {
        return repoUserNotifications.lvData
    }

    val items:List<Notification> get() { return repoUserNotifications.getList()}

    // ----------------------------------------

    fun resetValues()
    {
        limit    = 15
        offset   = 0
    }

    // ----------------------------------------

    suspend fun downloadNotifications():List<Notification>
    {
        val list = repoUserNotifications.downloadList( limit = limit,offset = offset, notifType = notifType)
        // With limit 15, successive requests start at 0, 15 and 30, however many items each page
        // returned.
        offset += limit
        return list
    }

    // ----------------------------------------

    suspend fun refreshNotifications():List<Notification>
    {
        return repoUserNotifications.loadNewNotifications( notifType = notifType )
    }
}
