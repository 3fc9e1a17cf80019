/*
 * Lets the user pick a province by searching, or add a new one, and hands the choice back through
 * setResult with the "provinceId" and "provinceName" extras. Each edit to the search field cancels
 * the previous search coroutine and starts a new one. That coroutine waits, queries the API for
 * the "countryId" extra and fills provincesAdapter, whose item clicks return the chosen province.
 * The add row swaps in a second section whose submit posts the name and returns the new id.
 * activeLayout records which section is shown, so Up navigation goes back to search before it
 * finishes.
 */
package org.selleza.mobapp.ui.addPlace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.AddProvinceInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.SearchedProvincesRvAdapter
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

class ActSearchProvince : HelperToolbarAct() {

    /**
     * The two values activeLayout can take; they are only compared with each other, never parsed.
     */
    companion object {
        private const val SEARCH_PROVINCE = "ActSearchProvince.SEARCH_PROVINCE"
        private const val ADD_PROVINCE = "ActSearchProvince.ADD_PROVINCE"
    }

    private lateinit var provincesAdapter:SearchedProvincesRvAdapter
    /**
     * Fallback for the "countryId" extra when adding a province; the search reads the same extra
     * with -1 as its fallback instead.
     */
    private var countryId = 1
    /**
     * Set from the server's last_id after a successful add, just before it is returned to the
     * caller.
     */
    var provinceId:Int = -1
    /**
     * Holds the latest search coroutine so the next keystroke and onDestroy can cancel it.
     */
    private var searchJob: Job? = null

    private var activeLayout = SEARCH_PROVINCE

