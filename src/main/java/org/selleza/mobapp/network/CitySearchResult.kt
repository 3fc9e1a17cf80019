/*
 * Holder for one city match, with ids and names for the city and the country but only a name for
 * the province.
 */
package org.selleza.mobapp.network

class CitySearchResult (
        val cityId: Int,
        val cityName: String,
        val provinceName: String,
        val countryId: Int,
        val countryName: String
)
