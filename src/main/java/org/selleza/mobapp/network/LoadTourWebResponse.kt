/*
 * Bundles one tour with its cities, attractions, holding dates and media, alongside a status and
 * message.
 */
package org.selleza.mobapp.network

import java.io.Serializable

import org.selleza.mobapp.dataModel.Tour
import org.selleza.mobapp.dataModel.TourHoldingDate
import org.selleza.mobapp.dataModel.TourMedia

/**
 * Only returnCityName may be null; every other field is non-nullable.
 */
data class LoadTourWebResponse(
    val tour: Tour,
    val departureCityName: CityRegion,
    val returnCityName: CityRegion?,
    val attractions: ArrayList<TourAttractionWithName>,
    val holdingDates: ArrayList<TourHoldingDate>,
    val medias: ArrayList<TourMedia>,
    val status: String,
    val message: String
) : Serializable
