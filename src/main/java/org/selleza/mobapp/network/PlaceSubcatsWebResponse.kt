/*
 * Holds subcategories plus the status and message strings of one response.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

data class PlaceSubcatsWebResponse(
    val subcategories: ArrayList<SubCategory>,
    val status: String,
    val message: String
) : Serializable
