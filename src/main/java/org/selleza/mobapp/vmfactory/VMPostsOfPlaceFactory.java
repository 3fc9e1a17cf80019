/*
 * Creates VMPostsOfPlace from a place id, a user id and a limit, kept in final fields so create
 * always sees the construction values.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMPostsOfPlace;

public class VMPostsOfPlaceFactory implements ViewModelProvider.Factory {
    private final int placeId;
    private final int limit;
    private final int userDBId;

    /**
     * The parameter order is place, user, then limit, and create passes them in that order, not in
     * field order.
     */
    public VMPostsOfPlaceFactory(int placeId, int userDBId, int limit) {
        this.placeId = placeId;
        this.userDBId = userDBId;
        this.limit = limit;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMPostsOfPlace(placeId, userDBId, limit);
    }
}
