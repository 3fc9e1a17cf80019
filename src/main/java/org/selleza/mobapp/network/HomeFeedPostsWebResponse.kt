/*
 * Wraps a list of home feed posts with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class HomeFeedPostsWebResponse(val posts: ArrayList<HomeFeedPost>, val status: String, val message: String): Serializable
