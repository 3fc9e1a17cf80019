/*
 * Wraps a province list with status and message strings in a Serializable data class.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class ProvincesSearchResultWebResponse(

        val provinces : ArrayList<ProvinceSearchResult>,
        val status : String,
        val message : String

) : Serializable
