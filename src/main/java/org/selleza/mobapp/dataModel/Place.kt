/*
 * Serializable data class, so equals, hashCode, copy and toString cover every constructor field.
 * Rank, distance and coordinates default to zero, but cityName and the fields after it must then
 * be passed by name.
 */
package org.selleza.mobapp.dataModel

import java.io.Serializable

data class Place (val placeId:Int, val placeName:String, val rankAvg:Double = 0.0, val rankCount:Int = 0, val cityName:String, val provinceName:String, val provinceId:Int, val countryName:String, val distance:Int = 0, val posX:Double = 0.0, val posY:Double = 0.0, val mediaPath:String, val mediaType:Int) :
    Serializable {

}
