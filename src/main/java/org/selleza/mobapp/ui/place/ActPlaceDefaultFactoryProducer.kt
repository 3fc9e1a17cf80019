/*
 * Returns the activity's default ViewModelProvider factory, read fresh on each invocation rather
 * than captured at construction.
 */
package org.selleza.mobapp.ui.place

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActPlaceDefaultFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
