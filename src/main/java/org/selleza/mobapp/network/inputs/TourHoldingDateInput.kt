/*
 * Serializes one scheduled tour date, with its ids, type, start and end times, price, discount,
 * capacity and reserved count, into a flat JSON object.
 */
package org.selleza.mobapp.network.inputs

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

data class TourHoldingDateInput(
    var toursDatesId: Int,
    var fk_tourId: Int,
    var tourType: Int,
    var startDateTime: Date,
    var endDateTime: Date,
    var price: Double,
    var discount: Double,
    var tourCapacity: Int,
    var reservedCount: Int,
) : RequestInputs {
    @Throws(JSONException::class)
    override fun toJSON(): String {
        return JSONObject().apply {
            put("toursDatesId", toursDatesId)
            put("fk_tourId", fk_tourId)
            put("tourType", tourType)
            // The Date values go into the JSON object as objects, with no explicit formatting
            // applied here.
            put("startDateTime", startDateTime)
            put("endDateTime", endDateTime)
            // Putting a NaN or infinite Double throws JSONException.
            put("price", price)
            put("discount", discount)
            put("tourCapacity", tourCapacity)
            put("reservedCount", reservedCount)
        }.toString()
    }
}
