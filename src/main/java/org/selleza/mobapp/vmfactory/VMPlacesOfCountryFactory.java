/*
 * Creates VMPlacesOfCountry for the country id stored at construction, so the provider can build a
 * ViewModel that needs an argument.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMPlacesOfCountry;

public class VMPlacesOfCountryFactory implements ViewModelProvider.Factory {
    private int countryId;

    public VMPlacesOfCountryFactory(int countryId) {
        this.countryId = countryId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMPlacesOfCountry(countryId);
    }
}
