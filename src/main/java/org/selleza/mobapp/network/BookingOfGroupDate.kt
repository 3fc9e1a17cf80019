/*
 * One booking on a group date, holding its ids, the booked count and the user's name.
 */
package org.selleza.mobapp.network

import java.io.Serializable

class BookingOfGroupDate(val bookingId : Int
                         , val fk_userDBId : Int
                         , val bookCount : Int
                        , val userName : String) : Serializable
