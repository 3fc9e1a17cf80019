/*
 * Pairs a placeId with status and message strings, all immutable and Serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class AddPlaceWebResponse(val placeId:Int,
                               val status: String,
                               val message:String):Serializable
