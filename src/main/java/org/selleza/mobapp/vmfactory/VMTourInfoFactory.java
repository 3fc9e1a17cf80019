/*
 * Creates VMTourInfo for the tour id held by this factory, so the provider can build that
 * ViewModel.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMTourInfo;

public class VMTourInfoFactory implements ViewModelProvider.Factory {
    private int tourId;

    public VMTourInfoFactory(int tourId) {
        this.tourId = tourId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMTourInfo(tourId);
    }
}
