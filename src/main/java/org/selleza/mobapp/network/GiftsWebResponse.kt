/*
 * Bundles a list of gifts with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable

import org.selleza.mobapp.dataModel.Gift

data class GiftsWebResponse(val gifts: ArrayList<Gift>, val status: String, val message: String): Serializable
