/*
 * Wraps one ReservationRecord with status and message strings, and is Serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class GetReservationRecordResponse (val reservationRecord: ReservationRecord,
                                         val status: String, val message: String): Serializable
