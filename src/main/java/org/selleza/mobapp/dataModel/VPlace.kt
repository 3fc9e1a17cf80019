/*
 * Holds one place as an immutable value: its keys, name, description, ratings, coordinates,
 * address, distance, and the city, province and country it belongs to, each with its name and
 * confirmation integer.
 */
package org.selleza.mobapp.dataModel

/**
 * Only placeId has a default (-1); every other field must be passed. Equality, hashCode and copy
 * compare all twenty-two fields.
 */
data class VPlace(val placeId: Int = -1,
                  val fk_cat1: Int,
                  val fk_userDBId:Int,
                  val placeName: String,
                  val placeDesc: String,
                  val rankAvg: Double,
                  val rankCount: Int,
                  val adminRank: Double,
                  val posX: Double,
                  val posY: Double,
                  val address: String,
                  val placeConfiremed: Int,
                  val distance: Int,
                  val cityId: Int,
                  val cityName: String,
                  val provinceId: Int,
                  val provinceName:String,
                  val provinceConfirmed:Int,
                  val countryId: Int,
                  val countryName: String,
                  val countryRegion: String,
                  val countryConfirmed:Int
                  )
