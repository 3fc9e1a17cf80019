/*
 * Serializable holder for the names of a city, its province and its country, without ids.
 */
package org.selleza.mobapp.network

import java.io.Serializable

class CityRegion(val cityName: String, val provinceName: String, val countryName: String): Serializable {
}
