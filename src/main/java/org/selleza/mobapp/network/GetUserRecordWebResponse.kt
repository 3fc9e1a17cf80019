/*
 * Wraps one User with status and message strings, and is Serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

import org.selleza.mobapp.dataModel.User

data class GetUserRecordWebResponse (val user: User,
                                     val status: String, val message: String): Serializable
