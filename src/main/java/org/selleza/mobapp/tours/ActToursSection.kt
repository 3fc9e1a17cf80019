/*
 * Acts as a menu screen: each button launches another tours screen, either through
 * ActTourInfo.openTourDetails with a fixed id or by starting an activity directly with an Intent.
 * The click handlers share no state, and all of the wiring happens once in onCreate, after the
 * layout is set.
 */
package org.selleza.mobapp.tours

import android.content.Intent
import android.os.Bundle
import com.google.android.material.button.MaterialButton
import org.selleza.mobapp.R
import org.selleza.mobapp.tours.addtour.ActChooseTourType
import org.selleza.mobapp.tours.addtour.AddTourHoldingDate
import org.selleza.mobapp.ui.HelperToolbarAct

class ActToursSection : HelperToolbarAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_tours_section)
        showActionBar()
        val btnTourInfo = findViewById<MaterialButton>(R.id.tourInfo)
        btnTourInfo.setOnClickListener {
            // Opens tour details for the hard-coded id 3; the private and public buttons below do
            // the same with 66 and 65.
            ActTourInfo.openTourDetails(this, 3)
        }
        val btnAddTour = findViewById<MaterialButton>(R.id.addTour)
        btnAddTour.setOnClickListener {
            startActivity(Intent(this, ActChooseTourType::class.java))
        }
        val btnAddTourDate = findViewById<MaterialButton>(R.id.tourdate)
        btnAddTourDate.setOnClickListener {
            val intent = Intent(this, ActTourInfo::class.java)
            // The extra key is a literal string, so it has to match, character for character, the
            // key that the receiving screen reads.
            intent.putExtra("ActAddTour.ATTR_TOUR_ID", 4)
            startActivity(intent)
        }
        val btnAddTourHoldingDate = findViewById<MaterialButton>(R.id.tourholdingdate)
        btnAddTourHoldingDate.setOnClickListener {
            startActivity(Intent(this, AddTourHoldingDate::class.java))
        }
        val btnPrivateTour = findViewById<MaterialButton>(R.id.privateTour)
        btnPrivateTour.setOnClickListener {
            ActTourInfo.openTourDetails(this, 66)
        }
        val btnPublicTour = findViewById<MaterialButton>(R.id.publicTour)
        btnPublicTour.setOnClickListener {
            ActTourInfo.openTourDetails(this, 65)
        }
    }
}
