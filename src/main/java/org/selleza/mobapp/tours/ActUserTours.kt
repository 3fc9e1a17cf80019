/*
 * Shows a user's tours in a ViewPager2 with tabs, labelling two tabs for any user and a third only
 * for the active user. The launch values arrive as Intent extras written by openUserTours.
 * onCreate copies them into companion fields, so they are process-wide state shared by every
 * instance rather than per-screen values.
 */
package org.selleza.mobapp.tours

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.selleza.mobapp.R
import org.selleza.mobapp.tours.adapters.UserToursVPAdapter
import org.selleza.mobapp.ui.HelperToolbarAct

class ActUserTours : HelperToolbarAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_user_tours)
        showActionBar()
        userDBId = intent.getIntExtra(USER_ID, -1)
        // The fallback is the field's current value, so when the extra is missing the flag keeps
        // whatever an earlier launch stored.
        isThisActiveUser = intent.getBooleanExtra(IS_THIS_ACTIVE_USER, isThisActiveUser)

        val adapter = UserToursVPAdapter(supportFragmentManager, this.lifecycle)
        val vp = findViewById<ViewPager2>(R.id.vp)
        vp.adapter = adapter
        val tabs = findViewById<TabLayout>(R.id.tabs)

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Hides any badge on a tab once the user leaves it; selecting or reselecting a tab
                // needs no handling.
                tab.badge?.isVisible = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        // The active user gets an extra tab for tour requests
        if (isThisActiveUser) {
            // The mediator labels tabs by pager position; position 2 gets a title only in this
            // branch, so the third tab is labelled only for the active user.
            TabLayoutMediator(tabs, vp) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.frg_my_trips_title)
                    1 -> tab.text = getString(R.string.frg_leader_tours_title)
                    2 -> {
                        tab.text = getString(R.string.frg_tour_requests_title)
                    }
                }
            }.attach()
        } else {
            TabLayoutMediator(tabs, vp) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.frg_my_trips_title)
                    1 -> tab.text = getString(R.string.frg_leader_tours_title)
                }
            }.attach()

        }
        // The requested tab is applied only on first creation, so a recreated activity keeps its
        // current page. For example, ACTIVE_TAB 1 opens the second tab once, not again after every
        // rotation.
        if (savedInstanceState == null) {
            vp.setCurrentItem(intent.getIntExtra(ACTIVE_TAB, 0), false)
        }


    }

    companion object {
        var isThisActiveUser = false
        var userDBId = -1
        var activeUser = -1
        const val USER_ID = "ActUserTours.USER_ID"
        const val IS_THIS_ACTIVE_USER =
            "ActUserTours.IS_THIS_ACTIVE_USER"

        const val ACTIVE_TAB =
            "ActUserTours.ACTIVE_TAB"
        /**
         * activeTab is a zero-based pager position, and onCreate uses it only when there is no
         * saved state.
         */
        fun openUserTours(
            ctx: Context,
            userDBId: Int,
            isThisActiveUser: Boolean,
            activeTab: Int
        ) {
            val t = Intent(ctx, ActUserTours::class.java)
            println("***A:$userDBId")
            t.putExtra(USER_ID, userDBId)
            t.putExtra(IS_THIS_ACTIVE_USER, isThisActiveUser)
            t.putExtra(ACTIVE_TAB, activeTab)
            ctx.startActivity(t)
        }
    }
}
