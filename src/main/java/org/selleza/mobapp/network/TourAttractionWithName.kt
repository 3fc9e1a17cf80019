/*
 * Links a tour to one place by id and carries the place name.
 */
package org.selleza.mobapp.network

import java.io.Serializable

class TourAttractionWithName(
    val tourAttractionId: Int,
    val fk_tourId: Int,
    val fk_placeId: Int,
    val placeName: String
) : Serializable
