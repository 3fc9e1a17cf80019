/*
 * Flattens one post and one of its media into a single record, with the place carried as a plain
 * string.
 */
package org.selleza.mobapp.network

import java.util.Date

class PostMedia(
    val postId: Int,
    val fk_placeId: Int,
    val fk_userDBId: Int,
    val postDate: Date,
    val postDesc: String,
    val visibility: Int,
    val postType: Int,
    val rank: Double,
    val confirmed: Int,
    val mediaId: Int,
    val mediaPath: String,
    val mediaType: Int,
    val adminRank: Int,
    val likes: Int,
    val place: String,
)
