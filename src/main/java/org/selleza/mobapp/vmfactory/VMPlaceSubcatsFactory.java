/*
 * Supplies the provider with a VMPlaceSubcategories for one place id, which the factory keeps so
 * create can pass it on.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMPlaceSubcategories;

public class VMPlaceSubcatsFactory implements ViewModelProvider.Factory {
    private int placeId;

    public VMPlaceSubcatsFactory(int placeId) {
        this.placeId = placeId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMPlaceSubcategories(placeId);
    }
}
