/*
 * Lets the user pick one of four tour types from a radio group. On the OK menu item, it starts
 * ActAddTour for a new tour with that type and closes itself. The menu handler does not go on
 * while no radio button is checked, so openAddTour runs only with a selection.
 */
package org.selleza.mobapp.tours.addtour

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RadioGroup
import org.selleza.mobapp.R
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.IConst

class ActChooseTourType : HelperToolbarAct() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_act_choose_tour_type)
        showActionBar()
    }

    private fun openAddTour() {
        val checkedId: Int = findViewById<RadioGroup>(R.id.typeButtonGrp).checkedRadioButtonId
        // Stays -1 only if the checked id matches none of type1 to type4.
        var tourType: Int = -1

        when (checkedId) {
            R.id.type1 -> {
                tourType = IConst.PUBLIC_TOUR_SINGLE_DAY
            }

            R.id.type2 -> {
                tourType = IConst.PUBLIC_TOUR_MULTI_DAYS
            }

            R.id.type3 -> {
                tourType = IConst.PRIVATE_TOUR_SINGLE_DAY
            }

            R.id.type4 -> {
                tourType = IConst.PRIVATE_TOUR_MULTI_DAYS
            }
        }
        val intent: Intent = Intent(this, ActAddTour::class.java)
        intent.putExtra("ActAddTour.ATTR_TOUR_TYPE", tourType)
        intent.putExtra("ActAddTour.ATTR_TOUR_ID", -1)
        startActivity(intent)
        // Finishing removes this chooser from the back stack, so pressing Back in ActAddTour does
        // not return here.
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_ok, menu)
        setMnu(menu!!)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // checkedRadioButtonId is -1 when nothing is selected, which brings up the error
            // dialog.
            R.id.mnuOk -> if (findViewById<RadioGroup>(R.id.typeButtonGrp).checkedRadioButtonId == -1)
                DialogMng.simpleMess(this, getString(R.string.tourType_not_set_error))
            else
                openAddTour()
        }
        return super.onOptionsItemSelected(item)
    }
}
