/*
 * Serializable wrapper that pairs an ArrayList of CitySearchResult items with status and message
 * strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

data class CitiesSearchResultWebResponse (
        val cities: ArrayList<CitySearchResult>,
        val status: String,
        val message: String
): Serializable {}
