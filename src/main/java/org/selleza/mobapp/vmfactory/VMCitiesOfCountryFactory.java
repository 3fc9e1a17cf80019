/*
 * Supplies the ViewModelProvider with a VMCitiesOfCountry built for the country id given at
 * construction.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMCitiesOfCountry;

public class VMCitiesOfCountryFactory implements ViewModelProvider.Factory {
    private int countryId;

    public VMCitiesOfCountryFactory(int countryId) {
        this.countryId = countryId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The same stored countryId is passed to every instance this factory creates.
        return (T) new VMCitiesOfCountry(countryId);
    }
}
