/*
 * Wraps a list of MinimalPost with a status and message string.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class MinimalPostWebResponse(val posts: ArrayList<MinimalPost>, val status: String, val message: String) : Serializable
