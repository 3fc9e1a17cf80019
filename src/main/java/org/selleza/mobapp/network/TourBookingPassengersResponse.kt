/*
 * Data class bundling a TourPassenger list with status and message strings, so equality compares
 * all three.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class TourBookingPassengersResponse(val passengers: ArrayList<TourPassenger>,
                                         val status: String,
                                         val message: String) :
    Serializable
