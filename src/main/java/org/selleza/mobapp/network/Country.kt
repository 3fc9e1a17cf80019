/*
 * Plain pair of a country's integer id and its name; unlike its wrappers, it does not implement
 * Serializable.
 */
package org.selleza.mobapp.network

class Country(
        val countryId: Int,
        val countryName: String
)
