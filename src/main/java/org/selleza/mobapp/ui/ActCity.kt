/*
 * Builds one city's page. It reads the city id and name from the launching intent, puts them into
 * the section titles, and then starts seven loaders without waiting for any of them. Each loader
 * fills one horizontal row (attractions, restaurants, hotels, games, nearby places, tours or
 * posts) from its view model, reusing items the view model already holds, and hides the row when
 * nothing comes back. Six of the loaders count down the shared pendingLoads field when they
 * finish; at zero, the add-place prompt appears if all five place lists are empty. Tapping an item
 * opens its detail screen, and the add-place prompt goes through a session check and login first.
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.MinimalPost
import org.selleza.mobapp.network.TourOfArea
import org.selleza.mobapp.tours.ActTourInfo
import org.selleza.mobapp.tours.adapters.AreaTourRvAdapter_Ver
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.MinimalPostRvAdapter
import org.selleza.mobapp.ui.adapters.NearbyPlaceRvAdapter_Hr
import org.selleza.mobapp.ui.adapters.PlaceRvAdapter
import org.selleza.mobapp.ui.place.ActPlace
import org.selleza.mobapp.ui.post.ActDisplayPost
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMCityAttractions
import org.selleza.mobapp.viewModel.VMCityGames
import org.selleza.mobapp.viewModel.VMCityHotels
import org.selleza.mobapp.viewModel.VMCityNearbyPlaces
import org.selleza.mobapp.viewModel.VMCityRestaurants
import org.selleza.mobapp.viewModel.VMPostsOfArea
import org.selleza.mobapp.viewModel.VMToursOfArea
import org.selleza.mobapp.vmfactory.VMCityPlacesFactory
import org.selleza.mobapp.vmfactory.VMPostsOfAreaFactory

/*
* Introduces a city and lists its popular attractions, restaurants, hotels and games,
* along with nearby places, tours and posts of the area.
*/
class ActCity : HelperToolbarAct() {
    /**
     * These five are obtained through ViewModelProvider in onCreate, which keys them by class, so
     * after a configuration change the same instances come back with the items they already hold.
     */
    private lateinit var vmAttractionsOfCity: VMCityAttractions
    private lateinit var vmRestaurantsOfCity: VMCityRestaurants
    private lateinit var vmHotelsOfCity: VMCityHotels
    private lateinit var vmGamesOfCity: VMCityGames
    /**
     * Unlike its siblings this one is built with a plain constructor in onCreate, not through
     * ViewModelProvider, which is why onDestroy cancels its scope by hand.
     */
    private lateinit var vmNearbyAttractionsOfCity: VMCityNearbyPlaces
    private lateinit var vmPostsOfArea: VMPostsOfArea

    private var areaNameTxt = "" // شهر یا استان        "Town or Province name"
    /**
     * Stays -1 only when the intent carries no extras; if there are extras but no id,
     * Bundle.getInt yields 0.
     */
    private var areaId = -1 // شهر یا استان        "Town or Province Id"
    /**
     * Each list field is replaced by its loader before the matching adapter is built from it, and
     * the click handler indexes that same list, so a tapped position maps to the item shown.
     */
    private var attractions = arrayListOf<Place>()
    private lateinit var attraction_adapter: PlaceRvAdapter

    /**
     * Made by the default viewModels() factory, so its area id and type are assigned as properties
     * in onCreate rather than passed to a factory, before loadTours runs.
     */
    private val vmToursOfArea: VMToursOfArea by viewModels()
    private var tours = arrayListOf<TourOfArea>()
    private lateinit var tours_adapter: AreaTourRvAdapter_Ver

    private var nearby = arrayListOf<Place>()
    private lateinit var nearby_adapter: NearbyPlaceRvAdapter_Hr

    private var restaurants = arrayListOf<Place>()
    private lateinit var restaurants_adapter: PlaceRvAdapter
    private var hotels = arrayListOf<Place>()
    private lateinit var hotels_adapter: PlaceRvAdapter
    private var games = arrayListOf<Place>()
    private lateinit var games_adapter: PlaceRvAdapter

