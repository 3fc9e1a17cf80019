/*
 * Holds fk_tourId, fk_placeId, placeId and placeName as read-only values in a plain,
 * Java-serializable class.
 */
package org.selleza.mobapp.network

import java.io.Serializable

class PlaceIdName(val fk_tourId : Int, val fk_placeId : Int,
                  val placeId : Int, val placeName: String): Serializable
