/*
 * Builds VMRelatedPlacesOfProvince from a place id, a province id and a category id, all stored in
 * final fields.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMRelatedPlacesOfProvince;

public class VMRelatedPlacesOfProvinceFactory implements ViewModelProvider.Factory {
    private final int placeId;
    private final int provinceId;
    private final int fk_cat1;

    /**
     * catId is saved as fk_cat1 and becomes the third argument in create.
     */
    public VMRelatedPlacesOfProvinceFactory(int placeId, int provinceId, int catId) {
        this.placeId = placeId;
        this.provinceId = provinceId;
        this.fk_cat1 = catId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMRelatedPlacesOfProvince(placeId, provinceId, fk_cat1);
    }
}
