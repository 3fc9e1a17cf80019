/*
 * Serializable result with an integer message id, a status and a message that may be null.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class ChatSentResponse (
        val msgId: Int,
        val status: String,
        val message: String?
): Serializable {}
