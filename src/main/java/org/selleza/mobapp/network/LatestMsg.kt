/*
 * Holds one message's date, id and text as a serializable value.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.Date

class LatestMsg(
    val messageDate: Date,
    val messageId: Int,
    val messageText: String
): Serializable
