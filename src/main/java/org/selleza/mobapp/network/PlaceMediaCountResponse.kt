/*
 * Data class carrying an Int mediaCount with status and message strings; Java-serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class PlaceMediaCountResponse(val mediaCount : Int, val status: String, val message: String): Serializable
