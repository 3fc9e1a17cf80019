/*
 * Holds one reservation's tour, city, date and booking ids plus its passenger list, as a
 * Serializable holder.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.Date

import org.selleza.mobapp.dataModel.PassengerInfo

/**
 * Java serialization of an instance also writes every PassengerInfo in passengers, so that type
 * must be Serializable as well.
 */
class ReservationRecord(

        val tourId : Int,
        val title : String,
        val fk_departureCityId : Int,
        val departureAddr : String,
        val cityId : Int,
        val cityName : String,
        val provinceName : String,
        val toursDatesId : Int,
        val fk_tourId : Int,
        val startDateTime : Date,
        val endDateTime : Date,
        val bookingId : Int,
        val fk_holdingDateId: Int,
        val fk_userDBId : Int,
        val bookingConfirmed  :Int,
        val fk_payId : Int,
        val passengers : ArrayList<PassengerInfo>

) : Serializable {
}
