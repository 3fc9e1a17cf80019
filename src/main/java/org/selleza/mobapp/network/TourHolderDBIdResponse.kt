/*
 * Data class wrapping one tourHolderDBId integer with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class TourHolderDBIdResponse(val tourHolderDBId: Int, val status: String, val message: String) :
    Serializable
