/*
 * Groups place, city, province and country names with a placeId; unlike the other classes here, it
 * is not Serializable.
 */
package org.selleza.mobapp.network

class PlaceByLocation (val placeName : String, val cityName : String,
                       val provinceName : String, val countryName : String, val placeId : Int)
