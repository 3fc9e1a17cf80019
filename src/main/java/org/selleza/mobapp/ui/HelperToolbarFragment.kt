/*
 * Fragment subclass with no members of its own, open for extension.
 */
package org.selleza.mobapp.ui

import androidx.fragment.app.Fragment

open class HelperToolbarFragment:Fragment()
