/*
 * Describes one tour search hit: ranks and capacity, one dated run with its price and
 * reservations, holder details and attractions.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

/**
 * Defaults such as -1 ids apply only through the Kotlin constructor. PlaceIdName items must be
 * Serializable too.
 */
class SearchedTour(
    val tourId: Int,
    val title: String,
    val fk_tourHolderDBId: Int,
    val fk_departureCityId: Int,
    val tourCapacity: Int,
    val tourType: Int,
    val adminRank: Int,
    val avgRank: Double,
    val days: Int,
    var toursDatesId: Int = -1,
    var fk_tourId: Int = -1,
    var startDateTime: Date,
    var endDateTime: Date,
    var price: Double = 0.0,
    var discount: Double = 0.0,
    var reservedCount: Int = 0,
    val cityName: String,
    val tourMedia: String,
    val userName: String,
    val userPhoto: String,
    val tourAttractions: ArrayList<PlaceIdName>

) : Serializable
