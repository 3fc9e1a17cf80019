/*
 * Serializable wrapper that carries one integer item count with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class CountStatsWebResponse (
    val itemCount: Int,
    val status: String,
    val message: String
): Serializable {}
