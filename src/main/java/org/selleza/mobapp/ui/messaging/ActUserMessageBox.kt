package org.selleza.mobapp.ui.messaging

import android.os.Bundle

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import org.selleza.mobapp.R
import org.selleza.mobapp.ui.HelperToolbarAct

/**
 * The user's message box: notifications, conversations and tour notifications, one tab each, in
 * the page order of MessageBoxVPAdapter.
 */
class ActUserMessageBox : HelperToolbarAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_user_message_box)
        showActionBar()

        val vp = findViewById<ViewPager2>(R.id.vp)
        vp.adapter = MessageBoxVPAdapter(supportFragmentManager, lifecycle)

        // Titles follow the adapter's page order: 0 notifications, 1 conversations, 2 tours.
        TabLayoutMediator(findViewById(R.id.tabs), vp) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.frg_notifications_title)
                1 -> tab.text = getString(R.string.frg_conversations_title)
                2 -> tab.text = getString(R.string.frg_tour_notifications_title)
            }
        }.attach()
    }
}
