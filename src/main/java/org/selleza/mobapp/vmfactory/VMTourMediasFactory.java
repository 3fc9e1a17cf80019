/*
 * Builds VMTourMedias from a tour id and a pager offset, stored when the factory is constructed.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMTourMedias;

public class VMTourMediasFactory implements ViewModelProvider.Factory {
    private int tourId;
    private int pagerOffset;

    public VMTourMediasFactory(int tourId, int pagerOffset) {
        this.tourId = tourId;
        this.pagerOffset = pagerOffset;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The tour id comes before the pager offset, the same order as in the constructor.
        return (T) new VMTourMedias(tourId, pagerOffset);
    }
}
