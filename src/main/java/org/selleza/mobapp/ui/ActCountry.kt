/*
 * Shows a country page with four sections: tours, popular places, popular cities and posts, each
 * filled by its own view model. onCreate reads the country id and name from the intent, sets up
 * the view models and starts four loaders at once. Each loader reuses items its view model already
 * holds or downloads them. It then hides its section when the list is empty, or builds an adapter
 * and shows it. The posts loader also removes the loading overlay, and three loaders update an
 * intro card that invites adding a place; adding one goes through login first when no session is
 * active.
 */
package org.selleza.mobapp.ui

import android.app.Activity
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
import org.selleza.mobapp.viewModel.VMCitiesOfCountry
import org.selleza.mobapp.viewModel.VMPlacesOfCountry
import org.selleza.mobapp.viewModel.VMPostsOfArea
import org.selleza.mobapp.viewModel.VMToursOfArea
import org.selleza.mobapp.vmfactory.VMCitiesOfCountryFactory
import org.selleza.mobapp.vmfactory.VMPlacesOfCountryFactory
import org.selleza.mobapp.vmfactory.VMPostsOfAreaFactory

class ActCountry : HelperToolbarAct() {

    /**
     * Page body that stays in its layout state until the posts loader finishes and makes it
     * visible.
     */
    private lateinit var content: LinearLayout

    /**
     * Built by the default factory, so its area fields are set in onCreate before loadTours
     * starts.
     */
    private val vmToursOfArea by viewModels<VMToursOfArea>()
    /**
     * Replaced as a whole by loadTours with the cached or downloaded list.
     */
    private var tours = ArrayList<TourOfArea>()
    private lateinit var tours_adapter: AreaTourRvAdapter_Ver
    private val tourClicks: IClickableList = object : IClickableList {
        override fun onItemClick(pos: Int) {
            // Resolves the clicked position against the view model's items, not the local tours
            // list, and casts each item to TourOfArea.
            val tour = vmToursOfArea.items[pos] as TourOfArea
            ActTourInfo.openTourDetails(this@ActCountry, tour.tourId)
        }
    }

    private lateinit var vmPlacesOfCountry: VMPlacesOfCountry
    private var places = ArrayList<Place>()
    private lateinit var places_adapter: PlaceRvAdapter

    private lateinit var vmCitiesOfCountry: VMCitiesOfCountry
    private var cities = ArrayList<PopularCity>()
    private lateinit var cities_adapter: PopularCitiesRvAdapter
    private var areaNameTxt = ""
    /**
     * Stays -1 when the activity starts without extras.
     */
    private var areaId = -1

    private val popularPlacesClicks: IClickableList = object : IClickableList {
        override fun onItemClick(pos: Int) {

            val intent_show = Intent(this@ActCountry, ActPlace::class.java)
            // The adapter holds this same list instance, so a clicked position indexes the row
            // that was shown.
            intent_show.putExtra("placeId", places[pos].placeId)
            startActivity(intent_show)
        }
    }

    private val popularCitiesClicks: IClickableList = object : IClickableList {
        override fun onItemClick(pos: Int) {

            val intent_show = Intent(this@ActCountry, ActCity::class.java)
            // Passes both the id and the display name, so the city screen gets its name without a
            // lookup.
            intent_show.putExtra("cityId", cities[pos].cityId)
            intent_show.putExtra("cityName", cities[pos].cityName)
            startActivity(intent_show)
        }
    }

    private lateinit var vmPostsOfArea: VMPostsOfArea
    private var posts = ArrayList<MinimalPost>()
    private lateinit var posts_adapter: MinimalPostRvAdapter

    private val postsClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {

            val intent_show = Intent(this@ActCountry, ActDisplayPost::class.java)
            // The extra key carries the target activity's name as a prefix.
            intent_show.putExtra("ActDisplayPost.postId", posts[pos].postId)
            startActivity(intent_show)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_country)

        showActionBar()
        content = findViewById(R.id.page_content)

        // Made visible before any loader starts; only the posts loader hides it again.
        findViewById<LinearLayout>(R.id.loading).visibility = View.VISIBLE

        val extras = intent.extras
        // Without extras no view model is created and no loader runs, so the overlay stays visible
        // and the content is never shown.
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent.
            areaId = extras.getInt(COUNTRY_ID_ATTR)
            // Throws when the name extra is missing; showCountry always sets both extras.
            areaNameTxt = extras.getString(COUNTRY_NAME_ATTR)!!
            changeTitle(areaNameTxt)
            // Replaces the title set just above, so the header string followed by the country name
            // is what stays shown.
            changeTitle(getString(R.string.header_header_title) + " " + areaNameTxt)

