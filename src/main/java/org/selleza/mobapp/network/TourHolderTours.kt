/*
 * Fixed tourId and title with reassignable tourType, days and TourDate list.
 */
package org.selleza.mobapp.network

import java.io.Serializable

class TourHolderTours(val tourId: Int, val title: String, var tourType :Int, var days: Int,
                      var dates: ArrayList<TourDate>):
    Serializable
