/*
 * Picks which city place list ViewModel to build from a place type code, comparing it against the
 * IConst constants. The city id and the type are fixed when the factory is constructed, and create
 * is the only place they are used.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.utils.IConst;
import org.selleza.mobapp.viewModel.VMCityAttractions;
import org.selleza.mobapp.viewModel.VMCityGames;
import org.selleza.mobapp.viewModel.VMCityHotels;
import org.selleza.mobapp.viewModel.VMCityRestaurants;

public class VMCityPlacesFactory implements ViewModelProvider.Factory {
    private int areaId; //city id
    private int placeType; //Attraction, Restaurant, Hotel, Games

    public VMCityPlacesFactory(int id, int placeType) {
        this.areaId = id;
        this.placeType = placeType;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The checks run in order and the first match wins, so a type equal to getHOTEL() yields
        // VMCityHotels(areaId).
        if (placeType == IConst.Companion.getATTRACTION()) {
            return (T) new VMCityAttractions(areaId);
        } else if (placeType == IConst.Companion.getRESTAURANTS()) {
            return (T) new VMCityRestaurants(areaId);
        } else if (placeType == IConst.Companion.getHOTEL()) {
            return (T) new VMCityHotels(areaId);
        } else if (placeType == IConst.Companion.getGAMES()) {
            return (T) new VMCityGames(areaId);
        } else {
            return (T) new VMCityAttractions(areaId);
        }
    }
}
