/*
 * Data class bundling a SearchedTour list with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class TourSearchResultWebResponse(val tours: ArrayList<SearchedTour>, val status: String, val message: String) :
    Serializable
