/*
 * Wraps PostMedia records with the status and message strings of a response.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

data class PostMediasWebResponse(
    val medias: ArrayList<PostMedia>,
    val status: String,
    val message: String): Serializable
