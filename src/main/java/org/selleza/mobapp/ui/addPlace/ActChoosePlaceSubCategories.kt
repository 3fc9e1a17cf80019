/*
 * Lets the user pick sub-categories as checkable chips and returns the picks to the calling
 * screen. On a fresh start, the ids in the "subcats" extra become the preselected set, loadChips
 * fetches the list and displayChips builds one chip per entry. The checked chip ids, the fetched
 * list and names are kept in the saved state. After a rotation the chips are redrawn from the
 * saved list with no new request, unless that list is empty. Tapping the OK menu item runs goBack,
 * which returns the checked ids and their chip texts.
 */
package org.selleza.mobapp.ui.addPlace

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.network.Cat2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.utils.Tools

class ActChoosePlaceSubCategories : HelperToolbarAct() {

    /**
     * Progress view shown while the list loads; displayChips passes it to Tools.toggleVisibility
     * together with the chips container once the chips are added.
     */
    private lateinit var loading: LinearLayout
    /**
     * Ids of the checked sub-categories, seeded from the extra or the saved state and kept in step
     * by each chip's checked listener.
     */
    private var selected: ArrayList<Int> = arrayListOf()
    private var names: ArrayList<String> = arrayListOf()
    /**
     * The last fetched list, kept so it can be saved and redrawn after a rotation without another
     * request.
     */
    private var cat2_list: ArrayList<Cat2> = arrayListOf()
    /**
     * The running fetch, if any; onDestroy cancels it so it cannot touch views after the screen is
     * gone.
     */
    private var loadJob: Job? = null
    private val NAMES_TAG: String = "NAMES_TAG"
    private val CAT2_LIST_TAG: String = "CAT2_LIST_TAG"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_choose_place_sub_categories)
        showActionBar()


        loading = findViewById(R.id.loading)

        // Restoring: the saved "subcats" are the chips that were checked at save time, so they
        // become the preselection for the redraw.
        if (savedInstanceState != null) {

            selected = savedInstanceState.getIntegerArrayList("subcats")!!
            cat2_list = (savedInstanceState.getSerializable(CAT2_LIST_TAG) as ArrayList<Cat2>?)!!
            names = savedInstanceState.getStringArrayList(NAMES_TAG)!!

            if (cat2_list.isEmpty()) loadChips() else displayChips(cat2_list)
        }
        if (savedInstanceState == null) {  //to prevent loading again after user rotate screen

            var bundel: Bundle? = intent.extras
            if (bundel != null) {
                selected = bundel.getIntegerArrayList("subcats")!!
            }

            loadChips()
        }


    }

    private fun goBack() {
        showNavProgress()
        // checkedChipIds returns chip view ids, and displayChips set each chip id to its cat2Id,
        // so these are the sub-category ids.
        val list = findViewById<ChipGroup>(R.id.cat2_chips).checkedChipIds
        list.forEach {
            // Each name is the text of the chip with that id, added in the same order as the
            // checked ids.
            names.add(findViewById<ChipGroup>(R.id.cat2_chips).findViewById<Chip>(it).text.toString())
        }

        val result = Intent()
        result.putIntegerArrayListExtra("cat2List", list as java.util.ArrayList<Int>)
        result.putStringArrayListExtra("names", names)


        setResult(RESULT_OK, result)

        finish()
        hideNavProgress()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the ChipGroup's checked ids rather than selected; onCreate reads them back under
        // "subcats" as the preselection.
        outState.putIntegerArrayList(
            "subcats",
            findViewById<ChipGroup>(R.id.cat2_chips).checkedChipIds as java.util.ArrayList<Int>
        )
        outState.putSerializable(CAT2_LIST_TAG, cat2_list)
        outState.putStringArrayList(NAMES_TAG, names)
    }

    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }

    private fun displayChips(fetchedCat2List: ArrayList<Cat2>) {
        for (cat2 in fetchedCat2List) {
            val chip = Chip(this)
            chip.id = cat2.cat2Id
            chip.text = cat2.cat2Name
            chip.tag = cat2.cat2Id
            chip.isCheckable = true
            chip.isCloseIconVisible = false

            // The check is set before the listener is attached, so a preselected id is not added
            // to selected a second time.
            if (selected.contains(cat2.cat2Id)) chip.isChecked = true


            chip.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    selected.add(cat2.cat2Id)
                } else {
                    selected.remove(cat2.cat2Id)
                }
            }

            findViewById<ChipGroup>(R.id.cat2_chips).addView(chip)
        }

        Tools.toggleVisibility(findViewById<ConstraintLayout>(R.id.chips_container))
        Tools.toggleVisibility(loading)
    }

    private fun loadChips() {
        // Runs on the main dispatcher so displayChips can add views directly; the job is kept so
        // onDestroy can cancel it.
        loadJob = GlobalScope.launch(Dispatchers.Main) {

            val cat2List = try {
                val api = RetrofitConn.Factory.getAPI()
                api.getCat2List()
            } catch (e: Exception) {
                return@launch
            }
            cat2_list = cat2List.categories2

            displayChips(cat2_list)

        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_ok, menu)
        setMnu(menu!!)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.mnuOk) {
            goBack()
        }
        // The base handler still runs after goBack, so the item is also passed on.
        return super.onOptionsItemSelected(item)
    }
}