            // Set before loadTours launches, so the tour download works on this country.
            vmToursOfArea.areaId = areaId
            vmToursOfArea.areaType = IConst.COUNTRY

            // The factory passes areaId into the view model; ViewModelProvider hands back the same
            // instance when the activity is recreated.
            vmPlacesOfCountry = ViewModelProvider(
                this,
                VMPlacesOfCountryFactory(areaId)
            ).get(VMPlacesOfCountry::class.java)

            vmCitiesOfCountry =
                ViewModelProvider(
                    this,
                    VMCitiesOfCountryFactory(areaId)
                ).get(VMCitiesOfCountry::class.java)

            vmPostsOfArea = ViewModelProvider(
                this,
                VMPostsOfAreaFactory(areaId, 4, 10, 0)
            ).get(VMPostsOfArea::class.java)

            // The four loaders run concurrently in their view models' scopes, so they can finish
            // in any order.
            loadPopularAttractions()
            loadPopularCities()
            loadAreaPosts()
            loadTours()
        }

        //When the user adds an place for the first time about provice
        (findViewById(R.id.intro_place) as View).setOnClickListener {
            gotoAddPlace()
        }
    }

    /**
     * Fills the horizontal tours list from cached or downloaded tours; it hides the section when
     * there are none.
     */
    private fun loadTours() {
        vmToursOfArea.viewModelScope.launch {
            try {
                // Downloads run only while the view model holds no items. Because a ViewModel
                // outlives activity recreation, a recreated activity reuses the kept items here.
                tours = if (!vmToursOfArea.items.isEmpty())
                    ArrayList(vmToursOfArea.items)
                else vmToursOfArea.downloadTours()
                // Tours are not part of handleEmptyResult, so an empty tours list does not bring
                // up the intro card.
                if (tours.isEmpty()) {
                    findViewById<TextView>(R.id.tours_rv_title).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.tours_rv).visibility = View.GONE
                    return@launch
                }
                tours_adapter = AreaTourRvAdapter_Ver(tours, tourClicks)
                findViewById<RecyclerView>(R.id.tours_rv).layoutManager =
                    LinearLayoutManager(
                        this@ActCountry,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                findViewById<RecyclerView>(R.id.tours_rv)?.adapter = tours_adapter

                findViewById<TextView>(R.id.tours_rv_title).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.tours_rv).visibility = View.VISIBLE
            } catch (excursionX: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActCountry, excursionX)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActCountry, e)
            }
        }

    }

    /**
     * The argument is passed as the request code, and onActivityResult matches it.
     */
    private fun forceLoginOrRegister(resultCode: Int) {
        val intent = Intent(this, ActLogin::class.java)
        startActivityForResult(intent, resultCode)
    }

    /**
     * Runs on the main dispatcher, so opening login or the add-place screen happens on the UI
     * thread.
     */
    private fun gotoAddPlace() {
        // isLoggedin below is read after the session validation finishes.
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()

            if (!SessionMng.isLoggedin())
                // Request code 1000 makes onActivityResult continue to the add-place screen after
                // a successful login.
                forceLoginOrRegister(1000)
            else {
                // Passes -1 and an empty string, the same values used after login.
                Tools.openAddNewPlaceAct(this@ActCountry, -1, "")
            }
        }
    }

    /**
     * Any RESULT_OK returns without calling super, but only request 1000 acts on it; other results
     * go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    Tools.openAddNewPlaceAct(this, -1, "")
                }

            }
            return
        }

        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Same pattern as loadTours for popular places, with the download keyed by this country's id.
     */
    private fun loadPopularAttractions() {

        vmPlacesOfCountry.viewModelScope.launch {
            try {
                places = if (!vmPlacesOfCountry.items.isEmpty())
                    ArrayList(vmPlacesOfCountry.items)
                else vmPlacesOfCountry.downloadPlaces(areaId)

                if (places.isEmpty()) {
                    findViewById<RecyclerView>(R.id.popular_places_rv).visibility = View.GONE
                    findViewById<TextView>(R.id.popular_places_rv_title).visibility = View.GONE
                    return@launch
                }

                places_adapter = PlaceRvAdapter(places, popularPlacesClicks)
                findViewById<RecyclerView>(R.id.popular_places_rv)?.layoutManager =
                    LinearLayoutManager(
                        this@ActCountry,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                findViewById<RecyclerView>(R.id.popular_places_rv)?.adapter = places_adapter

                findViewById<RecyclerView>(R.id.popular_places_rv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.popular_places_rv_title).visibility = View.VISIBLE
            } catch (excursionX: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActCountry, excursionX)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActCountry, e)
            } finally {
                // The finally block also runs after the early return for an empty list, so the
                // intro card is checked again in every outcome.
                handleEmptyResult()
            }
        }
    }

    /**
     * Same pattern for cities, shown in a grid instead of a horizontal row.
     */
    private fun loadPopularCities() {

        vmCitiesOfCountry.viewModelScope.launch {
            try {
                cities = if (!vmCitiesOfCountry.items.isEmpty())
                    ArrayList(vmCitiesOfCountry.items)
                else vmCitiesOfCountry.downloadCities(areaId)
                if (cities.isEmpty()) {
                    findViewById<TextView>(R.id.popular_cities_rv_title).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.popular_cities_rv).visibility = View.GONE
                    return@launch
                }
                cities_adapter = PopularCitiesRvAdapter(cities, popularCitiesClicks)
                // Two columns that scroll vertically; items of different heights are packed into
                // the shortest column.
                findViewById<RecyclerView>(R.id.popular_cities_rv)?.layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                findViewById<RecyclerView>(R.id.popular_cities_rv)?.adapter = cities_adapter

                findViewById<TextView>(R.id.popular_cities_rv_title).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.popular_cities_rv).visibility = View.VISIBLE
            } catch (excursionX: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActCountry, excursionX)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActCountry, e)
            } finally {
                handleEmptyResult()
            }
        }
    }

    /**
     * Loads the posts row, then reveals the page and hides the loading overlay whatever the
     * outcome.
     */
    private fun loadAreaPosts() {
        vmPostsOfArea.viewModelScope.launch {
            try {
                posts = if (!vmPostsOfArea.items.isEmpty())
                    ArrayList(vmPostsOfArea.items)
                else vmPostsOfArea.downloadPosts()
                if (posts.isEmpty()) {
                    findViewById<TextView>(R.id.posts_rv_title).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.gifts_rv).visibility = View.GONE
                    return@launch
                }
                // The title is set only when there are posts: the localized heading, a space, then
                // the country name.
                findViewById<TextView>(R.id.posts_rv_title).text =
                    getString(R.string.posts_of_area_title) + " " + areaNameTxt
                posts_adapter = MinimalPostRvAdapter(posts, postsClicks)
                findViewById<RecyclerView>(R.id.gifts_rv)?.layoutManager =
                    LinearLayoutManager(
                        this@ActCountry,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                findViewById<RecyclerView>(R.id.gifts_rv)?.adapter = posts_adapter
                findViewById<TextView>(R.id.posts_rv_title).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.gifts_rv).visibility = View.VISIBLE
            } catch (excursionX: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActCountry, excursionX)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActCountry, e)
            } finally {
                // Runs on success, on an empty result and on an error, so the page never stays
                // hidden behind the overlay once posts finish.
                findViewById<LinearLayout>(R.id.loading).visibility = View.GONE

                content.visibility = View.VISIBLE
                handleEmptyResult()
            }
        }
    }

    /**
     * Each of the three loaders calls this when it finishes, so the last one to finish decides the
     * final state. For example, places empty, cities holding 3 and posts empty hides the card; it
     * shows only when all three lists are empty, and tours are ignored.
     */
    private fun handleEmptyResult() {

        // Lists whose loader has not finished yet are still empty, so an early call can show the
        // card until a later loader hides it.
        if (places.isEmpty() && cities.isEmpty() && posts.isEmpty()) {
            findViewById<View>(R.id.intro_place).visibility = View.VISIBLE

        } else {
            findViewById<View>(R.id.intro_place).visibility = View.GONE
        }
    }

    companion object {
        const val COUNTRY_ID_ATTR = "countryId"
        const val COUNTRY_NAME_ATTR = "countryName"

        /**
         * Entry point for other screens; it supplies both extras that onCreate reads.
         */
        fun showCountry(ctx: Context, countryId: Int, countryName: String) {
            val intent_show = Intent(ctx, ActCountry::class.java)
            intent_show.putExtra(COUNTRY_ID_ATTR, countryId)
            intent_show.putExtra(COUNTRY_NAME_ATTR, countryName)
            ctx.startActivity(intent_show)
        }
    }
}
