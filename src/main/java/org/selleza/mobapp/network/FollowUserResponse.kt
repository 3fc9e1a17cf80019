/*
 * Carries only a status and a message string, with no other payload.
 */
package org.selleza.mobapp.network

data class FollowUserResponse(val status: String, val message: String)
