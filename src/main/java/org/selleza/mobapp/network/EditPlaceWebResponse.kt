/*
 * Carries one VPlace with its Cat2 and BelongsTo lists, plus status and message strings, all
 * Serializable together.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

import org.selleza.mobapp.dataModel.VPlace

data class EditPlaceWebResponse(
        val place: VPlace,
        val cat2: ArrayList<Cat2>,
        val belongsTo: ArrayList<BelongsTo>,
        val status: String,
        val message: String
        ): Serializable
