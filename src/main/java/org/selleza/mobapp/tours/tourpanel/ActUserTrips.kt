/*
 * Shows the user's trips in a tabbed pager. The user id from the launch intent is stored in the
 * companion and handed to the reserved-tours view model before the pager adapter is attached. A
 * mediator then links the tab strip to the pager pages, and open builds the intent that onCreate
 * reads.
 */
package org.selleza.mobapp.tours.tourpanel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.selleza.mobapp.R
import org.selleza.mobapp.network.ReservedTour
import org.selleza.mobapp.tours.adapters.ReservedToursRvAdapter
import org.selleza.mobapp.tours.adapters.UserToursVPAdapter
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.viewModel.VMReservedTours
import androidx.viewpager2.widget.ViewPager2

class ActUserTrips : HelperToolbarAct() {
    private var tours_adapter: ReservedToursRvAdapter? = null
    /**
     * Obtained with viewModels(), so it is scoped to this activity and survives configuration
     * changes.
     */
    private val vmTours: VMReservedTours by viewModels()
    private var tours: ArrayList<ReservedTour> = ArrayList()

    companion object {
        const val USER_ID = "ActUserTrips.USER_ID"
        const val ACTIVE_TAB = "ActUserTrips.ACTIVE_TAB"
        const val IS_THIS_ACTIVE_USER = "ActUserTrips.IS_THIS_ACTIVE_USER"
        var userDBId: Int = -1
        fun open(ctx: Context, userDBId: Int) {
            val intent = Intent(ctx, ActUserTrips::class.java)
            intent.putExtra(USER_ID, userDBId)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_user_trips)
        showActionBar()

        // Defaults to -1 when the extra is absent. The companion field is shared by every instance
        // of this activity.
        userDBId = intent.getIntExtra(USER_ID, -1)

        vmTours.userDBId = userDBId


        val ad = UserToursVPAdapter(
            supportFragmentManager,
            lifecycle,
        )

        findViewById<ViewPager2>(R.id.vp).adapter = ad

        // Only unselecting a tab has an effect: it hides that tab's badge if one exists.
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.badge?.isVisible = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })


        // Only the page at position 0 gets a title and icon; tabs for any other position are left
        // blank.
        TabLayoutMediator(findViewById(R.id.tabs), findViewById(R.id.vp)) { tab, position ->
            if (position == 0) {
                tab.text = getString(R.string.frg_pubic_trips_title)
                tab.icon = getDrawable(R.drawable.public_tour)
            }

        }.attach()


    }


}
