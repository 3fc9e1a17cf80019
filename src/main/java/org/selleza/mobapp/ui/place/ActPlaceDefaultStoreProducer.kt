/*
 * Returns the activity's ViewModelStore whenever invoked, so ViewModels are kept in that
 * activity's store.
 */
package org.selleza.mobapp.ui.place

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActPlaceDefaultStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
