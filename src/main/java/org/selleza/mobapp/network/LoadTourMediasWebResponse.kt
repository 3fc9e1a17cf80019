/*
 * Carries a list of TourMedia with a status and a message that may be null.
 */
package org.selleza.mobapp.network

import org.selleza.mobapp.dataModel.TourMedia

data class LoadTourMediasWebResponse(
    val medias: ArrayList<TourMedia>,
    val status: String,
    val message: String?
)
