/*
 * Serializable entry that joins a Contact, its LatestMsg, an unread message count and a user2 id.
 */
package org.selleza.mobapp.network

import java.io.Serializable

class Conversation (
        val contact: Contact,
        val latestmsg: LatestMsg,
        val unreadMsgCount: Int,
        val user2: Int
): Serializable {}
