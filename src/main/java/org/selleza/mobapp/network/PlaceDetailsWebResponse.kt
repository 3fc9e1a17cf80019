/*
 * Wraps one VPlace with status and message strings; Java serialization succeeds only if VPlace is
 * Serializable too.
 */
package org.selleza.mobapp.network

import java.io.Serializable

import org.selleza.mobapp.dataModel.VPlace

data class PlaceDetailsWebResponse(val place: VPlace, val status: String,
                                   val message: String) : Serializable
