/*
 * Supplies VMTourHoldingDates with a tour id and a tour type, both stored at construction and
 * passed through unchanged.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMTourHoldingDates;

public class VMTourHoldingDatesFactory implements ViewModelProvider.Factory {
    private int tourId;
    private int tourType;

    public VMTourHoldingDatesFactory(int tourId, int tourType) {
        this.tourId = tourId;
        this.tourType = tourType;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMTourHoldingDates(tourId, tourType);
    }
}
