/*
 * Carries one post with its author, place, location names from city up to country, attached media
 * list and reply count, all set through the constructor.
 */
package org.selleza.mobapp.dataModel

import java.util.ArrayList
import java.util.Date

/**
 * A plain class rather than a data class, so two posts with equal fields still compare unequal and
 * there is no copy method; only postDate, countryId, medias and repliesCount can be reassigned.
 */
class Post (val postId: Int,
                 val fk_userDBId: Int,
                 val userName: String,
                 val userPhoto: String,
                 val fk_placeId: Int,
                 var postDate: Date,
                 val postTitle: String,
                 val postDesc: String,
                 val rank: Double,
                 val confirmed: Int,
                 val visibility: Int,
                 val postType: Int,
                 val placeId: Int,
                 val placeName: String,
                 val adminRank: Int,
                 val cityName: String,
                 val cityId: Int,
                 val provinceName: String,
                 val countryName: String,
                 var countryId: Int,
                 var medias: ArrayList<Media>,
                 var repliesCount:Int
                 )
