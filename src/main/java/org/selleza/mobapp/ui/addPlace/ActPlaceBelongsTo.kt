/*
 * Edits a place's list of BelongsTo entries, each a city with a distance, shown as removable
 * chips, and returns the edited list. The list, the place id and the country come from the extras
 * or the saved state, and generateBelongsToChips draws one chip per entry, tagged with that
 * entry's list index. Clicking the city field opens ActSearchOrAddCity for a result, which sets
 * CITY_ID and CITY_NAME. The add button then validates the city and distance and appends both an
 * entry and a chip. A chip's close icon removes the entry at the chip's tag index, and the OK menu
 * item sends the whole list back under "belongsTo".
 */
package org.selleza.mobapp.ui.addPlace

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.selleza.mobapp.R
import org.selleza.mobapp.network.BelongsTo
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

class ActPlaceBelongsTo : HelperToolbarAct() {

    /**
     * Request code that onActivityResult matches to recognise the city chooser's result.
     */
    val SELECT_CITY = 200
    /**
     * -1 means no city has been picked; validateInputs refuses to add an entry until
     * onActivityResult sets a real id.
     */
    var CITY_ID = -1
    var COUNTRY_ID = -1
    var CITY_NAME = ""
    var COUNTRY_NAME = ""
    var PLACE_ID = -1



    /**
     * Must be set in onCreate, from the saved state or from the "belongsTo" extra, before any chip
     * code runs; the chip tags index into it.
     */
    lateinit var belongsTo_items: ArrayList<BelongsTo>

    /**
     * Close-icon handler, where the chip's tag is its entry's index. Example: with chips tagged 0,
     * 1 and 2, closing tag 1 removes entry 1 and its chip, then the chip tagged 2 is retagged 1 to
     * match the shifted list.
     */
    private val chipClickListener = View.OnClickListener {

        val index = it.tag.toString().toInt()
        belongsTo_items.removeAt(index)
        val group = findViewById<ChipGroup>(R.id.belongTo_chips)
        group.removeView(it)
        // keep the remaining chips' tags in line with their positions in belongsTo_items
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            // Children whose tag does not parse as an int are left alone.
            val tag = child.tag?.toString()?.toIntOrNull() ?: continue
            if (tag > index) child.tag = tag - 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_place_belongs_to)
        showActionBar()

        if (savedInstanceState != null) {
            CITY_ID = savedInstanceState.getInt("cityId")
            CITY_NAME = savedInstanceState.getString("cityName", CITY_NAME)
            COUNTRY_NAME = savedInstanceState.getString("countryName", COUNTRY_NAME)
            COUNTRY_ID = savedInstanceState.getInt("countryId")
            PLACE_ID = savedInstanceState.getInt("placeId")
            // Restores the list as it was saved, including entries added or removed before the
            // rotation, and redraws their chips.
            belongsTo_items = savedInstanceState.getSerializable("belongsTo") as ArrayList<BelongsTo>

            generateBelongsToChips()
        }

        if (savedInstanceState == null) {
            initVals()
        }

        // The city is not typed in; clicking the field opens the chooser instead.
        findViewById<TextInputEditText>(R.id.city_chooser).setOnClickListener {
            openCityChooser()
        }

