package org.selleza.mobapp.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.selleza.mobapp.R
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.utils.GashtApp

/**
 * Hosts two tabs for one user: followers at position 0 and following at position 1.
 */
class ActFollowersFollowing : HelperToolbarAct() {

    /**
     * The [androidx.viewpager.widget.PagerAdapter] that will provide
     * fragments for each of the sections. We use a
     * [FragmentPagerAdapter] derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * [androidx.fragment.app.FragmentStatePagerAdapter].
     */
    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null

    companion object{
        const val USER_ID="ActFollowersFollowing.USER_ID"
        const val IS_THIS_ACTIVE_USER="ActFollowersFollowing.IS_THIS_ACTIVE_USER"
        const val ACTIVE_TAB="ActFollowersFollowing.ACTIVE_TAB"
        /**
         * activeTab picks the tab shown first, using the same positions as SectionsPagerAdapter.
         */
        fun openFollowersFollowings(ctx: Context, userDBId:Int, isThisActiveUser:Boolean, activeTab:Int){
            val intent = Intent(ctx, ActFollowersFollowing::class.java)
            println("***A:"+userDBId)
            intent.putExtra(USER_ID, userDBId)
            intent.putExtra(IS_THIS_ACTIVE_USER, isThisActiveUser)
            intent.putExtra(ACTIVE_TAB, activeTab)
            ctx.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_followers_following)

        val toolbar : Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // -1 when the extra is missing. It is passed unchanged to both fragments.
        val userDBId=intent.getIntExtra(USER_ID, -1)
        val isThisActiveUser=intent.getBooleanExtra(IS_THIS_ACTIVE_USER, false)
        println("***B:"+userDBId)
        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
        mSectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager, userDBId, isThisActiveUser)

        // Set up the ViewPager with the sections adapter.
        val vp=findViewById<ViewPager>(R.id.container)
        vp.adapter = mSectionsPagerAdapter
        // Set after the adapter so the ViewPager knows its page count. A missing ACTIVE_TAB opens
        // followers (0).
        vp.setCurrentItem(intent.getIntExtra(ACTIVE_TAB, 0))

        val tabs: TabLayout = findViewById(R.id.tabs)
        // Called after the adapter is set so tab labels come from getPageTitle.
        tabs.setupWithViewPager(vp)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow finishes this activity, returning to whatever screen opened it.
            android.R.id.home->{
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A [FragmentPagerAdapter] that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    class SectionsPagerAdapter(fm: FragmentManager?,
                               private val userId: Int,
                               private val isThisActiveUser: Boolean
    ) : FragmentPagerAdapter(fm!!) {

        /**
         * Each fragment receives the user id and active-user flag through arguments, so both
         * values survive the fragment being recreated.
         */
        override fun getItem(position: Int): Fragment {
            return if (position==0) {
                val frg=ActFollowFragFollowers()
                val bundle = Bundle()
                bundle.putInt(USER_ID, userId)
                println("***AC:"+isThisActiveUser)
                bundle.putBoolean(IS_THIS_ACTIVE_USER, isThisActiveUser)
                frg.arguments=bundle
                frg
            } else if (position==1) {
                val frg=ActFollowFragFollowing()
                val bundle = Bundle()
                bundle.putInt(USER_ID, userId)
                bundle.putBoolean(IS_THIS_ACTIVE_USER, isThisActiveUser)
                frg.arguments=bundle
                frg
            } else {
                // Fallback for positions outside the two tabs
                ActFollowFragFollowers()
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> GashtApp.context.getString(R.string.followers)
                1 -> GashtApp.context.getString(R.string.following)
                else -> null
            }
        }

        /**
         * Must match the positions handled in getItem and getPageTitle. Any extra position would
         * get an untitled followers fragment with no arguments.
         */
        override fun getCount(): Int {
            return 2
        }
    }
}
