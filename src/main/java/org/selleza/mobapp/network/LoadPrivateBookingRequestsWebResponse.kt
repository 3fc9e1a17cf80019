/*
 * Wraps a list of PrivateBookInfo with a status and message, and implements Serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class LoadPrivateBookingRequestsWebResponse(
    val privateTours: ArrayList<PrivateBookInfo>,
    val status: String,
    val message: String) : Serializable
