/*
 * Gives the ViewModelProvider a way to build a VMCitiesOfProvince, which needs a province id, by
 * holding that id until create runs.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMCitiesOfProvince;

public class VMCitiesOfProvinceFactory implements ViewModelProvider.Factory {
    private int provinceId;

    public VMCitiesOfProvinceFactory(int provinceId) {
        this.provinceId = provinceId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMCitiesOfProvince(provinceId);
    }
}
