/*
 * Carries a single integer id with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class LastIdWebResponse(val lastId: Int, val status: String, val message: String): Serializable
