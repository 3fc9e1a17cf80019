/*
 * Holds a province id and hands it to each VMPlacesOfProvince that create builds, since that
 * ViewModel cannot be made without one.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMPlacesOfProvince;

public class VMPlacesOfProvinceFactory implements ViewModelProvider.Factory {
    private int provinceId;

    public VMPlacesOfProvinceFactory(int provinceId) {
        this.provinceId = provinceId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMPlacesOfProvince(provinceId);
    }
}
