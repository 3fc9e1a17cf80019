/*
 * Carries popular restaurants as Place items with the backend's status and message.
 */
package org.selleza.mobapp.network

import java.io.Serializable

import org.selleza.mobapp.dataModel.Place

data class RestaurantWebResponse(
    val popularRestaurants: ArrayList<Place>,
    val status: String,
    val message: String
) : Serializable
