/*
 * Holds one home feed post with its author's name and photo, attached media, place, visibility,
 * rank and reply and media counts.
 */
package org.selleza.mobapp.network

import java.util.Date

import org.selleza.mobapp.dataModel.Media

/**
 * All properties are read-only, and nothing here checks that mediacount matches the size of media.
 */
class HomeFeedPost(
    val ago: Int,
    val postId: Int,
    val fk_placeId: Int,
    val postDate: Date,
    val postDesc: String,
    val visibility: Int,
    val postType: Int,
    val rank: Double,
    val confirmed: Int,
    val fk_userDBId: Int,
    val userDBId: Int,
    val userName: String,
    val userPhoto: String,
    val media: ArrayList<Media>,
    val place: PlaceByLocation,
    val placeName: String,
    val repliescount: Int,
    val mediacount: Int
)
