/*
 * Pairs one LeaderRequest with status and message strings in a serializable wrapper.
 */
package org.selleza.mobapp.network

import java.io.Serializable

import org.selleza.mobapp.dataModel.LeaderRequest

data class LeaderReqStatusResponse(
    val request: LeaderRequest,
    val status: String,
    val message: String
): Serializable
