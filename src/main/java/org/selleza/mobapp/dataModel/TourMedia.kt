/*
 * Immutable serializable record tying one media path and type to a tour.
 */
package org.selleza.mobapp.dataModel

import java.io.Serializable

class TourMedia(val tourMediaId: Int, val fk_tourId: Int, val mediaPath: String, val mediaType: Int, val adminRank: Double) : Serializable
