/*
 * Bundles the integer cityId with status and message strings in one Serializable value object.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class AddNewCityWebResponse(val cityId: Int,
                                 val status: String,
                                 val message: String):Serializable
