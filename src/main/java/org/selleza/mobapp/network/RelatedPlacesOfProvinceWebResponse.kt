/*
 * Data class wrapping a list of related places with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable

import org.selleza.mobapp.dataModel.Place

data class RelatedPlacesOfProvinceWebResponse(
        val related_places : ArrayList<Place>,
        val status : String,
        val message : String
) : Serializable
