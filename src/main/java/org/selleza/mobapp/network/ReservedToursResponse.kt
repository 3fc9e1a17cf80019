/*
 * Wraps the list of reserved tours with the backend's status and message.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class ReservedToursResponse(
    val reservedTours: ArrayList<ReservedTour>,
    val status: String,
    val message: String
) : Serializable
