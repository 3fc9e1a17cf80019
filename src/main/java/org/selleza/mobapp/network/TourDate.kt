/*
 * Holds fixed start and end Date values plus a reassignable tourType integer.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.Date

class TourDate(val startDateTime: Date, val endDateTime: Date, var tourType :Int) : Serializable
