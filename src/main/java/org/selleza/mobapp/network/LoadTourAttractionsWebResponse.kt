/*
 * Carries attractions as a list of Place, with a status and a message that may be null.
 */
package org.selleza.mobapp.network

import org.selleza.mobapp.dataModel.Place

data class LoadTourAttractionsWebResponse(
    val attractions: ArrayList<Place>,
    val status: String, val message: String?
)
