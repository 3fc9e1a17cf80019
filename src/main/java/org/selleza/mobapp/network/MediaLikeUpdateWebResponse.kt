/*
 * Carries just a status and message, both non-nullable and serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class MediaLikeUpdateWebResponse(
    val status: String,
    val message: String
) : Serializable