    private var posts = arrayListOf<MinimalPost>()
    private lateinit var posts_adapter: MinimalPostRvAdapter
    private var content:LinearLayout?=null
    /**
     * The count is changed only from loader coroutines on the main thread. loadTours is not
     * counted, so tours never delay or affect the empty check.
     */
    private var pendingLoads = 6 // five place loaders and the posts loader

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_city)

        showActionBar()

        // Get data passed to Activity through intent
        val extras = intent.extras
        // Without extras nothing below runs: no view model is set up, no loader starts and the
        // page is never revealed.
        if (extras != null) {
            areaId = extras.getInt(CITY_ID_ATTR)
            // The !! throws if the name is missing; showCity always supplies both keys, so screens
            // opened through it are covered.
            areaNameTxt = extras.getString(CITY_NAME_ATTR)!!
            changeTitle(areaNameTxt)

            // Set Header title
            findViewById<TextView>(R.id.areaName).text = getString(R.string.header_header_title) + " " + areaNameTxt
            // Replaces the bare city name set two lines above with the header text plus the name.
            changeTitle(getString(R.string.header_header_title) + " " + areaNameTxt)

            findViewById<TextView>(R.id.popular_restaurants_rv_title).text =
                getString(R.string.popular_restaurants_of_area_title).plus(" ").plus(areaNameTxt)
            findViewById<TextView>(R.id.popular_hotels_rv_title).text =
                getString(R.string.popular_hotels_of_area_title).plus(" ").plus(areaNameTxt)
            findViewById<TextView>(R.id.popular_games_rv_title).text =
                getString(R.string.popular_games_of_area_title).plus(" ").plus(areaNameTxt)

            // Set before loadTours launches its download, since this view model gets no factory
            // arguments.
            vmToursOfArea.areaId = areaId
            vmToursOfArea.areaType = IConst.CITY

            // The factory is used only when no instance of this class exists yet; on a
            // configuration change the provider returns the existing view model and these
            // arguments are ignored.
            vmAttractionsOfCity =
                ViewModelProvider(
                    this,
                    VMCityPlacesFactory(areaId, IConst.ATTRACTION)
                ).get(VMCityAttractions::class.java)

            vmRestaurantsOfCity =
                ViewModelProvider(
                    this,
                    VMCityPlacesFactory(areaId, IConst.RESTAURANTS)
                ).get(VMCityRestaurants::class.java)

            vmHotelsOfCity =
                ViewModelProvider(
                    this,
                    VMCityPlacesFactory(areaId, IConst.HOTEL)
                ).get(VMCityHotels::class.java)

            vmGamesOfCity =
                ViewModelProvider(
                    this,
                    VMCityPlacesFactory(areaId, IConst.GAMES)
                ).get(VMCityGames::class.java)

            vmPostsOfArea =
                ViewModelProvider(
                    this,
                    VMPostsOfAreaFactory(areaId, 2, 10, 0)
                ).get(VMPostsOfArea::class.java)

            // The prompt's click handler is wired now, but the prompt itself stays hidden until
            // handleEmptyResult finds every place list empty.
            findViewById<View>(R.id.intro_place).setOnClickListener { gotoAddPlace() }

            vmNearbyAttractionsOfCity = VMCityNearbyPlaces(areaId, 300)

            findViewById<View>(R.id.intro_place).visibility = View.GONE

            // The loaders run concurrently. Each coroutine runs on its view model's
            // viewModelScope, which uses the main dispatcher, so they interleave only at
            // suspension points, and UI updates and the pendingLoads count happen on the main
            // thread.
            loadPopularAttractions()
            loadPopularRestaurants()
            loadPopularHotels()
            loadPopularGames()
            loadTours()
            loadNearbyAttractions()
            // Only this loader hides the loading overlay. It must stay
            // in place, or the page content is never made visible.
            loadAreaPosts()

        }
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check covers the no-extras path, where this field is never assigned.
        // Because this view model was not made through ViewModelProvider, nothing calls its
        // onCleared, so its viewModelScope is cancelled here to stop the nearby download with the
        // activity.
        if (::vmNearbyAttractionsOfCity.isInitialized)
            vmNearbyAttractionsOfCity.viewModelScope.cancel()
    }

    /**
     * Starts the login screen for a result; the request code comes back to onActivityResult, where
     * 1000 resumes the add-place flow.
     */
    private fun forceLoginOrRegister(resultCode : Int) {
        val intent = Intent(this, ActLogin::class.java)
        startActivityForResult(intent, resultCode)
    }

    private fun gotoAddPlace() {
        // The coroutine runs on the main dispatcher, so the activity launches that follow the
        // session check happen on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            // Validation runs first so that the isLoggedin check below sees its outcome.
            SessionMng.validateSession()

            if (!SessionMng.isLoggedin())
                forceLoginOrRegister(1000)
            else {
                // A logged-in user goes straight to the add-place screen with the same arguments
                // used after a successful login.
                Tools.openAddNewPlaceAct(this@ActCity, -1, "")
            }
        }
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 1000 opens the add-place screen. Other
        // successful results are dropped without calling super, and only unsuccessful results
        // reach super.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                Tools.openAddNewPlaceAct(this, -1, "")
            }
        }
        else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Fills the posts row. Its finally block runs on success, on an empty result and on error, so
     * the load is always counted and the loading overlay is always swapped for the page content,
     * even when the download fails.
     */
    private fun loadAreaPosts() {
        vmPostsOfArea.viewModelScope.launch {
            try {
                // The download runs only while the view model holds no items. When it already has
                // items, as after a configuration change, those items are shown.
                posts = if (vmPostsOfArea.items.isEmpty()) vmPostsOfArea.downloadPosts() else ArrayList(vmPostsOfArea.items)
                // An empty result hides both the title and the list, so no blank row remains on
                // the page.
                if (posts.isEmpty()) {
                    findViewById<TextView>(R.id.posts_rv_title).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.gifts_rv).visibility = View.GONE
                } else {
                    // The title is filled only here, because the section is hidden when there are
                    // no posts.
                    findViewById<TextView>(R.id.posts_rv_title).text = getString(R.string.posts_of_area_title).plus(" ").plus(areaNameTxt)
                    posts_adapter = MinimalPostRvAdapter(posts, postsClicks)
                    findViewById<RecyclerView>(R.id.gifts_rv)?.layoutManager =
                            LinearLayoutManager(this@ActCity, RecyclerView.HORIZONTAL, false)
                    findViewById<RecyclerView>(R.id.gifts_rv)?.adapter = posts_adapter

                    findViewById<TextView>(R.id.posts_rv_title).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.gifts_rv).visibility = View.VISIBLE
                }
            } catch (e: ExceptionExcursion2) {
                // Either kind of error goes to the same processError call with this activity, and
                // the finally block still runs afterwards.
                ExceptionExcursion2.processError(this@ActCity, e)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActCity, e)
            } finally {
                // The load is counted before the overlay is hidden, so if this is the sixth loader
                // to finish, the add-place prompt is already decided when the page appears.
                onLoadFinished()
                findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
                findViewById<LinearLayout>(R.id.page_content).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the attractions row from vmAttractionsOfCity: it reuses the view model's items when
     * there are any, otherwise downloads, hides the row on an empty result and counts the load in
     * finally whatever the outcome.
     */
    private fun loadPopularAttractions() {
        vmAttractionsOfCity.viewModelScope.launch {
            try {
                attractions = if (vmAttractionsOfCity.items.isEmpty()) vmAttractionsOfCity.downloadPlaces() else ArrayList(vmAttractionsOfCity.items)
                if (attractions.isEmpty()) {
                    findViewById<TextView>(R.id.popular_places_rv_title).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.popular_places_rv).visibility = View.GONE
                } else {
                    // attractionClicks indexes this same attractions list, so the adapter and the
                    // tap handler agree on positions.
                    attraction_adapter = PlaceRvAdapter(attractions, attractionClicks)
                    findViewById<RecyclerView>(R.id.popular_places_rv)?.layoutManager =
                            LinearLayoutManager(this@ActCity, RecyclerView.HORIZONTAL, false)
                    findViewById<RecyclerView>(R.id.popular_places_rv)?.adapter = attraction_adapter


                    findViewById<TextView>(R.id.popular_places_rv_title).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.popular_places_rv).visibility = View.VISIBLE
                }
            } catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActCity, e)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActCity, e)
            } finally {
                onLoadFinished()
            }
        }
    }

    /**
     * Restaurants row, loaded, hidden on empty and counted in the same way as the attractions row.
     */
    private fun loadPopularRestaurants() {
        vmRestaurantsOfCity.viewModelScope.launch {
            try {
                restaurants = if (vmRestaurantsOfCity.items.isEmpty()) vmRestaurantsOfCity.downloadPlaces() else ArrayList(vmRestaurantsOfCity.items)
                if (restaurants.isEmpty()) {
                    findViewById<TextView>(R.id.popular_restaurants_rv_title).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.popular_restaurants_rv).visibility = View.GONE
                } else {
                    // restaurantsClicks reads restaurants at the tapped position, the same list
                    // given to this adapter.
                    restaurants_adapter = PlaceRvAdapter(restaurants, restaurantsClicks)
                    findViewById<RecyclerView>(R.id.popular_restaurants_rv)?.layoutManager =
                            LinearLayoutManager(this@ActCity, RecyclerView.HORIZONTAL, false)
                    findViewById<RecyclerView>(R.id.popular_restaurants_rv)?.adapter =
                            restaurants_adapter

                    findViewById<TextView>(R.id.popular_restaurants_rv_title).visibility =
                        View.VISIBLE
                    findViewById<RecyclerView>(R.id.popular_restaurants_rv).visibility = View.VISIBLE
                }
            } catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActCity, e)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActCity, e)
            } finally {
                onLoadFinished()
            }
        }
    }

    /**
     * Hotels row, following the same reuse-or-download, hide-on-empty and count-in-finally steps.
     */
    private fun loadPopularHotels() {
        vmHotelsOfCity.viewModelScope.launch {
            try {
                hotels = if (vmHotelsOfCity.items.isEmpty()) vmHotelsOfCity.downloadPlaces() else ArrayList(vmHotelsOfCity.items)
                if (hotels.isEmpty()) {
                    findViewById<TextView>(R.id.popular_hotels_rv_title).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.popular_hotels_rv).visibility = View.GONE
                } else {
                    hotels_adapter = PlaceRvAdapter(hotels, hotelsClicks)
                    findViewById<RecyclerView>(R.id.popular_hotels_rv)?.layoutManager =
                            LinearLayoutManager(this@ActCity, RecyclerView.HORIZONTAL, false)
                    findViewById<RecyclerView>(R.id.popular_hotels_rv)?.adapter = hotels_adapter


                    findViewById<TextView>(R.id.popular_hotels_rv_title).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.popular_hotels_rv).visibility = View.VISIBLE
                }
            } catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActCity, e)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActCity, e)
            } finally {
                onLoadFinished()
            }
        }
    }

    /**
     * Games row, following the same steps; its count is one of the six awaited by onLoadFinished.
     */
    private fun loadPopularGames() {
        vmGamesOfCity.viewModelScope.launch {
            try {
                games = if (vmGamesOfCity.items.isEmpty()) vmGamesOfCity.downloadPlaces() else ArrayList(vmGamesOfCity.items)
                if (games.isEmpty()) {
                    findViewById<TextView>(R.id.popular_games_rv_title).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.popular_games_rv).visibility = View.GONE
                } else {
                    games_adapter = PlaceRvAdapter(games, gamesClicks)
                    findViewById<RecyclerView>(R.id.popular_games_rv)?.layoutManager =
                            LinearLayoutManager(this@ActCity, RecyclerView.HORIZONTAL, false)
                    findViewById<RecyclerView>(R.id.popular_games_rv)?.adapter = games_adapter


                    findViewById<TextView>(R.id.popular_games_rv_title).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.popular_games_rv).visibility = View.VISIBLE
                }
            } catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActCity, e)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActCity, e)
            } finally {
                onLoadFinished()
            }
        }
    }

    /**
     * Unlike the other place loaders, this one touches the row only when its view model holds no
     * items. When items are already present, the row and the nearby list are left unchanged, yet
     * the load is still counted in finally.
     */
    private fun loadNearbyAttractions() {
        vmNearbyAttractionsOfCity.viewModelScope.launch {
            try {
                if (vmNearbyAttractionsOfCity.items.isEmpty()) {
                    nearby = vmNearbyAttractionsOfCity.downloadPlaces()
                    if (nearby.isEmpty()) {
                        findViewById<TextView>(R.id.nearby_places_rv_title).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.nearby_places_rv).visibility = View.GONE
                    } else {
                        // nearbyClicks indexes nearby, which is assigned only on this download
                        // path.
                        nearby_adapter = NearbyPlaceRvAdapter_Hr(nearby, nearbyClicks)
                        findViewById<RecyclerView>(R.id.nearby_places_rv)?.layoutManager =
                                LinearLayoutManager(this@ActCity, RecyclerView.HORIZONTAL, false)
                        findViewById<RecyclerView>(R.id.nearby_places_rv)?.adapter = nearby_adapter


                        findViewById<TextView>(R.id.nearby_places_rv_title).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.nearby_places_rv).visibility = View.VISIBLE
                    }
                }
            } catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActCity, e)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActCity, e)
            } finally {
                onLoadFinished()
            }
        }
    }

    /**
     * Tours row. With no finally and no onLoadFinished call, a tours result or failure never
     * changes pendingLoads or whether the add-place prompt appears.
     */
    private fun loadTours() {
        vmToursOfArea.viewModelScope.launch {
            try {
                tours = if (vmToursOfArea.items.isEmpty()) vmToursOfArea.downloadTours() else ArrayList(vmToursOfArea.items)
                if (tours.isEmpty()) {
                    findViewById<TextView>(R.id.tours_rv_title).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.tours_rv).visibility = View.GONE
                } else {
                    // tourClicks takes the tour id from vmToursOfArea.items, not from this tours
                    // list, so both must hold tours in the same order for a tap to open the tapped
                    // tour.
                    tours_adapter = AreaTourRvAdapter_Ver(tours, tourClicks)
                    findViewById<RecyclerView>(R.id.tours_rv)?.layoutManager =
                             LinearLayoutManager(this@ActCity, RecyclerView.HORIZONTAL, false)
                    findViewById<RecyclerView>(R.id.tours_rv)?.adapter = tours_adapter


                    findViewById<TextView>(R.id.tours_rv_title).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.tours_rv).visibility = View.VISIBLE
                }
            } catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActCity, e)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActCity, e)
            }

        }
    }

    /**
     * Tours and posts are ignored here. A list whose load failed keeps its starting empty value,
     * so a failure counts as empty. For example, if attractions throws and the other four return
     * nothing, all five are empty and the prompt appears.
     */
    private fun handleEmptyResult() {
        if (attractions.isEmpty() && restaurants.isEmpty() && hotels.isEmpty() && games.isEmpty() && nearby.isEmpty())
            findViewById<View>(R.id.intro_place).visibility = View.VISIBLE  // Quickly add the first place for this city
    }

    /**
     * Called from the finally block of each of the six counted loaders. Starting from 6, the sixth
     * call brings the count to 0 and runs the empty check once, after every counted list has been
     * set or has failed.
     */
    private fun onLoadFinished() {
        pendingLoads--
        if (pendingLoads == 0)
            handleEmptyResult()
    }

    /**
     * Opens the post screen with the id under the key ActDisplayPost.postId; the position indexes
     * posts, the same list given to posts_adapter.
     */
    private val postsClicks =
        object : IClickableList {
            override fun onItemClick(pos: Int) {
                val intent = Intent(this@ActCity, ActDisplayPost::class.java)
                intent.putExtra("ActDisplayPost.postId", posts[pos].postId)
                startActivity(intent)
            }
        }

    /**
     * Each place row uses a handler like this one: it opens ActPlace with the tapped item's
     * placeId under the key placeId, read from the row's own list.
     */
    private val attractionClicks =
        object : IClickableList {
            override fun onItemClick(pos: Int) {
                val intent = Intent(this@ActCity, ActPlace::class.java)
                intent.putExtra(
                    "placeId",
                    attractions[pos].placeId
                )
                startActivity(intent)
            }
        }

    private val restaurantsClicks =
        object : IClickableList {
            override fun onItemClick(pos: Int) {
                val intent = Intent(this@ActCity, ActPlace::class.java)
                intent.putExtra(
                    "placeId",
                    restaurants[pos].placeId
                )
                startActivity(intent)
            }
        }

    /**
     * Reads hotels, which loadPopularHotels replaces before building the adapter that reports
     * these positions.
     */
    private val hotelsClicks =
        object : IClickableList {
            override fun onItemClick(pos: Int) {
                val intent = Intent(this@ActCity, ActPlace::class.java)
                intent.putExtra(
                    "placeId",
                    hotels[pos].placeId
                )
                startActivity(intent)
            }
        }

    /**
     * Reads games at the tapped position; games_adapter was built from the same list.
     */
    private val gamesClicks =
        object : IClickableList {
            override fun onItemClick(pos: Int) {
                val intent = Intent(this@ActCity, ActPlace::class.java)
                intent.putExtra(
                    "placeId",
                    games[pos].placeId
                )
                startActivity(intent)
            }
        }

    private val nearbyClicks =
        object : IClickableList {
            override fun onItemClick(pos: Int) {
                val intent = Intent(this@ActCity, ActPlace::class.java)
                intent.putExtra(
                    "placeId",
                    nearby[pos].placeId
                )
                startActivity(intent)
            }
        }

    /**
     * Hands the tapped tour's id to ActTourInfo.openTourDetails instead of building an intent
     * here.
     */
    private val tourClicks =
        object : IClickableList {
            override fun onItemClick(pos: Int) {
                ActTourInfo.openTourDetails(this@ActCity, vmToursOfArea.items[pos].tourId)
            }
        }

    /**
     * The two keys are written by showCity and read back in onCreate, so both sides must use these
     * constants.
     */
    companion object {
        const val CITY_ID_ATTR = "cityId"
        const val CITY_NAME_ATTR = "cityName"

        /**
         * The way to open this screen: it puts the id and the name into the intent so that
         * onCreate finds both and its non-null check on the name passes.
         */
        fun showCity(ctx: Context, cityId:Int, cityName : String) {
            val intent = Intent(ctx, ActCity::class.java)
            intent.putExtra(CITY_ID_ATTR, cityId)
            intent.putExtra(CITY_NAME_ATTR, cityName)
            ctx.startActivity(intent)
        }
    }
}
