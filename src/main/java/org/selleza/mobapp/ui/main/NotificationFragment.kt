/*
 * Fragment showing the fragment_explore layout, adding no behavior of its own.
 */
package org.selleza.mobapp.ui.main

import androidx.fragment.app.Fragment
import org.selleza.mobapp.R

class NotificationFragment : Fragment(R.layout.fragment_explore) {
}
