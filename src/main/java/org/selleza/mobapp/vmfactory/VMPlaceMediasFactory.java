/*
 * Builds VMPlaceMedias from a place id and a pager offset, both fixed when the factory is
 * constructed and handed over unchanged.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMPlaceMedias;

public class VMPlaceMediasFactory implements ViewModelProvider.Factory {
    private int placeId;
    private int pagerOffset;

    public VMPlaceMediasFactory(int placeId, int pagerOffset) {
        this.placeId = placeId;
        this.pagerOffset = pagerOffset;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The arguments keep the constructor's order: place id first, then pager offset.
        return (T) new VMPlaceMedias(placeId, pagerOffset);
    }
}
