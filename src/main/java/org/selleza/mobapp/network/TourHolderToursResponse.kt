/*
 * Data class bundling a TourHolderTours list with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class TourHolderToursResponse(val tours: ArrayList<TourHolderTours>, val status: String, val message: String) :
    Serializable
