/*
 * Mutable comment record where every property is a var and only commentDate and comment lack
 * defaults.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.Date

class TourComment(var ago: Long = -1, var commentId: Int = -1, var commentDate: Date,
                   var comment: String, var rank: Double = 0.0, var confirmed: Int = 1,
                   var userName: String = "", var userPhoto: String = "", var userDBId: Int = 1) :
    Serializable
