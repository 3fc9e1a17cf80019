/*
 * Lets the ViewModelProvider create a VMPlace for a single place id, held from construction until
 * create is called.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMPlace;

public class VMPlaceFactory implements ViewModelProvider.Factory {
    private int placeId;

    public VMPlaceFactory(int placeId) {
        this.placeId = placeId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMPlace(placeId);
    }
}
