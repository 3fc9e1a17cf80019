/*
 * Lets the ViewModelProvider construct VMTourAttractions for the tour id given to this factory.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMTourAttractions;

public class VMTourAttractionsFactory implements ViewModelProvider.Factory {
    private int tourId;

    public VMTourAttractionsFactory(int tourId) {
        this.tourId = tourId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMTourAttractions(tourId);
    }
}
