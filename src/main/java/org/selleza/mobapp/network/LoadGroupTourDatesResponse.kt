/*
 * Wraps a list of GroupTourDate entries with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class LoadGroupTourDatesResponse(val dates: ArrayList<GroupTourDate>, val status: String, val message: String): Serializable
