/*
 * Flattens a post with its poster, place, city, province and country names and ids, plus one
 * Media.
 */
package org.selleza.mobapp.network

import java.util.Date

import org.selleza.mobapp.dataModel.Media

/**
 * This is not a data class, so equals compares references and there is no copy().
 */
class MinimalPost(
    val postId: Int,
    val fk_userDBId: Int,
    val userName: String,
    val userPhoto: String,
    val fk_placeId: Int,
    val postDate: Date,
    val postTitle: String,
    val postDesc: String,
    val rank: Int,
    val confirmed: Int,
    val visibility: Int,
    val postType: Int,
    val placeId: Int,
    val placeName: String,
    val adminRank: Int,
    val cityName: String,
    val cityId: Int,
    val provinceName: String,
    val provinceId: Int,
    val countryName: String,
    val countryId: Int,
    val media: Media
)
