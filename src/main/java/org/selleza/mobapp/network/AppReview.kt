/*
 * Describes one review entry with its rating, text, reply and the reviewer's name and photo, all
 * immutable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

/**
 * As a plain class rather than a data class, equals compares identity and no copy or componentN
 * exists.
 */
class AppReview( val reviewId:Int,
                 val fk_userDBId:Int,
                 val rate:Int,
                 val appVersion: String,
                 val text: String,
                 val date: String,
                 val reply: String,
                 val userName:String,
                 val userPhoto:String): Serializable {
}
