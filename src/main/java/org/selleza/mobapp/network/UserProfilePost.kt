/*
 * Describes one profile post as a flat object holding its author, place and location names, media
 * list and counts.
 */
package org.selleza.mobapp.network

import java.util.ArrayList
import java.util.Date

import org.selleza.mobapp.dataModel.Media

/**
 * Plain class with read-only fields. fk_placeId and placeId, and fk_userDBId and userDBId, are
 * separate fields; the class does not derive one from the other.
 */
class UserProfilePost (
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
    val medias: ArrayList<Media>,
    val placeName: String,
    val repliescount: Int,
    val mediacount: Int,
    val cityName: String,
    val provinceName: String,
    val countryName: String,
    val placeId: Int)
