/*
 * Shows one place's detail screen. It reads a place id from the fragment arguments, downloads the
 * place through VMPlace, and then fills in the name, location, rating, description, a map pin, and
 * horizontal lists of nearby attractions and restaurants. A second, independent coroutine in
 * VMPlaceMedias's scope fetches the media count and the slider images, then swaps the loading
 * panel for the content. Tapping a nearby place replaces this fragment in the activity's container
 * with a new instance for that place, pushed on the back stack. The place field acts as a loaded
 * flag: onDestroyView clears it so every newly created view reloads.
 */
package org.selleza.mobapp.ui.place

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.dataModel.VPlace
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.PlaceMediaCountInput
import org.selleza.mobapp.network.inputs.UpdateHistoryRecordInput
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.PlaceImgsVPAdapter
import org.selleza.mobapp.ui.adapters.PlaceRvAdapter_Hr
import org.selleza.mobapp.ui.adapters.PostsOfPlaceRvAdapter
import org.selleza.mobapp.ui.post.ActNewPost
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.PrefMng
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMNearByAttractions
import org.selleza.mobapp.viewModel.VMNearByRestaurants
import org.selleza.mobapp.viewModel.VMNearbyPlaces
import org.selleza.mobapp.viewModel.VMPlace
import org.selleza.mobapp.viewModel.VMPlaceMedias
import org.selleza.mobapp.viewModel.VMPostsOfPlace
import org.selleza.mobapp.vmfactory.VMNearbyPlacesFactory
import org.selleza.mobapp.vmfactory.VMPlaceFactory
import org.selleza.mobapp.vmfactory.VMPlaceMediasFactory
import org.selleza.mobapp.vmfactory.VMPostsOfPlaceFactory
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class PlaceFragment : Fragment() {
    /**
     * Stays -1 until onCreateView reads it from the arguments bundle.
     */
    private var placeId = -1
    private lateinit var vm: VMPlace
    /**
     * Null until the details coroutine assigns the downloaded place, and null again after
     * onDestroyView; readers elsewhere must allow for that.
     */
    private var place: VPlace? = null
    private lateinit var placeDesc_contain: LinearLayout
    private lateinit var nearbyAttractions_rv: RecyclerView
    private lateinit var nearbyRestaurants_rv: RecyclerView
    private lateinit var user_posts_rv: RecyclerView
    private var mView: View? = null
    private lateinit var vmNearbyAttractions: VMNearbyPlaces
    private lateinit var vmNearbyRestaurants: VMNearbyPlaces
    private lateinit var vmNearbyHotels: VMNearbyPlaces
    private lateinit var vmNearbyGames: VMNearbyPlaces
    private lateinit var nearbyAttractionsAdapter: PlaceRvAdapter_Hr
    private lateinit var nearbyRestaurantsAdapter: PlaceRvAdapter_Hr
    private lateinit var postsAdapter: PostsOfPlaceRvAdapter
    private var userDBId = -1
    private lateinit var progress_bar: ProgressBar
    private lateinit var vmPostsOfPlace: VMPostsOfPlace
    private lateinit var supportFragmentManager: FragmentManager
    private lateinit var content: LinearLayout
    private lateinit var loading: LinearLayout
    private lateinit var introRestaurant: LinearLayout
    private lateinit var introAttraction: LinearLayout
    private lateinit var addPlaceDesc: LinearLayout
    private lateinit var add_pics_btn: MaterialButton
    private lateinit var addReviewBtn: MaterialButton
    private lateinit var sliderPager: ViewPager2
    private lateinit var sliderTabLayout: TabLayout
    private lateinit var vmPlaceMedias: VMPlaceMedias
    /**
     * Set by getPlaceMediaCount and forwarded to the gallery; it stays 0 if the count request
     * fails.
     */
    private var placeMediaCount = 0
    /**
     * Stored only when the user is not a super admin.
     */
    private var mnu: Menu? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every lateinit view below is bound here, before either loading coroutine is launched,
        // because both coroutines touch these views.
        mView = inflater.inflate(R.layout.fragment_place, container, false)

        nearbyAttractions_rv = mView!!.findViewById(R.id.nearbyAttractions_rv)
        nearbyRestaurants_rv = mView!!.findViewById(R.id.nearbyRestaurants_rv)
        user_posts_rv = mView!!.findViewById(R.id.user_posts_rv)
        placeDesc_contain = mView!!.findViewById(R.id.placeDesc_contain)
        progress_bar = mView!!.findViewById(R.id.progress_bar)
        content = mView!!.findViewById(R.id.content)
        loading = mView!!.findViewById(R.id.loading)
        introRestaurant = mView!!.findViewById(R.id.introRestaurant)
        introAttraction = mView!!.findViewById(R.id.introAttraction)
        addPlaceDesc = mView!!.findViewById(R.id.addPlaceDesc)
        add_pics_btn = mView!!.findViewById(R.id.add_pics_btn)
        addReviewBtn = mView!!.findViewById(R.id.addReviewBtn)
        sliderPager = mView!!.findViewById(R.id.slider_pager)
        sliderTabLayout = mView!!.findViewById(R.id.slider_tablayout)
        // Only loadPlaceMedias's finally block hides this panel, so the content appears once the
        // media load ends, successful or not.
        loading.visibility = View.VISIBLE
        // Without this flag, onCreateOptionsMenu is never called and the edit item never appears.
        setHasOptionsMenu(true)

        // The !! throws if the fragment has no arguments bundle; if the bundle exists but lacks
        // the key, getInt yields 0.
        placeId = arguments?.getInt(PLACE_ID_ATTR)!!
        // place is null for a new fragment and again after its view is destroyed, so each new
        // view loads.
        if (place == null || placeId != place!!.placeId) {
            // With this fragment as owner, the same VMPlace instance survives view recreation
            // while the fragment lives, and the factory is used only on first creation.
            vm = ViewModelProvider(this, VMPlaceFactory(placeId)).get(
                VMPlace::class.java
            )
            loadPlaceDetails()
            vmPlaceMedias = ViewModelProvider(
                this, VMPlaceMediasFactory(placeId, -1)
            ).get(VMPlaceMedias::class.java)
            vmPlaceMedias.resetValues()
            loadPlaceMedias()
        }
        introAttraction.setOnClickListener {
            // Passes -1 and an empty string where the edit menu item passes the real placeId.
            Tools.openAddNewPlaceAct(activity as FragmentActivity, -1, "")
        }
        addReviewBtn.setOnClickListener { publishNewPost(IConst.REVIEW_POST) }
        add_pics_btn.setOnClickListener { publishNewPost(IConst.MEDIA_POST) }
        val ctx = activity as FragmentActivity
        // osmdroid reads its configuration from the default shared preferences here, before the
        // map view requests tiles.
        Configuration.getInstance()
            .load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx))
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing place forces the check in onCreateView to reload everything when the view is
        // recreated, for example after returning from the back stack.
        place = null
    }

    private fun loadPlaceDetails() {
        // This coroutine runs in the view model's scope, which can outlive the view. If the view
        // is gone, requireView() throws IllegalStateException, which the catch below turns into a
        // toast.
        vm.viewModelScope.launch {
            try {
                // Must be assigned before showPinOnMap and the nearby factories, because both read
                // place with !!.
                place = vm.downloadPlace()
                showPinOnMap()
                if (SessionMng.isLoggedin()) {
                    val newHistoryAreaId = PrefMng.getNewHistoryAreaId()
                    // The history call is made only when the province changes. For example, if the
                    // saved id is 5 and this place is in province 7, it posts and saves 7; a later
                    // place in province 7 skips the call.
                    if (newHistoryAreaId != place!!.provinceId) updateSearchHistory()
                }
                (requireView().findViewById<View>(R.id.productName) as TextView).setText(place?.placeName)
                (requireView().findViewById<View>(R.id.placeLocationCity) as TextView).setText(
                    place?.cityName + "، " + place?.provinceName + "، " + place?.countryName
                )
                (requireView().findViewById<View>(R.id.rankAvg) as TextView).setText(place?.rankAvg.toString() + "")
                (requireView().findViewById<View>(R.id.rankCount) as TextView).setText(place?.rankCount.toString() + "")
                (requireView().findViewById<View>(R.id.address_tv) as TextView).setText(place?.address)
                (requireView().findViewById<View>(R.id.btnShowMore) as TextView).setOnClickListener {
                    // The toggle state is the button text itself. While it reads R.string.more, a
                    // tap expands the description to unlimited lines and relabels the button;
                    // otherwise the description collapses to 3 lines.
                    if ((requireView().findViewById<View>(R.id.btnShowMore) as TextView).getText()
                            .equals(getString(R.string.more))
                    ) {
                        (requireView().findViewById<View>(R.id.placeDesc) as TextView).setMaxLines(
                            Int.MAX_VALUE
                        )
                        (requireView().findViewById<View>(R.id.btnShowMore) as TextView).setText(
                            getString(
                                R.string.less
                            )
                        )
                    } else {
                        (requireView().findViewById<View>(R.id.placeDesc) as TextView).setMaxLines(3)
                        (requireView().findViewById<View>(R.id.btnShowMore) as TextView).setText(
                            getString(
                                R.string.more
                            )
                        )
                    }
                }
                // A null description gives false here, not true, so it takes the else branch and
                // sets null text instead of showing the add-description panel.
                if (place?.placeDesc?.isEmpty() == true) {
                    placeDesc_contain.visibility = View.GONE
                    addPlaceDesc.visibility = View.VISIBLE
                } else (requireView().findViewById<View>(R.id.placeDesc) as TextView).setText(place?.placeDesc)
                // The factory needs the place's coordinates, so this must follow the download.
                // Each list is requested under its own class, which gives it a separate store key
                // and keeps the attractions and restaurants instances apart.
                vmNearbyAttractions = ViewModelProvider(
                    this@PlaceFragment, VMNearbyPlacesFactory(
                        place!!.placeId, IConst.ATTRACTION, place!!.posX, place!!.posY
                    )
                ).get(
                    VMNearByAttractions::class.java
                )
                vmNearbyRestaurants = ViewModelProvider(
                    this@PlaceFragment, VMNearbyPlacesFactory(
                        place!!.placeId, IConst.RESTAURANTS, place!!.posX, place!!.posY
                    )
                ).get(
                    VMNearByRestaurants::class.java
                )
                run {
                    // Cached items are reused when present, for example after the view is
                    // recreated; otherwise they are downloaded. An empty result shows the intro
                    // panel instead of the list.
                    val res: List<Place> = if (vmNearbyAttractions.getItems().isEmpty()) vmNearbyAttractions.downloadPlaces() else vmNearbyAttractions.getItems()
                    if (res.isEmpty()) introAttraction.visibility = View.VISIBLE else {
                        // The click handler resolves a position against
                        // vmNearbyAttractions.getItems(), not against res.
                        nearbyAttractionsAdapter = PlaceRvAdapter_Hr(res, nearbyAttractionsClicks)
                        nearbyAttractions_rv.layoutManager = LinearLayoutManager(
                            activity,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        nearbyAttractions_rv.adapter = nearbyAttractionsAdapter
                    }
                }
                run {
                    // Same as the attractions list; the failure of either download aborts the
                    // steps that follow it.
                    val res: List<Place> = if (vmNearbyRestaurants.getItems().isEmpty()) vmNearbyRestaurants.downloadPlaces() else vmNearbyRestaurants.getItems()
                    if (res.isEmpty()) introRestaurant.visibility = View.VISIBLE else {
                        nearbyRestaurantsAdapter = PlaceRvAdapter_Hr(res, nearbyRestaurantsClicks)
                        nearbyRestaurants_rv.layoutManager = LinearLayoutManager(
                            activity,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        nearbyRestaurants_rv.adapter = nearbyRestaurantsAdapter
                    }
                }
                vmPostsOfPlace = ViewModelProvider(
                    this@PlaceFragment, VMPostsOfPlaceFactory(placeId, userDBId, 3)
                ).get(
                    VMPostsOfPlace::class.java
                )
                vmPostsOfPlace.resetValues()
                if (vmPostsOfPlace.items.isEmpty()) {
                    val res = vmPostsOfPlace.downloadPosts()
                    if (res.isEmpty()) {
                    }
                }
            } catch (ex: Exception) {
                // Any failure in the block ends here and skips every later step. This includes a
                // network error, a null place, or requireView() after the view is gone.
                Toast.makeText(
                    activity,
                    "ERROR In place: " + ex.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun showPinOnMap() {
        // Throws if place is null; the method is called only after the download assigns place.
        val x: Double = place?.posX!!
        val y: Double = place?.posY!!
        // A position of exactly 0,0 is treated as no location, and the map is hidden rather than
        // centred there.
        if (x == 0.0 && y == 0.0) {
            (requireView().findViewById<View>(R.id.osmMap) as MapView).setVisibility(View.GONE)
            return
        }
        (requireView().findViewById<View>(R.id.osmMap) as MapView).setTileSource(
            TileSourceFactory.MAPNIK
        )
        (requireView().findViewById<View>(R.id.osmMap) as MapView).setBuiltInZoomControls(true)
        (requireView().findViewById<View>(R.id.osmMap) as MapView).setMultiTouchControls(true)
        val mapController: IMapController =
            (requireView().findViewById<View>(R.id.osmMap) as MapView).getController()
        mapController.setZoom(18.0)
        println("***POS:$x,$y")
        // GeoPoint takes latitude and then longitude, so posX is used as the latitude and posY as
        // the longitude.
        val startPoint = GeoPoint(x, y)
        mapController.setCenter(startPoint)

        //define marker
        val marker =
            Marker((requireView().findViewById<View>(R.id.osmMap) as MapView))
        marker.position = startPoint
        marker.icon = ContextCompat.getDrawable(requireContext(), R.mipmap.gps_point)
        // Shown as the marker's title.
        marker.title = place?.placeName
        (requireView().findViewById<View>(R.id.osmMap) as MapView).overlays.add(marker)
    }

    /**
     * Called only from inside the media coroutine; whatever it throws propagates into that
     * coroutine's catch block.
     */
    private suspend fun getPlaceMediaCount() {
        //Check for not expired session
        SessionMng.validateSession()
        SessionMng.isLoggedin()
        // Uses the session's user id, not this class's userDBId field.
        val input = PlaceMediaCountInput(placeId, SessionMng.userDBId)
        val response = RetrofitConn.API.getPlaceMediaCount(input.toJSON(), SessionMng.sessionId)
        placeMediaCount = response.mediaCount
    }

    private fun loadPlaceMedias() {
        // Runs concurrently with loadPlaceDetails in a different view model's scope, so neither
        // can rely on the other having finished.
        vmPlaceMedias.viewModelScope.launch {
            try {
                // The count is fetched first. If it throws, the slider is never filled.
                getPlaceMediaCount()
                run {
                    // Reuses the cached medias when present, otherwise downloads them; the slider
                    // is built even for an empty list.
                    val res = if (vmPlaceMedias.getItems().isEmpty()) vmPlaceMedias.downloadPostMedias() else vmPlaceMedias.getItems()
                    val adapter = PlaceImgsVPAdapter(res, placeMediaClicks)
                    sliderPager.setAdapter(adapter)
                    // The slide count passed in is res.size, so it matches the adapter's item
                    // count.
                    Tools.setAutoSlide(
                        activity as Activity, sliderPager, requireView().findViewById(
                            R.id.slider_tablayout
                        ), res.size, 4000L, 3000L, IConst.TRANSITION_FADE
                    )
                }
            } catch (ex: Exception) {
                Toast.makeText(
                    activity,
                    "ERROR In loadPlaceMedias: " + ex.message, Toast.LENGTH_LONG
                ).show()
            } finally {
                // Runs even after a failure, so the content is revealed with whatever parts
                // loaded; the details coroutine has no equivalent step.
                loading.visibility = View.GONE
                content.visibility = View.VISIBLE
            }
        }
    }

    private val nearbyAttractionsClicks: IClickableList = object : IClickableList {
        override fun onItemClick(pos: Int) {
            // The position indexes the view model's current item list, which the adapter was built
            // from.
            loadPlaceFragment(vmNearbyAttractions.getItems(), pos)
        }
    }
    private val nearbyRestaurantsClicks: IClickableList = object : IClickableList {
        override fun onItemClick(pos: Int) {
            loadPlaceFragment(vmNearbyRestaurants.getItems(), pos)
        }
    }
    private val postMediaClicks: IClickableList = object : IClickableList {
        override fun onItemClick(mediaId: Int) {
            Tools.showToast(activity as FragmentActivity, "mediaId: $mediaId")
        }
    }
    private val placeMediaClicks: IClickableList = object : IClickableList {
        // Opens the thumbnail gallery for the whole place; the tapped position is not forwarded.
        override fun onItemClick(pos: Int) {
            val i = Intent(activity, ActThumbGallery::class.java)
            i.putExtra(PLACE_ID_ATTR, placeId)
            // place is set by a separate coroutine in another view model's scope. It may still be
            // null when a slide is tapped.
            i.putExtra("placeName", place?.placeName)
            i.putExtra("placeMediaCount", placeMediaCount)
            startActivity(i)
        }
    }

    /**
     * Catches its own errors, so a failed history update does not abort the rest of
     * loadPlaceDetails.
     */
    private suspend fun updateSearchHistory() {
        try {
            val input = UpdateHistoryRecordInput(placeId)
            val response = RetrofitConn.API.insertOrUpdateHistory(input.toJSON(), SessionMng.sessionId)
            // The new province id is saved only on an OK status, so a failed call is retried on
            // the next place in that province.
            if (response!!.status == "OK") PrefMng.saveNewHistoryAreaId(place!!.provinceId)
        } catch (ex: Exception) {
            Tools.showToast(activity as FragmentActivity, "Error : " + ex.message)
        }
    }

    /**
     * Each tap builds a fresh PlaceFragment whose arguments hold only the chosen place id.
     */
    private fun loadPlaceFragment(res: List<Place>, pos: Int) {
        val fm = (activity as FragmentActivity).supportFragmentManager
        supportFragmentManager = fm
        val fr = PlaceFragment()
        val b = Bundle()
        b.putInt(PLACE_ID_ATTR, res[pos].placeId)
        fr.arguments = b
        // Adding the transaction to the back stack lets Back return to this fragment, whose view
        // is then recreated and reloaded because place was cleared.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_wrapper, fr).addToBackStack(IConst.PLACE_FRG_TAG).commit()
    }

    private fun publishNewPost(postType: String) {
        val intent = Intent(activity, ActNewPost::class.java)
        intent.putExtra("postType", postType)
        intent.putExtra(PLACE_ID_ATTR, placeId)
        // The name is taken from whatever the title view currently shows, so it is the layout's
        // default text if the details have not loaded yet.
        intent.putExtra(
            "placeName",
            (requireView().findViewById<View>(R.id.productName) as TextView).text
                .toString()
        )
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.mnu_place_details, menu)
        // Only super admins keep the edit item visible.
        if (!SessionMng.userIsSuperAdmin()) {
            mnu = menu
            val mnuEdit = menu.findItem(R.id.mnuEdit)
            mnuEdit?.setVisible(false)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the add-place activity with the current placeId. The super result is still
        // returned after handling the item.
        if (item.itemId == R.id.mnuEdit) Tools.openAddNewPlaceAct(
            activity as FragmentActivity,
            placeId,
            ""
        )
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The same key is used for the fragment arguments and for the extras sent to
         * ActThumbGallery and ActNewPost.
         */
        const val PLACE_ID_ATTR = "placeId"
    }
}
