/*
 * Serializable wrapper that pairs an ArrayList of NotifMessage items with status and message
 * strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

data class ConversationMessagesWebResponse (
    val messages: ArrayList<NotifMessage>,
    val status: String,
    val message: String
): Serializable {}
