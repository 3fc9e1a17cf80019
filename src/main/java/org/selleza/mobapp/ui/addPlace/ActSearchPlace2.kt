/*
 * Hosts a SearchFragment in fragHolder and implements its callbacks for a chosen result and for a
 * newly added place. Either callback ends the activity with RESULT_OK and returns placeId,
 * placeName and recordType. A chosen result keeps its own recordType, while an added place is
 * always returned with recordType 1.
 */
package org.selleza.mobapp.ui.addPlace

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import org.selleza.mobapp.R
import org.selleza.mobapp.network.PlaceSearchResult
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.main.SearchFragment

class ActSearchPlace2 : HelperToolbarAct(),SearchFragment.SearchResultClick,SearchFragment.AfterNewPlaceAdded {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_search_place2)
            showActionBar()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragHolder,SearchFragment(),"1")
            .commit()

    }

    override fun onClick(p: PlaceSearchResult) {
        var intent = Intent()
        intent.putExtra("placeId", p.id)
        intent.putExtra("placeName", p.locName)
        // Unlike ActSearchPlace, the caller also receives the result's recordType.
        intent.putExtra("recordType", p.recordType)


        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun placeAdded(placeId: Int, placeName: String) {
        var intent = Intent()
        intent.putExtra("placeId", placeId)
        intent.putExtra("placeName", placeName)
        // A newly added place is always reported as recordType 1.
        intent.putExtra("recordType", 1)


        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * This screen always answers 0 to the fragment.
     */
    override fun getAlsoSearchUser(): Int {
        return 0
    }

}
