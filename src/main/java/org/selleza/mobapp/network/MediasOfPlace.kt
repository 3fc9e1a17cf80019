/*
 * Describes one media item at a place, plus its poster's name and photo.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.Date

/**
 * Only likes and liked are mutable; all other fields are fixed.
 */
class MediasOfPlace(
    val fk_placeId: Int,
    val postDate: Date,
    val confirmed: Int,
    val visibility: Int,
    val rank: Int,
    val userId: Int,
    val mediaId: Int,
    val mediaPath: String,
    val mediaType: Int,
    val postId: Int,
    val adminRank: Int,
    var likes: Int,
    val userDBId: Int,
    val userName: String,
    val userPhoto: String,
    var liked: Int
) : Serializable
