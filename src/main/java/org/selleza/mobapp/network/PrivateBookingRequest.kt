/*
 * Carries the same booking fields as PrivateBookInfo except datetime and data_id, in a
 * Serializable holder with title as its only var.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.Date

/**
 * Equality is by identity, not field values; pickupX and pickupY default to 0.0.
 */
class PrivateBookingRequest(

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
        var title : String
) : Serializable {
}
