/*
 * Holds one booked tour, flattening the tour, departure city, dates and booking fields into one
 * Serializable object.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.Date

/**
 * This is a plain class rather than a data class, so equality is by identity.
 */
class ReservedTour(

    val tourId: Int,
    val title: String,
    var fk_departureCityId: Int,
    var departureAddr: String,
    var cityId: Int,
    var cityName: String,
    var provinceName: String,
    var toursDatesId: Int,
    var fk_tourId: Int,
    var startDateTime: Date,
    var endDateTime: Date,
    var bookingId: Int,
    var fk_holdingDateId: Int,
    var fk_userDBId: Int,
    var bookingConfirmed: Int,
    var fk_payId: Int,
    var datetime: Date,
    var data_id: Int

) : Serializable
