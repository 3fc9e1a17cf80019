/*
 * Reads replies that carry only a status and a message.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class StatusOnlyWebResponse(
    val status: String,
    val message: String
) : Serializable
