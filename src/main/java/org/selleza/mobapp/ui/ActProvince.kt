/*
 * Shows one province's screen. On creation it reads the province id and name from the intent
 * extras, builds view models keyed by that id, and launches four independent coroutine loads:
 * popular places, cities, posts of the area, and tours. Each load reuses items already held by its
 * view model or downloads them, then either hides its title and list or binds an adapter and shows
 * them. The place, city and post loads each finish by calling handleEmptyResult, which shows an
 * add-place prompt while all three lists are empty. Item clicks open detail screens by id, and the
 * add-place prompt sends users without a valid session to login first.
 */
package org.selleza.mobapp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.dataModel.PopularCity
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.MinimalPost
import org.selleza.mobapp.network.TourOfArea
import org.selleza.mobapp.tours.ActTourInfo
import org.selleza.mobapp.tours.adapters.AreaTourRvAdapter_Ver
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.MinimalPostRvAdapter
import org.selleza.mobapp.ui.adapters.PlaceRvAdapter
import org.selleza.mobapp.ui.adapters.PopularCitiesRvAdapter
import org.selleza.mobapp.ui.place.ActPlace
import org.selleza.mobapp.ui.post.ActDisplayPost
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMCitiesOfProvince
import org.selleza.mobapp.viewModel.VMPlacesOfProvince
import org.selleza.mobapp.viewModel.VMPostsOfArea
import org.selleza.mobapp.viewModel.VMToursOfArea
import org.selleza.mobapp.vmfactory.VMCitiesOfProvinceFactory
import org.selleza.mobapp.vmfactory.VMPlacesOfProvinceFactory
import org.selleza.mobapp.vmfactory.VMPostsOfAreaFactory

/**
 * The adapters and three of the view models are lateinit. They are assigned in onCreate or inside
 * the load coroutines, only when the extras are present and the matching list is non-empty.
 */
class ActProvince : HelperToolbarAct() {
    private lateinit var content:LinearLayout

    private lateinit var places_adapter : PlaceRvAdapter
    private lateinit var cities_adapter : PopularCitiesRvAdapter
    private lateinit var posts_adapter : MinimalPostRvAdapter
    private lateinit var tours_adapter: AreaTourRvAdapter_Ver
    private lateinit var vmCitiesOfProvince : VMCitiesOfProvince
    private lateinit var vmPlacesOfProvince: VMPlacesOfProvince
    private lateinit var vmPostsOfArea : VMPostsOfArea
    /**
     * The posts, places and cities lists start empty, so handleEmptyResult can run before every
     * load has finished. Each load replaces the reference rather than filling the existing list.
     */
    private var posts = ArrayList<MinimalPost>()
    /**
     * Built with the default factory, so areaId and areaType have to be set in onCreate before
     * loadTours starts, because downloadTours takes no arguments.
     */
    private val vmToursOfArea : VMToursOfArea by viewModels()
    private var tours = ArrayList<TourOfArea>()

    private var places = ArrayList<Place>()
    private var cities = ArrayList<PopularCity>()
    private var areaNameTxt: String = ""
    /**
     * Stays -1 unless the extras supply a province id.
     */
    private var areaId = -1

    /**
     * Resolves the clicked position against vmToursOfArea.items, not against the tours list handed
     * to the adapter.
     */
    private val tourClicks = object : IClickableList{
        override fun onItemClick(pos: Int) {
            ActTourInfo.openTourDetails(this@ActProvince, vmToursOfArea.items[pos].tourId)
        }
    }

    /**
     * Position pos indexes places, which is the same list given to PlaceRvAdapter, so positions
     * and ids line up.
     */
    private val popularPlacesClicks = object : IClickableList{
        override fun onItemClick(pos: Int) {
            val b = Intent(this@ActProvince, ActPlace::class.java)
            b.putExtra("placeId", places[pos].placeId)
            startActivity(b)
        }
    }

    private val popularCitiesClicks = object : IClickableList{
        override fun onItemClick(pos: Int) {
            val b = Intent(this@ActProvince, ActCity::class.java)
            b.putExtra("cityId", cities[pos].cityId)
            b.putExtra("cityName", cities[pos].cityName)
            startActivity(b)
        }
    }

