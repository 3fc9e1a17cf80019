/*
 * Base activity that gives subclasses a toolbar with a back arrow, a title in the subtitle view,
 * and a spinner that can replace the menu's OK item. showActionBar installs the toolbar and
 * records whether the launching intent carried ENTRANCE_POINT. onOptionsItemSelected reads that
 * flag when home is pressed. mnu must be set through setMnu before the progress methods run. Each
 * resume starts SocketService.
 */
package org.selleza.mobapp.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import org.selleza.mobapp.R
import org.selleza.mobapp.ui.main.MainActivity
import org.selleza.mobapp.ui.messaging.SocketService

open class HelperToolbarAct : AppCompatActivity() {
    companion object {
        const val ENTRANCE_POINT = "HelperToolbarAct.ENTRANCE_POINT"
        const val OPEN_FROM_NOTIFICATION = 1
    }

    /**
     * Without these JVM names, the property's generated accessors would clash with the explicit
     * setMnu and getMnu.
     */
    @get:JvmName("mnuValue") @set:JvmName("mnuValue")
    protected lateinit var mnu: Menu
    fun setMnu(menu: Menu) { mnu = menu }
    fun getMnu() = mnu
    /**
     * -1 means a normal entrance; setNotifEntrance sets it to OPEN_FROM_NOTIFICATION.
     */
    private var notifEntrance=-1

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (notifEntrance==1){
                    val intent=Intent(this,MainActivity::class.java)
                    // NEW_TASK with CLEAR_TASK wipes the current task, so MainActivity becomes its
                    // only activity instead of the app just closing.
                    intent.flags=
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }else
                    finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //show the back arrow and write the title into the toolbar subtitle
    protected fun showActionBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // After setSupportActionBar the action bar exists, so the assertion holds.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_subtitle).text = title.toString()
        try {
            setNotifEntrance()
        }
        catch (e:Exception){

        }
    }

    fun showNavProgress() {
        // Throws if mnu was never assigned.
        val mnuOk = mnu.findItem(R.id.mnuOk)
        mnuOk.setActionView(LayoutInflater.from(this).inflate(R.layout.progress_wheel, null))
    }

    fun hideNavProgress() {
        val mnuOk = mnu.findItem(R.id.mnuOk)
        // A null action view restores the item's normal look.
        mnuOk.setActionView(null)
    }

    fun setNotifEntrance(){
        val extras= intent.extras
        if (extras!=null){
            // Only the key's presence matters; its value is never read.
            if (extras.containsKey(ENTRANCE_POINT)){
                notifEntrance= OPEN_FROM_NOTIFICATION
            }
        }


    }

    fun changeTitle(s:String){
        findViewById<TextView>(R.id.toolbar_subtitle).text=s
    }

    override fun onResume() {
        super.onResume()
        // Starting a service that is already running does not create a second instance; it only
        // delivers another start command.
        startService(Intent(this,SocketService::class.java))
    }

}
