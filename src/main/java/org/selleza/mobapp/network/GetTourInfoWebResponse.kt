/*
 * Wraps one TourInfo and a status; unlike the other responses here, message may be null.
 */
package org.selleza.mobapp.network

data class GetTourInfoWebResponse(
        val tour: TourInfo,
        val status: String,
        val message: String?
)
