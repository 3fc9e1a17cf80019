/*
 * Describes one scheduled tour date: start and end times, capacity, reserved count and a title,
 * serializable as a whole.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.Date

class GroupTourDate(
    val toursDatesId: Int,
    val fk_tourId: Int,
    val startDateTime: Date,
    val endDateTime: Date,
    val tourCapacity: Int,
    val reservedCount: Int,
    val title: String
): Serializable
