/*
 * Pairs a Tour with a departure CityRegion and a nullable return CityRegion.
 */
package org.selleza.mobapp.network

import java.io.Serializable

import org.selleza.mobapp.dataModel.Tour

class TourInfo(val tourInfo: Tour, val departureCityName: CityRegion, val returnCityName : CityRegion?) :
    Serializable
