/*
 * Carries a list of TourHoldingDate with a status and a nullable message; unlike the single-date
 * response, it is not Serializable.
 */
package org.selleza.mobapp.network

import org.selleza.mobapp.dataModel.TourHoldingDate

data class LoadTourHoldingDateWebResponse(
    val holdingDates: ArrayList<TourHoldingDate>,
    val status: String,
    val message: String?
)
