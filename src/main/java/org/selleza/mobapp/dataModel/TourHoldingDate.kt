/*
 * Serializable record of one dated run of a tour, with its time window, pricing and seat counts.
 */
package org.selleza.mobapp.dataModel

import java.io.Serializable
import java.util.Date

/**
 * Only the two Date fields have no default, so every caller must pass them.
 */
class TourHoldingDate(var toursDatesId: Int = -1, var fk_tourId: Int = -1, var startDateTime: Date, var endDateTime: Date,
                      var price: Double = 0.0, var discount: Double = 0.0,var tourCapacity: Int = 0, var reservedCount: Int = 0,
                      var tourType: Int = 1) : Serializable
