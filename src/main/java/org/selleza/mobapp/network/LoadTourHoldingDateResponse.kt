/*
 * Holds a single TourHoldingDate with a status and a non-null message, and implements
 * Serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

import org.selleza.mobapp.dataModel.TourHoldingDate

data class LoadTourHoldingDateResponse(
    val date: TourHoldingDate,
    val status: String,
    val message: String
) : Serializable
