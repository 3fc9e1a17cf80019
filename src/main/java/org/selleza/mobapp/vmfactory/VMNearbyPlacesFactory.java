/*
 * Chooses a nearby places ViewModel, either attractions or restaurants, from a place type code. It
 * passes along a place id and a coordinate pair, all held since construction.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.utils.IConst;
import org.selleza.mobapp.viewModel.VMNearByAttractions;
import org.selleza.mobapp.viewModel.VMNearByRestaurants;

public class VMNearbyPlacesFactory implements ViewModelProvider.Factory {
    private int placeId; //PlaceId
    private int placeType; //Attraction or Restaurant
    private double posX;
    private double posY;

    public VMNearbyPlacesFactory(int placeId, int placeType, double posX, double posY) {
        this.placeId = placeId;
        this.placeType = placeType;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // getATTRACTION() is compared first, and getRESTAURANTS() only if that check fails.
        if (placeType == IConst.Companion.getATTRACTION()) {
            return (T) new VMNearByAttractions(placeId, posX, posY);
        } else if (placeType == IConst.Companion.getRESTAURANTS()) {
            return (T) new VMNearByRestaurants(placeId, posX, posY);
        }
        // Reached for every type other than the two constants, so, for example, a hotel code still
        // gets VMNearByAttractions with the same id and coordinates.
        return (T) new VMNearByAttractions(placeId, posX, posY);
    }
}