    private val postsClicks = object : IClickableList{
        override fun onItemClick(pos: Int) {
            val b = Intent(this@ActProvince, ActDisplayPost::class.java)
            b.putExtra("ActDisplayPost.postId", posts[pos].postId)
            startActivity(b)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_province)

        showActionBar()

        // Content stays hidden behind the loading panel until the posts load's finally block swaps
        // them.
        content = findViewById<View>(R.id.page_content) as LinearLayout
        findViewById<LinearLayout>(R.id.loading).visibility = View.VISIBLE

        // Every load and view model setup depends on these extras. When they are absent, no load
        // runs and the loading panel shown above stays visible.
        val b = intent.extras
        if(b!=null){
            areaId = b.getInt(PROVINCE_ID_ATTR)
            // The !! throws if the name extra is missing, even when an id is present.
            areaNameTxt = b.getString(PROVINCE_NAME_ATTR)!!
            changeTitle(areaNameTxt)
            changeTitle(getString(R.string.header_header_title) + " " + areaNameTxt)

            // Set before loadTours is launched below, since the tours view model reads these
            // fields itself.
            vmToursOfArea.areaId = areaId
            vmToursOfArea.areaType = IConst.PROVINCE

            vmPlacesOfProvince = ViewModelProvider(this, VMPlacesOfProvinceFactory(areaId)).get(VMPlacesOfProvince::class.java)
            vmCitiesOfProvince = ViewModelProvider(this, VMCitiesOfProvinceFactory(areaId)).get(VMCitiesOfProvince::class.java)
            vmPostsOfArea  = ViewModelProvider(this, VMPostsOfAreaFactory(areaId, 3,10, 0)).get(VMPostsOfArea::class.java)

            // The four launches run concurrently in separate view model scopes, so they can finish
            // in any order. Only the posts load reveals the page content.
            loadPopularAttractions()
            loadPopularCities()
            loadAreaPosts()
            loadTours()
        }

        findViewById<View>(R.id.intro_place).setOnClickListener { gotoAddPlace() }
    }

