/*
 * Shows the details of one place, chosen by the PLACE_ID_ATTR extra. onCreate builds the place,
 * media and tour view models and starts their loading coroutines. loadPlaceDetails downloads the
 * place first and then fills, one after another, the map pin, the nearby attractions and
 * restaurants, the subcategory chips, the related places of the province and the first posts. Each
 * section reuses the items its view model already holds and downloads only when that list is
 * empty. Actions that need a login go through ActLogin under a request code, and onActivityResult
 * resumes them. A new post is shown through the companion's newReviewId in onResume, or through
 * the upload broadcast received between onStart and onStop.
 */
package org.selleza.mobapp.ui.place

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.dataModel.VPlace
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.mapMng.ActMapSearch
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.SubCategory
import org.selleza.mobapp.network.TourOfArea
import org.selleza.mobapp.network.inputs.PlaceMediaCountInput
import org.selleza.mobapp.network.inputs.PostsDetailInput
import org.selleza.mobapp.network.inputs.UpdateHistoryRecordInput
import org.selleza.mobapp.tours.ActTourInfo
import org.selleza.mobapp.tours.adapters.AreaTourRvAdapter_Ver
import org.selleza.mobapp.ui.ActCity
import org.selleza.mobapp.ui.ActCountry
import org.selleza.mobapp.ui.ActProvince
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.PlaceImgsVPAdapter
import org.selleza.mobapp.ui.adapters.PlaceRvAdapter_Hr
import org.selleza.mobapp.ui.adapters.PostsOfPlaceRvAdapter
import org.selleza.mobapp.ui.post.ActNewPost
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.AccessManager
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.LocationMng
import org.selleza.mobapp.utils.PrefMng
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMNearByAttractions
import org.selleza.mobapp.viewModel.VMNearByRestaurants
import org.selleza.mobapp.viewModel.VMNearbyPlaces
import org.selleza.mobapp.viewModel.VMPlace
import org.selleza.mobapp.viewModel.VMPlaceMedias
import org.selleza.mobapp.viewModel.VMPlaceSubcategories
import org.selleza.mobapp.viewModel.VMPostsOfPlace
import org.selleza.mobapp.viewModel.VMRelatedPlacesOfProvince
import org.selleza.mobapp.viewModel.VMToursOfArea
import org.selleza.mobapp.vmfactory.VMNearbyPlacesFactory
import org.selleza.mobapp.vmfactory.VMPlaceFactory
import org.selleza.mobapp.vmfactory.VMPlaceMediasFactory
import org.selleza.mobapp.vmfactory.VMPlaceSubcatsFactory
import org.selleza.mobapp.vmfactory.VMPostsOfPlaceFactory
import org.selleza.mobapp.vmfactory.VMRelatedPlacesOfProvinceFactory
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker

class ActPlace : HelperToolbarAct() {
    /**
     * Stays null until the download in loadPlaceDetails finishes. The directions button, the map
     * tap and the gallery click read it with !!, so they depend on that download having completed.
     */
    internal var place: VPlace? = null
    internal lateinit var postsAdapter: PostsOfPlaceRvAdapter
    private lateinit var relatedAttractionsAdapter: PlaceRvAdapter_Hr
    private lateinit var nearbyAttractionsAdapter: PlaceRvAdapter_Hr
    private lateinit var nearbyRestaurantsAdapter: PlaceRvAdapter_Hr
    private lateinit var vm: VMPlace
    private val vmToursOfArea: VMToursOfArea by viewModels()
    private lateinit var vmVMRelatedPlacesOfProvince: VMRelatedPlacesOfProvince
    internal lateinit var vmPostsOfPlace: VMPostsOfPlace
    private lateinit var vmPlaceSubcats: VMPlaceSubcategories
    private lateinit var vmPlaceMedias: VMPlaceMedias
    private lateinit var vmNearbyAttractions: VMNearbyPlaces
    private lateinit var vmNearbyRestaurants: VMNearbyPlaces
    private lateinit var postReplyClicks: IClickableList
    /**
     * Copied from the downloaded place in loadPlaceDetails and forwarded to ActPlaceReviews. Until
     * then they keep 0.0 and 0.
     */
    private var placeRank: Double = 0.0
    private var placeRankCount: Int = 0
    /**
     * Overwritten in onCreate from the intent extras. Bundle.getInt returns 0, not -1, when the
     * key is absent.
     */
    private var placeId = -1//default value that is not valid
    /**
     * Filled by getPlaceMediaCount before the slider is built, and passed to ActThumbGallery when
     * a slide is clicked.
     */
    private var placeMediaCount: Int = 0
    /**
     * Passed as it stands to VMPostsOfPlaceFactory when the posts are loaded.
     */
    private var userDBId: Int = -1

