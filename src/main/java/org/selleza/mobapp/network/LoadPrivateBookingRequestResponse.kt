/*
 * Holds one PrivateBookingRequest with a status and message; Java serialization also needs
 * PrivateBookingRequest to be Serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class LoadPrivateBookingRequestResponse(
    val bookingRequest: PrivateBookingRequest,
    val status: String,
    val message: String
) : Serializable
