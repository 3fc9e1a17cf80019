/*
 * Mutable link from a place to a city with a distance; omitted ids default to -1 and distance to
 * 0.
 */
package org.selleza.mobapp.network

import java.io.Serializable

class BelongsTo(
    var belongId: Int = -1, var fk_placeId: Int = -1, var fk_cityId: Int = -1,
    var distance: Int = 0, var cityName: String = ""
) : Serializable
