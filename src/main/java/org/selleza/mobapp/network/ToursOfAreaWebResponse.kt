/*
 * Data class bundling a TourOfArea list with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class ToursOfAreaWebResponse(val tours: ArrayList<TourOfArea>, val status: String, val message: String) :
    Serializable