    private lateinit var content: LinearLayout
    private lateinit var user_posts_contain: LinearLayout
    private lateinit var tours_adapter: AreaTourRvAdapter_Ver
    /**
     * Keeps the requested post type across the login round trip, so that onActivityResult can open
     * ActNewPost with it under NEW_POST_NEXT.
     */
    private var postTypeTmp =  ""

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // REQ_LOCATION_PERMISSION is the code handed to ActMapSearch.openMap from the map tap.
        // Only that code is analysed here, and every other code goes to the superclass.
        if (requestCode == REQ_LOCATION_PERMISSION)
            Tools.analysePermissionResult(this, grantResults)
        else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_place)
        // newReviewId lives in the companion, so it is shared by every ActPlace instance. Clearing
        // it here means the onResume that follows creation reacts only to a value set later.
        newReviewId = -1;//invalid value;
        content = findViewById(R.id.page_content)
        user_posts_contain = findViewById(R.id.user_posts_contain)
        val loading = findViewById<LinearLayout>(R.id.loading)
        loading.visibility = View.VISIBLE
        showActionBar()

        // The posts list sits inside the root ScrollView. With nested scrolling off, it moves with
        // the page instead of scrolling on its own.
        findViewById<RecyclerView>(R.id.user_posts_rv).isNestedScrollingEnabled = false

        //value for argument placeId is: placeId
                val values = intent?.extras
        if (values != null) {
            // All of the loading below is keyed by this id, so it has to be read before any view
            // model factory is built.
            placeId = values.getInt(PLACE_ID_ATTR)
            // In a fresh instance place is still null, so this branch runs. The id comparison only
            // matters once a place is already loaded.
            if(place == null || placeId != place?.placeId) {//if displayed place should change

                // ViewModelProvider returns the existing VMPlace after a configuration change, so
                // VMPlaceFactory is used only the first time.
                vm  = ViewModelProvider(this, VMPlaceFactory(placeId)).get(VMPlace::class.java)
                loadPlaceDetails()

                //todo: chk if we should reset media gallery...
                vmPlaceMedias = ViewModelProvider(this, VMPlaceMediasFactory(placeId, -1)).get(VMPlaceMedias::class.java)
                // Paging restarts at the first page. `loadPlaceMedias` reuses the medias the view
                // model already holds after a configuration change.
                vmPlaceMedias.resetValues()
                // The loading view from the start of onCreate is hidden, and the page content
                // shown, only when this media load succeeds.
                loadPlaceMedias()

                //load tour of this area
                vmToursOfArea.areaId = placeId
                // Tours are requested with the place id as the area id and ATTRACTION as the area
                // type.
                vmToursOfArea.areaType = IConst.ATTRACTION
                loadTours()
            }
        }

        findViewById<LinearLayout>(R.id.add_place_desc).setOnClickListener {
            // The `isLoggedin` check runs after this validation finishes. The same pattern appears
            // in `publishNewPost` and `gotoAddPlace`.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                // Dispatchers.Main.immediate runs this block at once when the click already
                // arrives on the main thread.
                SessionMng.validateSession()
                if(!SessionMng.isLoggedin()){
                    ActLogin.doLoginIfNeeded(this@ActPlace)
                }
                else gotoAddPlaceDesc()
            }
        }
        // These intro views become visible only when the nearby attractions or nearby restaurants
        // list comes back empty.
        findViewById<View>(R.id.introAttraction).setOnClickListener { gotoAddPlace()}
        findViewById<View>(R.id.introRestaurant).setOnClickListener { gotoAddPlace()}
        // Both buttons share the login gate in publishNewPost, and the post type decides what
        // ActNewPost is opened for.
        findViewById<MaterialButton>(R.id.add_review_btn).setOnClickListener { publishNewPost(IConst.REVIEW_POST)}
        findViewById<ExtendedFloatingActionButton>(R.id.add_photo_fab).setOnClickListener { publishNewPost(IConst.MEDIA_POST)}

        // The name is read from the title view and the rank values from fields set by
        // loadPlaceDetails. A click before the download finishes sends an empty name and zeros.
        findViewById<MaterialButton>(R.id.go_to_reviews).setOnClickListener {
            Intent(this, ActPlaceReviews::class.java).apply {
                putExtra(PLACE_ID_ATTR, placeId)
                putExtra(PLACE_NAME_ATTR, findViewById<TextView>(R.id.productName).getText().toString())
                putExtra("placeRank", placeRank)
                putExtra("placeRankCount", placeRankCount)
                startActivity(this)
            }
        }
        findViewById<MaterialButton>(R.id.directions_btn).setOnClickListener {
            // posX and posY are used as they are, in the same order that showPinOnMap gives to
            // GeoPoint.
            LocationMng.showOnMap(place!!.posX, place!!.posY, this)
        }
        // TextView.justificationMode exists only from API 26, so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){ //API 26 = android O
            findViewById<TextView>(R.id.address_tv).justificationMode = android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
            findViewById<TextView>(R.id.placeDesc).justificationMode = android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
        }
        val vto = findViewById<ScrollView>(R.id.rootScrollView).viewTreeObserver
        vto?.addOnScrollChangedListener {
            val scrollBounds = Rect()
            findViewById<ScrollView>(R.id.rootScrollView).getDrawingRect(scrollBounds);
            user_posts_contain.getLocalVisibleRect(Rect())
        }



        //Init map
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this))
        // A confirmed single tap opens ActMapSearch at the place's coordinates and consumes the
        // event. A long press returns false, so it is left to the map.
        val mReceive: MapEventsReceiver = object : MapEventsReceiver {
            override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {

                val x = place!!.posX
                val y = place!!.posY

                ActMapSearch.openMap(this@ActPlace, REQ_LOCATION_PERMISSION, x, y, 1, true)
                return true
            }

            override fun longPressHelper(p: GeoPoint): Boolean {
                return false
            }
        }
        // The events overlay has to be on the map for taps to reach the receiver. The marker that
        // showPinOnMap adds later is stacked above it.
        val eventsOverlay = MapEventsOverlay(mReceive);
        findViewById<MapView>(R.id.osmMap).overlays.add(eventsOverlay)
    }

    override fun onResume() {
        super.onResume()
        // A post id left in newReviewId, which is shared through the companion, is shown when this
        // screen returns. showLastPost resets it to -1 so it is shown only once.
        if (newReviewId != -1) showLastPost(newReviewId)
    }

    /**
     * Shows the tours of this area in a horizontal list. When there are none, the title and the
     * list are hidden.
     */
    private fun loadTours() {
        vmToursOfArea.viewModelScope.launch {
            try {
                var items = vmToursOfArea.items
                // The view model survives recreation. If it already holds tours, they are shown
                // without a new download.
                tours = if(items.isEmpty()) vmToursOfArea.downloadTours() else ArrayList(items)
                // An empty result hides both the title and the list and stops here, so
                // tours_adapter is left unassigned.
                if(tours.isEmpty()){//there is no new tour
                    findViewById<TextView>(R.id.tours_rv_title).visibility = View.GONE;
                    findViewById<RecyclerView>(R.id.tours_rv).visibility = View.GONE;
                    return@launch
                }
                // tourClicks looks a position up in vmToursOfArea.items, not in tours, so the two
                // lists are expected to be in the same order.
                tours_adapter = AreaTourRvAdapter_Ver(tours, tourClicks)

                findViewById<RecyclerView>(R.id.tours_rv)?.setLayoutManager(LinearLayoutManager(this@ActPlace, RecyclerView.HORIZONTAL, false))
                findViewById<RecyclerView>(R.id.tours_rv)?.setAdapter(tours_adapter)

                findViewById<TextView>(R.id.tours_rv_title).visibility = View.VISIBLE;
                findViewById<RecyclerView>(R.id.tours_rv).visibility = View.VISIBLE;
                return@launch
            }
            catch (ex: ExceptionExcursion2) { ExceptionExcursion2.processError(this@ActPlace,
                ex
            ) }
            catch (e: Exception){
                ExceptionExcursion2.processError(this@ActPlace, e)
            }

        }
    }

    private val tourClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {
            // The position is turned into a tour id, and ActTourInfo opens the details of that
            // tour.
            ActTourInfo.openTourDetails(this@ActPlace, vmToursOfArea.items[pos].tourId)

        }
    }

    /**
     * Runs the whole detail chain in one coroutine of the view model, in sequence. Any exception
     * goes to the single catch at the end, so every section after the failing step keeps its
     * layout defaults.
     */
    private fun loadPlaceDetails(){
        vm.viewModelScope.launch {
            try {
                // Everything below reads place, so the download has to finish first. showPinOnMap
                // depends on it as well.
                place = vm.downloadPlace()
                showPinOnMap()
                // The history call is skipped when the stored area id equals this place's
                // province. For example, with 12 stored and a place in province 12 nothing is
                // sent, while province 15 triggers updateSearchHistory, which then stores 15 once
                // the reply is OK.
                if(SessionMng.isLoggedin()){
                    val newHistoryAreaId = PrefMng.getNewHistoryAreaId()
                    if (newHistoryAreaId != place!!.provinceId) {
                        updateSearchHistory()
                    }
                }
                changeTitle(place!!.placeName)
                findViewById<TextView>(R.id.productName).setText(place?.placeName)
                place?.let {
                    // Each location link shows its name followed by a separator and passes only
                    // the name's length to Tools.getUnderline. Each link opens its own city,
                    // province or country screen.
                    findViewById<TextView>(R.id.placeLocationCity).text = Tools.getUnderline(it.cityName + "، ", it.cityName.length)

                    findViewById<TextView>(R.id.placeLocationProvince).text = Tools.getUnderline(it.provinceName + "، ", it.provinceName.length)
                    findViewById<TextView>(R.id.placeLocationCountry).text = Tools.getUnderline(it.countryName)
                    findViewById<TextView>(R.id.placeLocationCity).setOnClickListener { _ ->
                        ActCity.showCity(
                            this@ActPlace, it.cityId, it.cityName
                        )
                    }
                    findViewById<TextView>(R.id.placeLocationProvince).setOnClickListener { _ ->
                        ActProvince.showProvince(
                            this@ActPlace, it.provinceId, it.provinceName
                        )
                    }
                    findViewById<TextView>(R.id.placeLocationCountry).setOnClickListener { _ ->
                        ActCountry.showCountry(
                            this@ActPlace, it.countryId, it.countryName
                        )
                    }
                }
                // Double.toString yields text such as "4.0", which is passed through
                // Tools.removeTrailingZeros before display.
                findViewById<TextView>(R.id.rankAvg).text = Tools.removeTrailingZeros(place?.rankAvg.toString())
                findViewById<TextView>(R.id.rankCount).text = place?.rankCount.toString()
                placeRankCount = place!!.rankCount
                placeRank = place!!.rankAvg

                //hide address section
                findViewById<TextView>(R.id.address_tv).text = place?.address
                // The map section is hidden only when the address is blank and both coordinates
                // are 0.0. A blank address with a point such as (35.7, 51.4) hides only the
                // address section below.
                if(place!!.address.isBlank()){
                    if(place!!.posX == 0.0) if(place!!.posY == 0.0) findViewById<LinearLayout>(R.id.map_section).visibility = View.GONE
                }
                if(place!!.address.isBlank()){
                    findViewById<LinearLayout>(R.id.address_section).visibility = View.GONE
                }

                // The toggle decides its state by comparing the button text with R.string.more. It
                // expands the description to any number of lines and collapses it back to 3.
                findViewById<TextView>(R.id.btnShowMore).setOnClickListener {
                    if(findViewById<TextView>(R.id.btnShowMore).getText() == getString(R.string.more)){
                        findViewById<TextView>(R.id.placeDesc).setMaxLines(Integer.MAX_VALUE)
                        findViewById<TextView>(R.id.btnShowMore).text = getString(R.string.less)
                    }else{
                        findViewById<TextView>(R.id.placeDesc).setMaxLines(3)
                        findViewById<TextView>(R.id.btnShowMore).text = getString(R.string.more)
                    }
                }
                // Only an empty description swaps in the add_place_desc prompt. A null description
                // fails the length check and falls through to setting the text.
                if (place?.placeDesc?.length == 0) {
                    findViewById<LinearLayout>(R.id.placeDesc_contain).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.add_place_desc).visibility = View.VISIBLE
                }
                else findViewById<TextView>(R.id.placeDesc).text = place?.placeDesc


                // The 500 ms delay lets the TextView lay out before lineCount is read. More than 3
                // lines shows the toggle, while INVISIBLE keeps its space without showing it.
                val handler = Handler()
                handler.postDelayed({

                    //wait for the layout before reading the line count
                    if (findViewById<TextView>(R.id.placeDesc).lineCount > 3) findViewById<TextView>(R.id.btnShowMore).visibility = View.VISIBLE
                    else findViewById<TextView>(R.id.btnShowMore).visibility = View.INVISIBLE
                }, 500)


                // Both nearby lookups use the same factory type with the place's id and
                // coordinates. They ask for different view model classes, so ViewModelProvider
                // keeps them under separate keys.
                var factory: ViewModelProvider.Factory = VMNearbyPlacesFactory(place!!.placeId, IConst.ATTRACTION, place!!.posX, place!!.posY)
                vmNearbyAttractions = ViewModelProvider(this@ActPlace, factory).get(VMNearByAttractions::class.java)
                factory = VMNearbyPlacesFactory(place!!.placeId, IConst.RESTAURANTS, place!!.posX, place!!.posY)
                vmNearbyRestaurants = ViewModelProvider(this@ActPlace, factory).get(VMNearByRestaurants::class.java)


                // items is reused for each following section. Every section shows what its view
                // model already holds, or downloads when that is empty.
                var items: List<*> = vmNearbyAttractions.items
                run {
                    var res = if(items.isEmpty()) vmNearbyAttractions.downloadPlaces() else vmNearbyAttractions.items
                    // When nothing is nearby, the introAttraction prompt is shown instead, and
                    // clicking it leads to gotoAddPlace.
                    if(res.isEmpty()){
                        findViewById<View>(R.id.introAttraction).visibility = View.VISIBLE;
                    }
                    else {
                        nearbyAttractionsAdapter = PlaceRvAdapter_Hr(res, nearbyAttractionsClicks)
                        findViewById<RecyclerView>(R.id.nearbyAttractions_rv).setLayoutManager(LinearLayoutManager(this@ActPlace, RecyclerView.HORIZONTAL, false))
                        findViewById<RecyclerView>(R.id.nearbyAttractions_rv).adapter = nearbyAttractionsAdapter
                    }
                }

                items = vmNearbyRestaurants.items
                run {
                    val res = if(items.isEmpty()) vmNearbyRestaurants.downloadPlaces() else vmNearbyRestaurants.items
                    if (res.isEmpty()) {
                        findViewById<View>(R.id.introRestaurant).visibility = View.VISIBLE;
                    } else {
                        nearbyRestaurantsAdapter = PlaceRvAdapter_Hr(res, nearbyRestaurantsClicks)
                        findViewById<RecyclerView>(R.id.nearbyRestaurants_rv).setLayoutManager(LinearLayoutManager(this@ActPlace, RecyclerView.HORIZONTAL, false))
                        findViewById<RecyclerView>(R.id.nearbyRestaurants_rv).adapter = nearbyRestaurantsAdapter
                    }
                }


                // Subcategories are keyed by the downloaded place's id, and an empty list hides
                // the whole chip group.
                factory = VMPlaceSubcatsFactory(place!!.placeId)
                vmPlaceSubcats = ViewModelProvider(this@ActPlace, factory).get(VMPlaceSubcategories::class.java)
                items = vmPlaceSubcats.items
                run {
                    var res = if(items.isEmpty()) vmPlaceSubcats.downloadSubcats() else vmPlaceSubcats.items
                    if(res.isEmpty()){
                        findViewById<ChipGroup>(R.id.cat2_chips).visibility = View.GONE;
                    }
                    else {
                        generateCat2Chips(res as ArrayList<SubCategory>)
                    }
                }


                // Related places combine the id from the intent with the province of the
                // downloaded place.
                factory = VMRelatedPlacesOfProvinceFactory(placeId, place!!.provinceId, IConst.ATTRACTION)
                vmVMRelatedPlacesOfProvince = ViewModelProvider(this@ActPlace, factory).get(VMRelatedPlacesOfProvince::class.java)
                items = vmVMRelatedPlacesOfProvince.items
                run {
                    var res = if(items.isEmpty()) vmVMRelatedPlacesOfProvince.downloadPlaces() else vmVMRelatedPlacesOfProvince.items
                    if(res.isEmpty()){
                        findViewById<LinearLayout>(R.id.related_places_of_province).visibility = View.GONE;
                    }
                    else {
                        relatedAttractionsAdapter = PlaceRvAdapter_Hr(res, relatedAttractionsOfProvinceClicks)
                        findViewById<RecyclerView>(R.id.related_attractions_of_province_rv).setLayoutManager(LinearLayoutManager(this@ActPlace, RecyclerView.HORIZONTAL, false))
                        findViewById<RecyclerView>(R.id.related_attractions_of_province_rv).adapter = relatedAttractionsAdapter
                    }
                }

                //find user comments:
                factory = VMPostsOfPlaceFactory(placeId, userDBId, 3)
                vmPostsOfPlace = ViewModelProvider(this@ActPlace, factory).get(VMPostsOfPlace::class.java)
                // resetValues runs before items is read. The adapter and postReplyClicks are
                // created only inside the empty-items branch.
                vmPostsOfPlace.resetValues()
                items = vmPostsOfPlace.items
                if(items.isEmpty()) {
                    val res = vmPostsOfPlace.downloadPosts()
                    // With no posts, the no_reviews text replaces the list and the link to all
                    // reviews. An adapter over the empty list is still attached.
                    if (res.isEmpty()) {
                        findViewById<TextView>(R.id.no_reviews).visibility = View.VISIBLE
                        findViewById<MaterialButton>(R.id.go_to_reviews).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.user_posts_rv).visibility = View.GONE
                    }
                    postReplyClicks = object : IClickableList {
                        override fun onItemClick(pos: Int) {
                            // Opens the post at the clicked position of the adapter's own posts
                            // list.
                            Tools.openPostDetails(this@ActPlace, postsAdapter.posts[pos].postId)
                        }
                    }

                    postsAdapter = PostsOfPlaceRvAdapter(res, postMediaClicks, postDeleteClicks, postReplyClicks)
                    findViewById<RecyclerView>(R.id.user_posts_rv).setLayoutManager(LinearLayoutManager(this@ActPlace, RecyclerView.VERTICAL, false))
                    findViewById<RecyclerView>(R.id.user_posts_rv).adapter = postsAdapter

                }
            } catch (ex: Exception) {
                // Catches everything in the chain, including failures in the view model downloads,
                // and shows the message in a short toast.
                Toast.makeText(this@ActPlace, "ERROR In place: "+ex.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Adds one chip per subcategory. The chip id is set to cat2Id, and the chips are neither
     * closable nor checkable.
     */
    private fun generateCat2Chips(category2Lst: ArrayList<SubCategory>) {
        //include child categories of current place:
        category2Lst?.let {
            for (category in category2Lst) {
                var chip = Chip(this)
                chip.id = category.cat2Id
                chip.text = category.cat2Name
                chip.isCloseIconVisible = false
                chip.isCheckable = false
                findViewById<ChipGroup>(R.id.cat2_chips).addView(chip);
            }

        }
    }


    /**
     * Each of these three handlers opens a new ActPlace for the place at the clicked position of
     * its view model's current items.
     */
    private val relatedAttractionsOfProvinceClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {
            loadPlaceFragment(vmVMRelatedPlacesOfProvince.items, pos)
        }
    }

    private val nearbyAttractionsClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {
            loadPlaceFragment(vmNearbyAttractions.items, pos)
        }
    }

    private val nearbyRestaurantsClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {
            loadPlaceFragment(vmNearbyRestaurants.items, pos)
        }
    }

    /**
     * A position of (0.0, 0.0) is treated as no location and hides the map. Otherwise the map uses
     * MAPNIK tiles at zoom 18, centred on GeoPoint(posX, posY), which takes latitude first.
     */
    private fun showPinOnMap() {
        //display current place:
        val x = place!!.posX
        val y = place!!.posY
        if(x==0.0 && y==0.0) {
            findViewById<MapView>(R.id.osmMap).visibility = View.GONE
            return
        }
        findViewById<MapView>(R.id.osmMap).setTileSource(TileSourceFactory.MAPNIK)
        findViewById<MapView>(R.id.osmMap).setBuiltInZoomControls(true)
        findViewById<MapView>(R.id.osmMap).setMultiTouchControls(true)
        findViewById<MapView>(R.id.osmMap).getController().setZoom(18.0)

        println ("***POS:"+x+","+y)
        var mapCenter = GeoPoint(x, y)
        findViewById<MapView>(R.id.osmMap).getController().setCenter(mapCenter);
        // The marker carries the place name as its title and is added on top of the overlays
        // already on the map.
        val marker =  Marker(findViewById<MapView>(R.id.osmMap))
        marker.position = mapCenter
        marker.icon = ContextCompat.getDrawable(this, R.mipmap.gps_point )
        marker.title = place?.placeName
        findViewById<MapView>(R.id.osmMap).overlays.add(marker)
    }

    /**
     * Validates the session and asks the API for the number of medias of this place for the
     * session user. The result is stored in placeMediaCount.
     */
    private suspend fun getPlaceMediaCount(){
        SessionMng.validateSession()
        val isLoggedIn = SessionMng.isLoggedin()
        val input = PlaceMediaCountInput(placeId, SessionMng.userDBId)
        val res = RetrofitConn.API.getPlaceMediaCount(input.toJSON(), SessionMng.sessionId)
        placeMediaCount = res.mediaCount
    }
    /**
     * The media count is fetched first, so a failure there skips the slider and leaves the loading
     * view in place. On success the slider is built from the held or downloaded medias and the
     * content is revealed.
     */
    private fun loadPlaceMedias() {
        vmPlaceMedias.viewModelScope.launch {
            try {
                getPlaceMediaCount()
                var items = vmPlaceMedias.items
                run {
                    val res = if(items.isEmpty()) vmPlaceMedias.downloadPostMedias() else items
                    val adapter = PlaceImgsVPAdapter(res, placeMediaClicks)
                    findViewById<ViewPager2>(R.id.slider_pager).setAdapter(adapter)
                    // The slide count comes from res.size, so the tab indicator matches the number
                    // of pages in the adapter.
                    Tools.setAutoSlide(this@ActPlace, findViewById<ViewPager2>(R.id.slider_pager), findViewById<TabLayout>(R.id.slider_tablayout), res
                            .size, 4000, 3000, IConst.TRANSITION_FADE);
                    findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
                    content.visibility = View.VISIBLE
                }

        } catch (ex: Exception) {
            Tools.showToast(this@ActPlace, "ERROR In loadPlaceMedias: "+ex.message)
        }
    }}

    /**
     * Records this place in the user's history. Only an "OK" reply saves the province id that
     * loadPlaceDetails compares against, and failures are shown as a toast rather than raised.
     */
    private suspend fun updateSearchHistory(){
        try {
            val input = UpdateHistoryRecordInput(placeId)
            val res = RetrofitConn.API.insertOrUpdateHistory(input.toJSON(), SessionMng.sessionId)

            if(res.status == "OK") PrefMng.saveNewHistoryAreaId(place!!.provinceId)

        } catch (e: Exception) {
            Tools.showToast(this, "Error : ${e.message}" )
        }
    }

    private val postMediaClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {
            Tools.openPostDetails(this@ActPlace, pos)
        }
    }


    /**
     * Deletion asks for confirmation first, and only the yes branch launches deletePostAt with the
     * clicked position on the main dispatcher.
     */
    private val postDeleteClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {
            val title = getString(R.string.sure_to_del)
            DialogMng.yesNoMess(this@ActPlace, title) { _, _ ->
                    GlobalScope.launch(Dispatchers.Main) { deletePostAt(pos) }
            }
        }
    }

    /**
     * Every slide opens the same gallery for the whole place and passes the id, name and media
     * count. The clicked position is not forwarded.
     */
    private val placeMediaClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {
            //show place gallery
            //TODO here: pos may be useful to scroll to that specific position
            Intent(this@ActPlace, ActThumbGallery::class.java).apply {
                putExtra(PLACE_ID_ATTR, placeId)
                putExtra(PLACE_NAME_ATTR, place!!.placeName)
                putExtra(PLACE_MEDIA_COUNT_ATTR, placeMediaCount)
                startActivity(this)
            }
        }
    }

    /**
     * Opens another ActPlace instance rather than swapping content here. The new instance reads
     * PLACE_ID_ATTR in its own onCreate.
     */
    private fun loadPlaceFragment(res: List<Place>, pos: Int) {
        Intent(this, ActPlace::class.java).apply {
            putExtra(PLACE_ID_ATTR, res[pos].placeId)
            startActivity(this)
        }
    }


    /**
     * Filled by loadTours from the view model's items or from a fresh download.
     */
    private var tours = ArrayList<TourOfArea>()

    /**
     * Logged-in users go straight to ActNewPost. Otherwise the type is kept in postTypeTmp and the
     * login is started under NEW_POST_NEXT.
     */
    private fun publishNewPost(postType: String){
        GlobalScope.launch(Dispatchers.Main.immediate) {
            SessionMng.validateSession()
            if(!SessionMng.isLoggedin()){
                postTypeTmp = postType
                forceLoginOrRegister(NEW_POST_NEXT)
            }else{
                gotoAddPost(postType)
            }
        }
    }

    /**
     * Passes -1 and an empty string to open the add-place screen for a new place, whereas the edit
     * menu passes placeId in the same slot.
     */
    private fun gotoAddPlace(){
        GlobalScope.launch(Dispatchers.Main.immediate) {
            SessionMng.validateSession()
            if(!SessionMng.isLoggedin()){
                forceLoginOrRegister(ADD_PLACE_NEXT)
            } else {
                Tools.openAddNewPlaceAct(this@ActPlace, -1, "")
            }
        }
    }

    private fun gotoAddPlaceDesc(){
        // The extra is read by ActPlaceInfoReport, and this method is reached from the description
        // button or from ADD_PLACE_DESC_NEXT.
        Intent(this, ActPlaceInfoReport::class.java).apply {
            putExtra(PLACE_ID_ATTR, placeId)
            startActivity(this)
        }
    }

    private fun gotoAddPost(postType: String){
        // The literal keys "placeId" and "placeName" hold the same strings as PLACE_ID_ATTR and
        // PLACE_NAME_ATTR.
        Intent(this, ActNewPost::class.java).apply {
            //value for argument postType is: <REVIEW_POST/MEDIA_POST/...>
            putExtra("postType", postType)
            putExtra("placeId", placeId)
            putExtra("placeName", findViewById<TextView>(R.id.productName).getText().toString())
            startActivity(this)
        }
    }

    /**
     * The parameter is used as the request code, and onActivityResult matches it against the
     * companion constants.
     */
    private fun forceLoginOrRegister(resultCode:Int){
        Intent(this, ActLogin::class.java).apply {
            startActivityForResult(this, resultCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK resumes the interrupted action. A cancelled login, or any other result,
        // goes to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                NEW_POST_NEXT -> {
                    gotoAddPost(postTypeTmp)
                }
                ADD_PLACE_NEXT -> {
                    Tools.openAddNewPlaceAct(this@ActPlace, -1, "")
                }
                ADD_PLACE_DESC_NEXT -> {
                    gotoAddPlaceDesc()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.mnu_place_details, menu)
        setMnu(menu)
        // mnuEdit is shown only when AccessManager grants edit access for the session user's type.
        if(AccessManager.hasEditPlaceAccess(SessionMng.getUserObject().userType)) {
            val mnuItem = menu.findItem(R.id.mnuEdit)
            mnuItem?.isVisible = true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.mnuEdit -> {
                // Opens the same screen as for adding a place, but with this place's id, which the
                // edit path relies on.
                Tools.openAddNewPlaceAct(this@ActPlace, placeId, "");
                true
            }
            R.id.sharePlace ->{
                // Shares plain text made of the share message, the displayed place name and a web
                // address built with placeId. The chooser gets an empty title.
                val tmpIntent = Intent()
                tmpIntent.setAction(Intent.ACTION_SEND)
                tmpIntent.setType("text/plain")
                tmpIntent.putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.share_place_message_text)+" "+ findViewById<TextView>(R.id.productName).text
                        +" http://tourguide.example/attraction.php?placeId="+placeId)
                startActivity(Intent.createChooser(tmpIntent, ""))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart(){
        super.onStart()
        // The receiver is registered only while the activity is started and is unregistered in
        // onStop. It is not exported, so it only receives this app's upload broadcasts.
        registerReceiver(rec, IntentFilter("UPLOAD_STAT_PROGRESS"),
            RECEIVER_NOT_EXPORTED)
    }
    override fun onStop(){
        super.onStop()
        unregisterReceiver(rec)
    }

    private val rec = object: BroadcastReceiver() {
        override fun onReceive(ctx: Context?, i: Intent?) {

            if(i != null){
                // The extras are read with !!, so a broadcast without UPLOAD_STAT throws here.
                // Only the value "OK" leads on to read the post id.
                val s = i.extras?.getString("UPLOAD_STAT")!!
                if(s == "OK"){
                    System.out.println("***uploaded...")
                    val postId = i.extras?.getInt("UPLOAD_POST_ID")!!
                    showLastPost(postId)
                }
            }
        }
    }

    private fun showLastPost(lastPostId:Int){
        // Clearing the shared id before the load means a later onResume does not show the same
        // post again.
        ActPlace.newReviewId = -1;//reset it to prevent reload of the same thing
        System.out.println("***postId=$lastPostId")
        val input = PostsDetailInput(lastPostId, SessionMng.userDBId )
        // The built input is handed to the PostsDetailInput overload of showLastPost, running in
        // GlobalScope on the main dispatcher.
        GlobalScope.launch(Dispatchers.Main) { showLastPost(input) }
    }

    companion object{
        /**
         * Any value other than -1 is treated as a post still waiting to be shown, and it is
         * checked in onResume.
         */
        var newReviewId = -1;//invalid value
        const val PLACE_ID_ATTR = "placeId"
        const val PLACE_NAME_ATTR = "placeName"
        const val PLACE_MEDIA_COUNT_ATTR = "placeMediaCount"
        /**
         * The four request codes are distinct, so onActivityResult and onRequestPermissionsResult
         * can tell their callers apart.
         */
        private const val REQ_LOCATION_PERMISSION = 4000
        const val NEW_POST_NEXT = 2000
        const val ADD_PLACE_NEXT = 1000
        const val ADD_PLACE_DESC_NEXT = 3000

    }

}
