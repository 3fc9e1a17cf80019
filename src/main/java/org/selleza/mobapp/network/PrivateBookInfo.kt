/*
 * Bundles the fields of one private booking into a Serializable holder whose only mutable field is
 * title.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.Date

/**
 * A plain class, not a data class, so equality is by identity; pickupX and pickupY fall back to
 * 0.0 when omitted.
 */
class PrivateBookInfo(

        val bookInfoId : Int,
        val fk_userDBId : Int,
        val fk_tourId : Int,
        val requestDateTime : Date,
        val confirmedDateTime : Date,
        val acceptanceState : Int,
        val fk_payId : Int,
        val bookingConfirmed : Int,
        val pickupHotelName : String,
        val communicationTel : String,
        val pickupAddress : String,
        val pickupX : Double = 0.0,
        val pickupY : Double = 0.0,
        val extraDesc : String,
        val passengersCount : Int,
        val price : Double,
        val discount : Double,
        val datetime : Date,
        val data_id : Int,
        var title : String
) : Serializable {
}
