/*
 * Supplies ViewModel creation extras, falling back to the activity's defaults when no producer was
 * passed.
 */
package org.selleza.mobapp.ui.place

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActPlaceDefaultExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The activity's extras are used when extrasProducer is null or returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
