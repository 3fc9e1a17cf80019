/*
 * Describes one post with author fields, rank, visibility and attached Media;
 * PostsOfPlaceWebResponse lists these as reviews.
 */
package org.selleza.mobapp.network

import java.util.ArrayList
import java.util.Date

import org.selleza.mobapp.dataModel.Media

class Post(
    val ago: Int,
    val postId: Int,
    val postDate: Date,
    val postDesc: String,
    val rank: Double,
    val visibility: Int,
    val userName: String,
    val userPhoto: String,
    val userDBId: Int,
    val medias: ArrayList<Media>
)