    /**
     * Unlike the other three loads, this one never calls handleEmptyResult, so tours have no
     * effect on whether the add-place prompt is shown.
     */
    private fun loadTours()  = vmToursOfArea.viewModelScope.launch {
        try{
            // A view model obtained from this activity survives configuration changes. Reusing its
            // items, copied into a new list, avoids downloading again when the activity is
            // recreated.
            if(vmToursOfArea.items.isNotEmpty())
                tours = ArrayList(vmToursOfArea.items)
            else
                tours =  vmToursOfArea.downloadTours()

            // An empty result hides both the title and the list. The return exits only this
            // coroutine.
            if(tours.isEmpty()){
                findViewById<TextView>(R.id.tours_rv_title).visibility = View.GONE
                findViewById<RecyclerView>(R.id.tours_rv).visibility = View.GONE

                return@launch
            }

            tours_adapter = AreaTourRvAdapter_Ver(tours, tourClicks)
            findViewById<RecyclerView>(R.id.tours_rv).layoutManager = LinearLayoutManager(this@ActProvince, LinearLayoutManager.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.tours_rv)?.adapter = tours_adapter

            findViewById<TextView>(R.id.tours_rv_title).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.tours_rv).visibility = View.VISIBLE
        }catch (e: ExceptionExcursion2){
            ExceptionExcursion2.processError(this@ActProvince, e)
        }catch ( e:Exception){
            ExceptionExcursion2.processError(this@ActProvince, e)
        }
    }

    /**
     * The parameter is passed as the request code, which onActivityResult matches after login
     * returns.
     */
    private fun forceLoginOrRegister(resultCode: Int){
        startActivityForResult(Intent(this@ActProvince, ActLogin::class.java), resultCode)
    }

    private fun gotoAddPlace(){
        // Runs on the main thread so that the session check and the resulting navigation both
        // happen on the UI thread.
        GlobalScope.launch(Dispatchers.Main){
            SessionMng.validateSession()
            if(SessionMng.isLoggedin()==false)
                // 1000 is the request code that onActivityResult turns into opening the add-place
                // screen.
                forceLoginOrRegister(1000)
            else
                Tools.openAddNewPlaceAct(this@ActProvince, -1, "")
        }
    }

    /**
     * A RESULT_OK with any request code other than 1000 is consumed without calling super. Non-OK
     * results go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == RESULT_OK){
            when(requestCode){
                // Opens the same add-place screen as gotoAddPlace's logged-in branch, once login
                // reports success.
                1000-> Tools.openAddNewPlaceAct(this, -1, "")
            }
        }else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Same pattern as loadTours, except that the download is given areaId explicitly.
     */
    private fun loadPopularAttractions() = vmPlacesOfProvince.viewModelScope.launch{
        try{
            if(vmPlacesOfProvince.items.isNotEmpty())
                places = ArrayList(vmPlacesOfProvince.items)
            else
                places = vmPlacesOfProvince.downloadPlaces(areaId)

            if(places.isEmpty()){
                findViewById<RecyclerView>(R.id.popular_places_rv).visibility = View.GONE
                findViewById<TextView>(R.id.popular_places_rv_title).visibility = View.GONE

                // Leaving through return@launch still runs the finally block, so handleEmptyResult
                // also sees the empty places list.
                return@launch
            }

            places_adapter = PlaceRvAdapter(places, popularPlacesClicks)
            findViewById<RecyclerView>(R.id.popular_places_rv)?.layoutManager = LinearLayoutManager(this@ActProvince, LinearLayoutManager.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.popular_places_rv)?.adapter = places_adapter

            findViewById<RecyclerView>(R.id.popular_places_rv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.popular_places_rv_title).visibility = View.VISIBLE
        }catch (e: ExceptionExcursion2){
            ExceptionExcursion2.processError(this@ActProvince, e)
        }catch ( e:Exception){
            ExceptionExcursion2.processError(this@ActProvince, e)
        }finally{
            // Runs on success, on an empty result and after an error, so the prompt visibility
            // always reflects the current lists.
            handleEmptyResult()
        }
    }

    private fun loadPopularCities() = vmCitiesOfProvince.viewModelScope.launch{
        try{
            if(vmCitiesOfProvince.items.isNotEmpty())
                cities = ArrayList(vmCitiesOfProvince.items)
            else
                cities =  vmCitiesOfProvince.downloadCities(areaId)

            if(cities.isEmpty()){
                findViewById<TextView>(R.id.popular_cities_rv_title).visibility = View.GONE
                findViewById<RecyclerView>(R.id.popular_cities_rv).visibility = View.GONE

                return@launch
            }

            cities_adapter = PopularCitiesRvAdapter(cities, popularCitiesClicks)
            // Cities are laid out in a two-column vertical staggered grid, unlike the horizontal
            // rows used for the other lists.
            findViewById<RecyclerView>(R.id.popular_cities_rv)?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            findViewById<RecyclerView>(R.id.popular_cities_rv)?.adapter = cities_adapter

            findViewById<TextView>(R.id.popular_cities_rv_title).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.popular_cities_rv).visibility = View.VISIBLE
        }catch (e: ExceptionExcursion2){
            ExceptionExcursion2.processError(this@ActProvince, e)
        }catch ( e:Exception){
            ExceptionExcursion2.processError(this@ActProvince, e)
        }finally{
            handleEmptyResult()
        }
    }

      private fun loadAreaPosts() = vmPostsOfArea.viewModelScope.launch{
        try{
            if(vmPostsOfArea.items.isNotEmpty())
                posts = ArrayList(vmPostsOfArea.items)
            else
                posts = vmPostsOfArea.downloadPosts()

            if(posts.isEmpty()){
                findViewById<TextView>(R.id.posts_rv_title).visibility = View.GONE
                // The posts section uses the gifts_rv list view.
                findViewById<RecyclerView>(R.id.gifts_rv).visibility = View.GONE

                return@launch
            }

            // The title becomes the posts_of_area_title string, a space, and then the province
            // name.
            findViewById<TextView>(R.id.posts_rv_title).setText(getString(R.string.posts_of_area_title) + " " + areaNameTxt)
            posts_adapter = MinimalPostRvAdapter(posts, postsClicks)
            findViewById<RecyclerView>(R.id.gifts_rv)?.layoutManager = LinearLayoutManager(this@ActProvince, LinearLayoutManager.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.gifts_rv)?.adapter = posts_adapter

            findViewById<TextView>(R.id.posts_rv_title).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.gifts_rv).visibility = View.VISIBLE
        }catch (e: ExceptionExcursion2){
            ExceptionExcursion2.processError(this@ActProvince, e)
        }catch ( e:Exception){
            ExceptionExcursion2.processError(this@ActProvince, e)
        }finally{
          handleEmptyResult()

          findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
            content.visibility = View.VISIBLE
        }
    }

    /**
     * For example, with places empty, cities holding 2 items and posts empty, the prompt is set to
     * GONE. Only 0, 0 and 0 shows it.
     */
    private fun handleEmptyResult(){
        if(places.isEmpty() && cities.isEmpty() && posts.isEmpty())
            findViewById<View>(R.id.intro_place).visibility = View.VISIBLE
        else
            findViewById<View>(R.id.intro_place).visibility = View.GONE
    }


    /**
     * These keys have to match between showProvince, which writes the extras, and onCreate, which
     * reads them.
     */
    companion object{
        const val PROVINCE_ID_ATTR = "provinceId"
        const val PROVINCE_NAME_ATTR = "provinceName"

        /**
         * Supplies both extras that onCreate needs to start loading. ctx must be able to start an
         * activity from its own context.
         */
        fun showProvince(ctx: Context, provinceId: Int, provinceName: String) {
            val b = Intent(ctx, ActProvince::class.java)
            b.putExtra(ActProvince.PROVINCE_ID_ATTR, provinceId)
            b.putExtra(ActProvince.PROVINCE_NAME_ATTR, provinceName)
            ctx.startActivity(b)
        }
    }
}
