/*
 * Orders holding dates newest start first: compare swaps its arguments, so a later startDateTime
 * sorts earlier.
 */
package org.selleza.mobapp.tours.addtour

import org.selleza.mobapp.dataModel.TourHoldingDate

class ActAddTourCreateDatesAdapterComparator : java.util.Comparator<TourHoldingDate> {
    public override fun compare(o: TourHoldingDate, o1: TourHoldingDate): Int {
        return compareValues(o1.startDateTime, o.startDateTime)
    }
}
