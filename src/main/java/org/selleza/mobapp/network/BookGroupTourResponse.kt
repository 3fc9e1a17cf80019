/*
 * Result of booking a group tour, carrying a payment id alongside status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class BookGroupTourResponse(val payId: Int,
                                 val status : String,
                                   val message : String) : Serializable
