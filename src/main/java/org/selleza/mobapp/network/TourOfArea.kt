/*
 * Immutable tour summary holding a title, avgRank and adminRank doubles, a rank count, three
 * separate transport integers, a tourmedia string and minPrice.
 */
package org.selleza.mobapp.network

import java.io.Serializable

class TourOfArea(val tourId: Int,val title: String,val tourType: Int,val avgRank: Double,
                  val rankCount: Int,val adminRank: Double,val landTransport: Int,
                  val aerialTransport: Int,val waterborneTransport: Int,val tourmedia: String,
                 val minPrice: Int) :
    Serializable
