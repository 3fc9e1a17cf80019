/*
 * Carries a list of notifications plus status and message as one Serializable reply.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

data class UserNotificationsWebResponse (
    val notifs: ArrayList<Notification>,
    val status: String,
    val message: String): Serializable
