/*
 * Wraps one dataModel.Post, fully qualified so this package's own Post class is not used, with
 * status and message.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class PostWebResponse(
    val post: org.selleza.mobapp.dataModel.Post,
    val status: String,
    val message: String) : Serializable
