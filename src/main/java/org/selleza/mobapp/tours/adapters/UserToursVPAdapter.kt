/*
 * Supplies the fragments for a two-page ViewPager2, with reserved group tours on page 0 and
 * reserved private tours on page 1. FragmentStateAdapter creates each page on demand through
 * createFragment and ties it to the given lifecycle.
 */
package org.selleza.mobapp.tours.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import org.selleza.mobapp.tours.tourpanel.ReservedGroupToursFragment
import org.selleza.mobapp.tours.tourpanel.ReservedPrivateToursFragment
import org.selleza.mobapp.tours.tourpanel.UserTripsFragment

/**
 * getItemCount returns this value, so the pager only asks for positions 0 and 1.
 */
private const val NUM_TABS = 2

class UserToursVPAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return NUM_TABS
    }

    /**
     * Each call returns a new fragment instance, and FragmentStateAdapter keeps and restores the
     * pages it receives.
     */
    override fun createFragment(position: Int): Fragment {

        // When this function returns depending on the position it will create
        // the appropriate fragment required
        return when (position) {
            0 -> {
                ReservedGroupToursFragment()
            }

            1 -> {
                ReservedPrivateToursFragment()
            }

            else -> {
                UserTripsFragment()
            }
        }
    }
}
