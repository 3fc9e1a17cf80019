/*
 * Data class carrying an Int reqCount with status and message strings; Java-serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class PendingTourRequestsCountResponse(val reqCount : Int, val status: String, val message: String): Serializable
