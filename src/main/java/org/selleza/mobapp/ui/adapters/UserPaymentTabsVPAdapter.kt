/*
 * Supplies the pages of a two-tab ViewPager2 for user payments: page 0 is the wallet and page 1 is
 * the payments list.
 */
package org.selleza.mobapp.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import org.selleza.mobapp.tours.tourpanel.UserTripsFragment
import org.selleza.mobapp.ui.userProfile.UserPaymentsListFragment
import org.selleza.mobapp.ui.userProfile.UserWalletFragment

/**
 * This is the page count ViewPager2 asks for. createFragment must handle every index below it.
 */
private const val NUM_TABS = 2

@Suppress("DEPRECATION")
class UserPaymentTabsVPAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = NUM_TABS

    /**
     * FragmentStateAdapter calls this whenever a page is needed, so each call returns a new
     * instance rather than a cached one.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                 UserWalletFragment()
            }
            1 -> {
                UserPaymentsListFragment()
            }
            else -> {UserTripsFragment()}
        }
    }


}
