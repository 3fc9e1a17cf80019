/*
 * reviewCount and avgRating arrive as Strings, so callers must parse them before doing arithmetic.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class AppReviewStatsWebResponse(val reviewCount:String,val avgRating:String,val status:String,val message:String): Serializable
