/*
 * One read-only, Serializable comment on a tour, with its author id, date, integer rank, text and
 * confirmed value.
 */
package org.selleza.mobapp.dataModel

import java.io.Serializable
import java.util.Date

class TourComments(val commentId:Int,
                    val fk_userDBId:Int,
                    val fk_tourId:Int,
                    val commentDate: Date,
                    val rank: Int,
                    val comment: String,
                    val confirmed:Int): Serializable{
}