        initAddCity()

    }

    private fun openCityChooser() {
        val intent = Intent(this, ActSearchOrAddCity::class.java)
        // Passes the current country to the chooser; its answer comes back to onActivityResult
        // under SELECT_CITY.
        intent.putExtra("countryId", COUNTRY_ID)
        intent.putExtra("countryName", COUNTRY_NAME)
        startActivityForResult(intent, SELECT_CITY)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("countryId", COUNTRY_ID)
        outState.putInt("cityId", CITY_ID)
        outState.putInt("placeId", PLACE_ID)
        outState.putString("cityName", CITY_NAME)
        outState.putString("countryName", COUNTRY_NAME)
        outState.putSerializable("belongsTo", belongsTo_items)
    }



    private fun initAddCity() {
        findViewById<MaterialButton>(R.id.addCity).setOnClickListener {
            // An entry is added only when both the city and the distance pass validation.
            if (validateInputs()) addBelongToChip()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            // Only a RESULT_OK for SELECT_CITY updates the fields; other OK results are ignored,
            // and results that are not OK go to super.
            RESULT_OK -> when (requestCode) {
                SELECT_CITY -> {
                    CITY_ID = data!!.getIntExtra("cityId", CITY_ID)
                    // The chooser must return a cityName, or the !! throws.
                    CITY_NAME = data.getStringExtra("cityName")!!
                    findViewById<TextInputEditText>(R.id.city_chooser).setText(CITY_NAME)
                    COUNTRY_ID = data.getIntExtra("countryId", COUNTRY_ID)
                    // Clears the error that validateInputs may have set on the city field, then
                    // moves focus to the distance field, the next input needed.
                    findViewById<TextInputLayout>(R.id.choose_city).error = ""
                    findViewById<TextInputEditText>(R.id.distance).requestFocus()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun submitBelongToItems() {
        showNavProgress()
        val returnIntent = Intent()
        returnIntent.putExtra("belongsTo", belongsTo_items)
        setResult(RESULT_OK, returnIntent)
        finish()
        hideNavProgress()

    }

    private fun addBelongToChip() {
        val context = this
        findViewById<ProgressBar>(R.id.belongsToPrg).visibility = View.VISIBLE
        val chip = Chip(context)

        val belongsTo = BelongsTo()
        belongsTo.fk_placeId = PLACE_ID
        belongsTo.fk_cityId = CITY_ID
        belongsTo.cityName = CITY_NAME
        // The !! on the parsed distance relies on validateInputs having passed, which rejects text
        // that is not an int.
        belongsTo.distance = findViewById<TextInputEditText>(R.id.distance).text.toString()!!.toIntOrNull()!!
        belongsTo_items.add(belongsTo)
        chip.id = CITY_ID
        chip.text = "$CITY_NAME - ${findViewById<TextInputEditText>(R.id.distance).text}${getString(R.string.km)}"
        chip.isCloseIconVisible = true
        chip.isCheckable = false
        chip.setOnCloseIconClickListener(chipClickListener)
        // The tag is the entry's index in belongsTo_items, which chipClickListener uses to remove
        // the entry.
        chip.tag = belongsTo_items.indexOf(belongsTo)
        findViewById<ChipGroup>(R.id.belongTo_chips).addView(chip)
        Tools.hideKeyBoard(context, findViewById<TextInputEditText>(R.id.distance))
        // Clears the inputs for the next entry; CITY_ID and CITY_NAME still hold the last picked
        // city.
        findViewById<TextInputEditText>(R.id.city_chooser).setText("")
        findViewById<TextInputEditText>(R.id.distance).setText("")
        findViewById<TextInputEditText>(R.id.distance).clearFocus()
        findViewById<ProgressBar>(R.id.belongsToPrg).visibility = View.INVISIBLE

    }

    private fun initVals() {
        // On a fresh start the caller is expected to pass the "belongsTo" list, placeId, countryId
        // and a non-null countryName.
        val bundle = intent.extras
        if (bundle != null) {
            belongsTo_items = bundle.getSerializable("belongsTo") as ArrayList<BelongsTo>
            PLACE_ID = bundle.getInt("placeId")
            COUNTRY_ID = bundle.getInt("countryId")
            COUNTRY_NAME = bundle.getString("countryName")!!
        }

        generateBelongsToChips()

    }

    fun generateBelongsToChips() {
        for (x in belongsTo_items) {
            val chip = Chip(this)
            // Chips for existing entries use belongId as their view id, while addBelongToChip uses
            // the city id for new chips.
            chip.id = x.belongId
            chip.text = "${x.cityName} - ${x.distance}${getString(R.string.km)}"
            chip.tag = belongsTo_items.indexOf(x)
            chip.isCloseIconVisible = true
            chip.isCheckable = false
            chip.setOnCloseIconClickListener(chipClickListener)
            findViewById<ChipGroup>(R.id.belongTo_chips).addView(chip)
        }
    }

    private fun validateInputs(): Boolean {

        val chooseCity: TextInputLayout = findViewById(R.id.choose_city)
        val distance: TextInputEditText = findViewById(R.id.distance)

        // The city is checked first, so when it is missing only its message is shown.
        if (CITY_ID == -1) {
            DialogMng.simpleMess(ctx = this, s = getString(R.string.empty_cityName_error))
            chooseCity.error = getString(R.string.empty_cityName_error)
            return false
        }

        // Rejects empty input, text that does not parse as an int, and any text that parses to
        // zero, such as "0" or "00".
        if (distance.text.toString().isBlank() || distance.text.toString().toIntOrNull() == null || distance.text.toString().toIntOrNull() == 0) {
            DialogMng.simpleMess(ctx = this, s = getString(R.string.empty_distance_error))

            distance.error = getString(R.string.empty_distance_error)
            return false
        }
        return true
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_ok, menu)
        setMnu(menu!!)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The base handler still runs after submitting, so the item is also passed on.
            R.id.mnuOk -> submitBelongToItems()
        }

        return super.onOptionsItemSelected(item)
    }
}
