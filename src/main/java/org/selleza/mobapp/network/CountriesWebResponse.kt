/*
 * Serializable wrapper that pairs an ArrayList of Country entries with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

data class CountriesWebResponse (
        val countries: ArrayList<Country>,
        val status: String,
        val message: String
): Serializable {}
