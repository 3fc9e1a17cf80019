/*
 * Wraps Reply entries with the status and message strings of one response.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

data class PostRepliesWebResponse(
    val replies: ArrayList<Reply>,
    val status: String,
    val message: String) : Serializable
