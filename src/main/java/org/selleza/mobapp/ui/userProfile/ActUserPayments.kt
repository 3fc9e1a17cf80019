/*
 * Shows the user's payment screens as two swipeable tabs. The ViewPager2 takes its pages from
 * UserPaymentTabsVPAdapter, and TabLayoutMediator keeps the tabs and pages in step and labels
 * positions 0 and 1. A tab's badge is hidden when the user leaves that tab.
 */
package org.selleza.mobapp.ui.userProfile

import android.os.Bundle

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import androidx.viewpager2.widget.ViewPager2

import org.selleza.mobapp.R
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.UserPaymentTabsVPAdapter

class ActUserPayments : HelperToolbarAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_user_payments)
        showActionBar()

        val adapter= UserPaymentTabsVPAdapter(this.supportFragmentManager, this.lifecycle)
        val vp2=findViewById<ViewPager2>(R.id.vp)
        vp2.adapter=adapter

        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.badge!=null)
                    // After this, a badge stays hidden until other code makes it visible again.
                    tab.badge?.isVisible=false
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
            }

        })


        // attach() runs after the adapter is set, because the mediator builds one tab per adapter
        // page. Positions other than 0 and 1 would get no label.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabs), vp2) { tab, position ->
            when (position) {
                0 ->
                    tab.text = getString(R.string.frg_user_vault_title)
                1 ->
                    tab.text = getString(R.string.frg_payments_list_title)

            }
        }.attach()

    }
}