    private val provinceResultClicks = object : IClickableList{

        // pos indexes the adapter's current items, which the latest completed search set; the
        // extras use the same keys as both add paths, so the caller reads a single format.
        override fun onItemClick(pos: Int) {
            val proId = provincesAdapter.items[pos].provinceId
            val provinceName = provincesAdapter.items[pos].provinceName

            val resData = Intent()
            resData.putExtra("provinceId", proId)
            resData.putExtra("provinceName", provinceName)
            setResult(Activity.RESULT_OK, resData)
            finish()

        }

    }
    /**
     * The layout must be set before any findViewById, and the adapter must exist before
     * initSearch, because a finished search calls changeData on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_search_province)

        showActionBar()
        intent.extras?.let { }

        val addNewProvinceBtnS = findViewById<MaterialButton>(R.id.addNewProvince)
        addNewProvinceBtnS.setOnClickListener {
            addNewProvince()
        }
        createProvincesAdapter()
        initAddProvince()
        initSearch()
    }

    override fun onDestroy() {
        // The searches run in GlobalScope, so without this cancel a pending one would outlive the
        // activity and still touch its views.
        searchJob?.cancel()
        super.onDestroy()
    }

    private fun addNewProvince(){
        val newProvinceTie = findViewById<TextInputEditText>(R.id.newProvince)
        val newProvinceName = newProvinceTie.text.toString().trim()

        // The name is trimmed first, so input made only of spaces is rejected here and no request
        // is sent.
        if (newProvinceName.isBlank()){
            DialogMng.simpleMess(this, getString(R.string.provinceName_blank_error))
            val newProvinceTil =  findViewById<TextInputLayout>(R.id.newProvince_til)
            newProvinceTil.error = getString(R.string.provinceName_blank_error)
            // The error stays on the field until the user edits it; this watcher then clears it.
            newProvinceTie.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                               after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    newProvinceTil.error = null
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            return
        }

        // Runs on the main dispatcher, so the progress bar, the toast and finish() all run on the
        // UI thread; the finally block hides the bar on success, on a rejected status and on an
        // exception.
        GlobalScope.launch(Dispatchers.Main) {
        try {
            val prgbar = findViewById<ProgressBar>(R.id.addProvincePrgBar)
            prgbar.visibility = View.VISIBLE
            // The request uses the caller's "countryId" extra, as the search does.
            val addProvinceInput = AddProvinceInput(intent.getIntExtra("countryId", countryId), newProvinceName)
            run {
                val retrofit = RetrofitConn.Factory.API
                val inJson = addProvinceInput.toJSON()
                val result =  retrofit.addNewProvince(inJson)
                // On "OK" the activity returns the server's id with the trimmed name; any other
                // status leaves the screen open and shows the server's message.
                if (result.status == "OK"){
                    //pass added province id
                    val newProvinceId = result.last_id
                    provinceId = newProvinceId

                    val resData = Intent()
                    resData.putExtra("provinceId", provinceId)
                    resData.putExtra("provinceName", newProvinceName)
                    setResult(Activity.RESULT_OK, resData)
                    finish()
                }else{
                    Tools.showToast(this@ActSearchProvince, result.message)
                }

            }

        }catch (e: Exception){
            ExceptionExcursion2.processError(this@ActSearchProvince, e)
        }finally {
            findViewById<ProgressBar>(R.id.addProvincePrgBar).visibility = View.GONE
        }
        }

    }

    private fun initAddProvince(){
        // Switching to add mode prefills the new-province field with the current search text, so
        // the user keeps what they typed, and sets activeLayout so Up returns to the search.
        val addProvinceLl = findViewById<LinearLayout>(R.id.addProvinceBtn)
        addProvinceLl.setOnClickListener {
            findViewById<LinearLayout>(R.id.search_province_section).visibility = View.GONE
            findViewById<LinearLayout>(R.id.no_item_found).visibility = View.GONE
            val newProvinceEt = findViewById<TextInputEditText>(R.id.newProvince)
            val edtSearchEt = findViewById<TextInputEditText>(R.id.edtSearch)

            newProvinceEt.setText(edtSearchEt.text.toString())
            val addNewProvinceSection = findViewById<LinearLayout>(R.id.add_new_province_section)
            addNewProvinceSection.visibility = View.VISIBLE
            activeLayout = ADD_PROVINCE
        }

        //Add button
        val addProvinceBtn = findViewById<MaterialButton>(R.id.addProvince)
        // This button returns the raw, untrimmed search text with id -1 and sends no request.
        addProvinceBtn.setOnClickListener {
            val edtSearchEt = findViewById<TextInputEditText>(R.id.edtSearch)
            val provinceName = edtSearchEt.text.toString()
            val resData = Intent()
            resData.putExtra("provinceId", -1)
            resData.putExtra("provinceName", provinceName)
            setResult(Activity.RESULT_OK, resData)
            finish()
        }
    }

    private fun createProvincesAdapter(){
        // The adapter starts with an empty list; asyncSearch replaces its data after each
        // completed query.
        provincesAdapter = SearchedProvincesRvAdapter(ArrayList(), provinceResultClicks)
        findViewById<RecyclerView>(R.id.provinces_rv).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.provinces_rv).adapter = provincesAdapter
    }

    private fun initSearch(){
        val searchEt = findViewById<TextInputEditText>(R.id.edtSearch)
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s:CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke starts its own search and cancels the previous one. asyncSearch
                // discards the ones that are outdated once their delay ends.
                searchJob?.cancel()
                searchJob = GlobalScope.launch(Dispatchers.Main) {
                    asyncSearch(s.toString())
                }
            }


        })

    }

    /**
     * Debounces searches. For example, if "ab" and then "abc" are typed within a second, the "ab"
     * job is cancelled during its delay. If it did resume, the check against the field text would
     * still drop it. Only "abc" reaches the API.
     */
    private suspend fun asyncSearch(textToSearch: String){
        // wait so that only the last typed text is searched
        delay(1000)

        // Text of length 0 or 1 hides both the list and the no-results panel, and no request is
        // made; for example, "a" clears the results.
        if(textToSearch.isNullOrEmpty() || textToSearch.length <= 1){
            findViewById<RecyclerView>(R.id.provinces_rv).visibility = View.GONE
            findViewById<LinearLayout>(R.id.no_item_found).visibility = View.GONE
            return
        }

        if(textToSearch != findViewById<TextInputEditText>(R.id.edtSearch).text.toString())
            return

        findViewById<ProgressBar>(R.id.prgBar).visibility = View.VISIBLE
        try {
            val searchInput = textToSearch
            // This local shadows the field, and a missing extra is sent as -1.
            val countryId = intent.getIntExtra("countryId", -1)

            val retrofit = RetrofitConn.Factory.API
            val result =  retrofit.searchProvince(searchInput, countryId)
            val provinces = result.provinces
            // The adapter is updated before visibility is chosen, so an empty reply shows the
            // no_item_found panel over an emptied list.
            provincesAdapter.changeData(provinces)

            if (provinces.size > 0){
                println("sssssssss provinces kkkkkkk")
                findViewById<RecyclerView>(R.id.provinces_rv).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.no_item_found).visibility = View.GONE
            }else{
                println("sssssssss provinces empty")
                findViewById<LinearLayout>(R.id.no_item_found).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.provinces_rv).visibility = View.GONE
            }

        }catch (e: Exception){
            // Cancellation is rethrown so a superseded search ends silently instead of reaching
            // the error handler; the finally block still hides the spinner.
            if (e is CancellationException) throw e
            ExceptionExcursion2.processError(this, e)
        }finally {
            findViewById<ProgressBar>(R.id.prgBar).visibility = View.GONE
        }

    }

    /**
     * The OK item is hidden while the search section is visible and shown otherwise. It is decided
     * only when this method runs, reading the section's visibility at that moment.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_ok_hidden, menu)
        setMnu(menu!!)

        if (findViewById<LinearLayout>(R.id.search_province_section).visibility == View.VISIBLE)
            getMnu().findItem(R.id.mnuOk).isVisible = false
        else
            getMnu().findItem(R.id.mnuOk).isVisible = true

        return true}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // In add mode, Up restores the search section and stays open. Only in search mode does it
        // finish without a result.
        if (item.itemId == android.R.id.home) {
            if(activeLayout == ADD_PROVINCE){
                findViewById<LinearLayout>(R.id.search_province_section).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.add_new_province_section).visibility = View.GONE
                findViewById<LinearLayout>(R.id.no_item_found).visibility = View.GONE

                activeLayout = SEARCH_PROVINCE
            }else if(activeLayout == SEARCH_PROVINCE)
                finish()

            return true
        }

        // The OK item runs the same validation and request as the add-new-province button.
        if (item.itemId == R.id.mnuOk) {
            addNewProvince()

            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
