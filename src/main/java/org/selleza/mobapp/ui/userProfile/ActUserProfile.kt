/*
 * Shows the user-profile sections in one frame and switches between them with a bottom navigation
 * bar. On creation, a main-thread coroutine shows the progress bar and reloads the session's user
 * object. Only then does it build the first section and wire the navigation, and any error appears
 * in a dialog. A caller can preselect a section with the SELECTED_TAB extra set to TAB2 or TAB4.
 * onDestroy cancels the load job, and avatar permission results are passed to Tools.
 */
package org.selleza.mobapp.ui.userProfile

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

class ActUserProfile : HelperToolbarAct() {
    /**
     * Held so onDestroy can cancel the load, because a GlobalScope coroutine is not bound to this
     * activity's lifecycle.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_user_profile)
        showActionBar()

        // Runs on Dispatchers.Main so it can touch views, and sections are built only after the
        // reload returns.
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            val prgBar=findViewById<ProgressBar>(R.id.prgBar)
            prgBar.visibility= View.VISIBLE
            try {
                SessionMng.reloadUserObject()
                initFragments()
            }
            catch (ex: CancellationException){
                // Rethrown so a cancellation from onDestroy is not shown as an error dialog by the
                // general catch below.
                throw ex
            }
            catch (ex:Exception){
                DialogMng.simpleMess(this@ActUserProfile, ex.message)
            } finally {
                // Hides the bar on success, on failure and on cancellation alike.
                prgBar.visibility= View.GONE
            }
        }
    }

    private fun initFragments() {
        val btm_nav_view=findViewById<BottomNavigationView>(R.id.btm_nav_view) as BottomNavigationView
        // Shows the default item's section first; setting selectedItemId below fires the listener
        // again and replaces it.
        showFragment(btm_nav_view.selectedItemId)
        btm_nav_view.setOnNavigationItemSelectedListener {
            showFragment(it.itemId)
            true
        }

        var lsExtras=intent.extras

        if(lsExtras!=null)
            if (lsExtras.containsKey(SELECTED_TAB)) {
                val s=lsExtras.getInt(SELECTED_TAB)

                // For example, an extra of 4 switches to the postal address section, while any
                // value other than 2 or 4 keeps the default section.
                if (lsExtras.getInt(SELECTED_TAB)== TAB2){
                    btm_nav_view.selectedItemId=R.id.contactInfo
                }
                if (lsExtras.getInt(SELECTED_TAB)== TAB4){
                    btm_nav_view.selectedItemId=R.id.postalAddress
                }
        }
    }

    private fun showFragment(selected_item_id:Int){
        // An id not listed here leaves the current section in place.
        when(selected_item_id){
            R.id.contactInfo -> setCurrentFragment(FragUserContactInfo())
            R.id.password-> setCurrentFragment(FragChangePassword())
            R.id.postalAddress -> setCurrentFragment(FragUserPostalAddress())
            R.id.profileInfo -> setCurrentFragment(FragUserInfo())
        }
    }

    /**
     * Each call creates a new fragment and replaces whatever fills fl_wrapper. Nothing goes on the
     * back stack, so Back leaves the activity rather than returning to the previous section.
     */
    private fun setCurrentFragment(fragment: Fragment) = supportFragmentManager.beginTransaction().apply {
        replace(R.id.fl_wrapper, fragment).commit()
    }

    /**
     * Writes the current user's photo and name to standard output and changes nothing.
     */
    override fun onPause() {
        System.out.println("ON pausssssssssssssssssss")
        val pic = SessionMng.userObject.userPhoto
        System.out.println(pic)

        val ni_str=SessionMng.userObject.userName
        System.out.println(ni_str)

        super.onPause()
    }

    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only avatar permission requests are handled here, and other request codes go to super.
        if(requestCode==REQ_PERMISSIONS_AVATAR){
            Tools.analysePermissionResult(this, grantResults)
        }else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reports every item as unhandled without calling super.
        return false
    }

    companion object {
        const val SELECTED_TAB="ActUserProfile.SELECTED_TAB"
        const val TAB2=2
        const val TAB4=4
        const val REQ_PERMISSIONS_AVATAR=1001
    }
}
