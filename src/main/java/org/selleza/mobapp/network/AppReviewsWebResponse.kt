/*
 * Serializes the whole reviews list, which works because AppReview is itself Serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class AppReviewsWebResponse(val reviews:ArrayList<AppReview>, val status:String,val message:String):Serializable
