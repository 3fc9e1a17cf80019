/*
 * Holds Place items plus the status and message strings of one response.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

import org.selleza.mobapp.dataModel.Place

data class PlaceWebResponse(
    val items: ArrayList<Place>,
    val status: String,
    val message: String
) : Serializable
