/*
 * Keeps the application context in a static field set in onCreate; reading it before then throws
 * UninitializedPropertyAccessException.
 */
package org.selleza.mobapp.utils

import android.app.Application
import android.content.Context

class GashtApp : Application(){
companion object {
    lateinit var context : Context
}
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }
}
