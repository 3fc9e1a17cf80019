/*
 * Links a tour to a place by their ids, read-only and Serializable.
 */
package org.selleza.mobapp.dataModel

import java.io.Serializable

class TourAttraction (val tourAttractionId:Int,
                           val fk_tourId:Int,
                           val fk_placeId:Int): Serializable{
}
