/*
 * Builds VMTourComments for one tour with a result limit, both held in final fields from
 * construction.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMTourComments;

public class VMTourCommentsFactory implements ViewModelProvider.Factory {
    private final int tourId;
    private final int limit;

    public VMTourCommentsFactory(int tourId, int limit) {
        this.tourId = tourId;
        this.limit = limit;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Tour id comes first and the limit second, matching the constructor.
        return (T) new VMTourComments(tourId, limit);
    }
}
