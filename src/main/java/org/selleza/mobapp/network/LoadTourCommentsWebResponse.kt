/*
 * Carries reviews as a list of TourComment, with a status and a message that may be null.
 */
package org.selleza.mobapp.network

data class LoadTourCommentsWebResponse(
    val reviews: ArrayList<TourComment>,
    val status: String,
    val message: String?
)
