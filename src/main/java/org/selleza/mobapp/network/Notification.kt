/*
 * Holds one notification record in read-only properties; implementing java.io.Serializable lets
 * whole instances go through Java object streams.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.Date

/**
 * As a plain class, not a data class, equality compares references rather than field values.
 */
class Notification(val ago: Long, val userDBId: Int, val userName: String,
                   val userPhoto: String, val messageId: Int, val senderId: Int,
                   val receiverId: Int, val messageText: String, val seenStatus: Int,
                   val messageDate: Date, val messageType: Int) : Serializable
