/*
 * Shows the extra details of one tour. onCreate reads a Tour and two CityRegion objects from the
 * launching intent's extras. It always writes the departure city, the day count and the
 * cancellation policy. Each optional section is revealed only when its field has text. Sections
 * are only ever made visible here and never hidden, so their starting visibility comes from the
 * layout.
 */
package org.selleza.mobapp.tours

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Tour
import org.selleza.mobapp.network.CityRegion
import org.selleza.mobapp.ui.HelperToolbarAct

class ActMoreTourDetails : HelperToolbarAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_more_tour_details)
        showActionBar()

        val params = intent.extras

        // With no extras at all, nothing is filled in and every view keeps its layout defaults.
        if (params != null) {
            // All three keys must be present: getSerializable gives null for a missing key, and
            // the non-null `as` cast then throws.
            val tour = params.getSerializable("ActTourInfo.TOUR_OBJECT") as Tour
            val departureCity = params.getSerializable("ActTourInfo.DEPARTURE_CITY_OBJECT") as CityRegion
            // The return city is read even when it ends up not being displayed.
            val returnCity = params.getSerializable("ActTourInfo.RETURN_CITY_OBJECT") as CityRegion

            // Joins the city, an Arabic comma, the localized province word and the province name;
            // cityName X and provinceName Y give "X، <province> Y".
            findViewById<TextView>(R.id.departureCity).text = departureCity.cityName + "، " + getString(R.string.province) + " " + departureCity.provinceName

            // The return city row appears only when a return city id is set and differs from the
            // departure city id; equal ids mean a round trip from the same city, so the row stays
            // hidden.
            if (tour.fk_returnCityId != null){
                if ( (tour.fk_departureCityId != tour.fk_returnCityId) && (tour.fk_returnCityId != null) ){
                    findViewById<TextView>(R.id.returnCity).text = returnCity.cityName + "، " + getString(R.string.province) + " " + returnCity.provinceName
                    findViewById<TextView>(R.id.returnCity).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.returnCity_lbl).visibility = View.VISIBLE
                }
            }

            // A lone "-" counts as no address, the same as null or blank.
            if (!tour.departureAddr.isNullOrBlank() && tour.departureAddr != "-"){
                findViewById<TextView>(R.id.departureAddr).text = tour.departureAddr
                findViewById<LinearLayout>(R.id.departureAddr_section).visibility = View.VISIBLE
            }

            if (!tour.returnAddr.isNullOrBlank() && tour.returnAddr != "-"){
                findViewById<TextView>(R.id.returnAddr).text = tour.returnAddr
                findViewById<LinearLayout>(R.id.returnAddr_section).visibility = View.VISIBLE
            }

            if (!tour.accommodations.isNullOrBlank()){
                findViewById<TextView>(R.id.accommodations).text = tour.accommodations
                findViewById<LinearLayout>(R.id.accommodations_section).visibility = View.VISIBLE
            }

            if (!tour.vehicle.isNullOrBlank()){
                // Vehicle, meals and services go through Html.fromHtml so their markup is
                // rendered; the other fields are shown as plain text.
                findViewById<TextView>(R.id.vehicle).text = Html.fromHtml(tour.vehicle)
                findViewById<LinearLayout>(R.id.vehicle_section).visibility = View.VISIBLE
            }

            if (!tour.meals.isNullOrBlank()){
                findViewById<TextView>(R.id.meals).text = Html.fromHtml(tour.meals)
                findViewById<LinearLayout>(R.id.meals_section).visibility = View.VISIBLE
            }
            
            if ( !(tour.departureAddr.isNullOrBlank()) &&
                !(tour.departureAddr?.equals("-") ?: false)
            ){
                findViewById<TextView>(R.id.departureAddr).text = tour.departureAddr
                findViewById<LinearLayout>(R.id.departureAddr_section).visibility = View.VISIBLE
            }

            if ( !(tour.returnAddr.isNullOrBlank()) &&
                !(tour.returnAddr?.equals("-") ?: false)){
                findViewById<TextView>(R.id.returnAddr).text = tour.returnAddr
                findViewById<LinearLayout>(R.id.returnAddr_section).visibility = View.VISIBLE
            }

            if (!tour.languages.isNullOrBlank()){
                findViewById<TextView>(R.id.languages).text = tour.languages
                findViewById<LinearLayout>(R.id.languages_section).visibility = View.VISIBLE
            }

            // The number of days is followed by the localized day word, so days = 3 shows "3
            // <day>".
            findViewById<TextView>(R.id.days).text = tour.days.toString() + " " + getString(R.string.day)

            if (!tour.services.isNullOrBlank()){
                findViewById<TextView>(R.id.services).text = Html.fromHtml(tour.services)
                findViewById<LinearLayout>(R.id.services_section).visibility = View.VISIBLE
            }

            if (!tour.difficulty.isNullOrBlank()){
                findViewById<TextView>(R.id.difficulty).text = tour.difficulty
                findViewById<LinearLayout>(R.id.difficulty_section).visibility = View.VISIBLE
            }

            if (!tour.warning.isNullOrBlank()){
                findViewById<TextView>(R.id.warning).text = tour.warning
                findViewById<LinearLayout>(R.id.warning_section).visibility = View.VISIBLE
            }

            if (!tour.travelerDuties.isNullOrBlank()){
                findViewById<TextView>(R.id.travelerDuties).text = tour.travelerDuties
                findViewById<LinearLayout>(R.id.travelerDuties_section).visibility = View.VISIBLE
            }

            // The cancellation policy is written with no blank check, and this code does not
            // change its visibility.
            findViewById<TextView>(R.id.cancellationPolicy).text = tour.cancellationPolicy
        }
    }
}
