/*
 * Serializable wrapper that pairs an ArrayList of Conversation entries with status and message
 * strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

data class ConversationsWebResponse (
        val conversations: ArrayList<Conversation>,
        val status: String,
        val message: String
): Serializable {}
