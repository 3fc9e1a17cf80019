/*
 * Supplies the pages of a ViewPager2 message box, building one fragment for each tab position.
 */
package org.selleza.mobapp.ui.messaging

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Must match the positions handled in createFragment.
 */
private const val NUM_TABS = 3

class MessageBoxVPAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return NUM_TABS
    }

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                return UserNotificationsFragment()
            }

            1 -> {
                return UserConversationsFragment()
            }

            2 -> {
                return UserTourNotificationsFragment()
            }
        }

        // Any position outside 0 to 2 falls back to the notifications page.
        return UserNotificationsFragment()
    }
}
