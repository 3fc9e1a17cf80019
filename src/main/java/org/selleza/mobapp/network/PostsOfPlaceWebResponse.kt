/*
 * Wraps this package's Post objects as reviews, with status and message.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

data class PostsOfPlaceWebResponse(
    val reviews: ArrayList<Post>,
    val status: String,
    val message: String) : Serializable
