/*
 * Result of booking a private tour: the booking id and the tour holder's database id, with status
 * and message.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class BookPrivateTourResponse(val bookingId: Int,
                                   val tourHolderDBId : Int,
                                   val status : String,
                                   val message : String) : Serializable
