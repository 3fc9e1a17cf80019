/*
 * Returns search hits in five separate lists for places, cities, provinces, countries and users,
 * each typed as PlaceSearchResult, plus status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

/**
 * java.util.ArrayList is Serializable, and so is PlaceSearchResult, so the whole response
 * serializes together with its elements.
 */
data class PlaceSearchResultWebResponse(val placesFound: ArrayList<PlaceSearchResult>,
                                        val citiesFound: ArrayList<PlaceSearchResult>,
                                        val provincesFound: ArrayList<PlaceSearchResult>,
                                        val countriesFound: ArrayList<PlaceSearchResult>,
                                        val usersFound: ArrayList<PlaceSearchResult>,
                                        val status: String, val message: String) : Serializable
