/*
 * Value type pairing a city with a count and one media path and type, compared by field values.
 */
package org.selleza.mobapp.dataModel

data class PopularCity(val count: Int = 0,
                       val cityId: Int = -1,
                       var cityName: String = "",
                       var mediaPath: String = "",
                       var mediaType: Int = 0)
