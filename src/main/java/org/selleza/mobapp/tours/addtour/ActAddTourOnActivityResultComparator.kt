/*
 * Swapping the arguments to compareValues gives descending order; a null startDateTime counts as
 * smallest, so it sorts last.
 */
package org.selleza.mobapp.tours.addtour

import org.selleza.mobapp.dataModel.TourHoldingDate

// Custom comparator for sorting reverse chronologically
class ActAddTourOnActivityResultComparator : java.util.Comparator<TourHoldingDate> {
    public override fun compare(o: TourHoldingDate, o1: TourHoldingDate): Int {
        return compareValues(o1.startDateTime, o.startDateTime)
    }
}
