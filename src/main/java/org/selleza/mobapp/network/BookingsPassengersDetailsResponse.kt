/*
 * Combines one group booking, its passenger list and the booking user's contact details with
 * status and message; as a data class, its equals and copy cover all five fields.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import org.selleza.mobapp.dataModel.GroupBookInfo

data class BookingsPassengersDetailsResponse(val booking: GroupBookInfo,
                                             val passengers: ArrayList<TourPassenger>,
                                             val userContactInfo: UserContactInfo,
                                             val status: String,
                                             val message : String) : Serializable
