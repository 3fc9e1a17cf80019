/*
 * Reports an upload's status and message; lastPostId defaults to -1 when the constructor omits it.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class PostUploadResponse(
    val status: String,
    val message: String,
    val lastPostId: Int = -1,
) : Serializable
