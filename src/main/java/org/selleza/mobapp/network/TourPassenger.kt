/*
 * Passenger row linked to a booking through fk_bookingId, while its name and document fields stay
 * reassignable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

class TourPassenger(val passengerId: Int, val fk_bookingId: Int, var fullName: String, var documentType: Int,
                    var documentId: String) :
    Serializable
