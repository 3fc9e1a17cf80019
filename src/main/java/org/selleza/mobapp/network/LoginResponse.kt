/*
 * Pairs a user with its session id; only message may be null.
 */
package org.selleza.mobapp.network

import org.selleza.mobapp.dataModel.User

data class LoginResponse(
    val referer: String,
    val user: User,
    val status: String,
    val message: String?,
    val sessionId: String
)
