/*
 * Wraps the bookings for one group date with status and message; equality compares all three
 * fields.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class BookingsOfGroupDateResponse(val bookings: ArrayList<BookingOfGroupDate>,
                                       val status: String,
                                       val message : String) : Serializable
