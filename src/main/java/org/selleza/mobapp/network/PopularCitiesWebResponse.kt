/*
 * Holds PopularCity items plus the status and message strings returned for one request.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

import org.selleza.mobapp.dataModel.PopularCity

data class PopularCitiesWebResponse(
    val items: ArrayList<PopularCity>,
    val status: String,
    val message: String) : Serializable
