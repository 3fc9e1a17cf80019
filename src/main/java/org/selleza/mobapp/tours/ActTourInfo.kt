/*
 * Shows one tour's details screen and, on creation, starts three independent downloads: the tour
 * itself, its photos and its attractions. Each runs in its own lifecycle coroutine that reports
 * failures through ExceptionExcursion2 and rethrows cancellation. The tour download fills the
 * views, reveals the page and then fetches the tour holder, whose record the holder card also
 * needs. Click handlers read the tourInfo and tourHolder fields these coroutines set. Other
 * screens open this one through openTourDetails, which passes the tour id as an intent extra.
 */
package org.selleza.mobapp.tours

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.User
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourInfo
import org.selleza.mobapp.network.inputs.UserDBIdInput
import org.selleza.mobapp.tours.adapters.BsdTourHolderDetails
import org.selleza.mobapp.tours.addtour.ActAddTour
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.PlaceRvAdapter_Hr
import org.selleza.mobapp.ui.adapters.TourImgsVPAdapter
import org.selleza.mobapp.ui.place.ActPlace
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMTourAttractions
import org.selleza.mobapp.viewModel.VMTourInfo
import org.selleza.mobapp.viewModel.VMTourMedias
import org.selleza.mobapp.vmfactory.VMTourAttractionsFactory
import org.selleza.mobapp.vmfactory.VMTourInfoFactory
import org.selleza.mobapp.vmfactory.VMTourMediasFactory

/**
 * Details of one tour, chosen by the TOUR_ID_ATTR extra: photos, title, type, rank, departure
 * city, attractions, vehicles, insurance, schedule and cancellation policy, with the ways on to
 * its dates, comments, further details, addresses and tour holder. Until the tour download
 * finishes, tourInfo is null and those buttons do nothing.
 */
class ActTourInfo : HelperToolbarAct() {
    /**
     * Stays -1 when the extra is missing, and is passed unchecked to all three view model
     * factories.
     */
    private var tourId = -1
    private var tourInfo: TourInfo? = null
    /**
     * Set only by loadTourHolder, which runs after the tour itself has loaded.
     */
    private var tourHolder: User? = null
    private lateinit var vmTourInfo: VMTourInfo
    private lateinit var vmTourMedias: VMTourMedias
    private lateinit var vmTourAttractions: VMTourAttractions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_tour_info)
        showActionBar()

        tourId = intent.getIntExtra(TOUR_ID_ATTR, -1)

        // ViewModelProvider returns the same instances after the activity is recreated, which lets
        // the loaders reuse items already held.
        vmTourInfo = ViewModelProvider(this, VMTourInfoFactory(tourId)).get(VMTourInfo::class.java)
        vmTourMedias = ViewModelProvider(this, VMTourMediasFactory(tourId, -1)).get(VMTourMedias::class.java)
        vmTourAttractions = ViewModelProvider(this, VMTourAttractionsFactory(tourId)).get(VMTourAttractions::class.java)

        // The loads run in separate coroutines, so photos and attractions may appear before or
        // after the tour, and a failure in one does not stop the others.
        loadTour()
        loadTourMedias()
        loadAttractions()

        findViewById<MaterialButton>(R.id.gotoDates).setOnClickListener {
            // The dates screen needs the tour type and title, so it opens only once the tour has
            // loaded.
            tourInfo?.let { ActTourDates.open(this, tourId, it.tourInfo.tourType, it.tourInfo.title) }
        }
        findViewById<MaterialButton>(R.id.goToReviews).setOnClickListener {
            // Unlike the buttons that need tourInfo, reviews open at once, using only tourId.
            ActTourComments.openTourComments(this, tourId, 0)
        }
        // A trigger above 0 opens the rating dialog as soon as the comments screen starts.
        findViewById<MaterialButton>(R.id.addReviewBtn).setOnClickListener {
            ActTourComments.openTourComments(this, tourId, 1)
        }
        findViewById<MaterialButton>(R.id.moreDetailsBtn).setOnClickListener {
            tourInfo?.let {
                Intent(this, ActMoreTourDetails::class.java).apply {
                    putExtra(TOUR_OBJECT, it.tourInfo)
                    putExtra(DEPARTURE_CITY_OBJECT, it.departureCityName)
                    // ActMoreTourDetails needs a return city; a tour without one returns to its
                    // departure city.
                    putExtra(RETURN_CITY_OBJECT, it.returnCityName ?: it.departureCityName)
                    startActivity(this)
                }
            }
        }
        // The button's label is the departure city set in showTour; a click opens the tour's
        // addresses, under ActTourAddresses' own extra key.
        findViewById<MaterialButton>(R.id.departureCityName).setOnClickListener {
            tourInfo?.let {
                Intent(this, ActTourAddresses::class.java).apply {
                    putExtra(ActTourAddresses.TOUR_OBJECT, it.tourInfo)
                    startActivity(this)
                }
            }
        }
        findViewById<MaterialCardView>(R.id.tourHolderCard).setOnClickListener {
            // The sheet takes the website and phone numbers from the tour and the id, photo and
            // name from the holder, so both loads must have finished.
            val tour = tourInfo?.tourInfo ?: return@setOnClickListener
            val holder = tourHolder ?: return@setOnClickListener
            BsdTourHolderDetails(holder.userDBId, tour.website, tour.tels, holder.userPhoto, holder.userName)
                .show(supportFragmentManager, "TourHolderDetails")
        }
    }

    private fun loadTour() {
        lifecycleScope.launch {
            try {
                // Suspends until the view model returns the tour; on failure the catch runs and
                // the page content stays hidden.
                val info = vmTourInfo.downloadTour()
                tourInfo = info
                showTour(info)
                findViewById<LinearLayout>(R.id.page_content).visibility = View.VISIBLE
                // Runs in the same coroutine after the page is shown, so a holder failure is
                // reported through the same catch while the tour stays visible.
                loadTourHolder(info.tourInfo.fk_tourHolderDBId)
            } catch (e: Exception) {
                // Cancellation at the end of the lifecycle is rethrown instead of being shown as
                // an error.
                if (e is CancellationException) throw e
                ExceptionExcursion2.processError(this@ActTourInfo, e)
            } finally {
                // The loading view is hidden on success and on failure alike.
                findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
            }
        }
    }

    private fun showTour(info: TourInfo) {
        val tour = info.tourInfo
        changeTitle(tour.title)
        findViewById<TextView>(R.id.tourTitle).text = tour.title
        // Types 2 to 4 have their own text; every other value, 1 included, shows the type 1 text.
        findViewById<TextView>(R.id.tourType).text = when (tour.tourType) {
            2 -> getString(R.string.tour_type2_txt)
            3 -> getString(R.string.tour_type3_txt)
            4 -> getString(R.string.tour_type4_txt)
            else -> getString(R.string.tour_type1_txt)
        }
        findViewById<ImageView>(R.id.tourType_ic).setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (ActAddTour.isPrivateTour(tour.tourType)) R.drawable.private_tour else R.drawable.public_tour
            )
        )

        findViewById<RatingBar>(R.id.rank).rating = tour.avgRank.toFloat()
        findViewById<TextView>(R.id.avg_rank).text = Tools.removeTrailingZeros(tour.avgRank.toString())
        findViewById<TextView>(R.id.rankCount).text = tour.rankCount.toString()

        findViewById<MaterialButton>(R.id.departureCityName).text =
            getString(R.string.tour_starts_from_city) + " " + info.departureCityName.cityName

        // A vehicle card shows only when the tour uses it (1); with none, the section is hidden.
        findViewById<CardView>(R.id.landTransport).visibility = if (tour.landTransport == 1) View.VISIBLE else View.GONE
        findViewById<CardView>(R.id.aerialTransport).visibility = if (tour.aerialTransport == 1) View.VISIBLE else View.GONE
        findViewById<CardView>(R.id.waterborneTransport).visibility = if (tour.waterborneTransport == 1) View.VISIBLE else View.GONE
        if (tour.landTransport != 1 && tour.aerialTransport != 1 && tour.waterborneTransport != 1)
            findViewById<LinearLayout>(R.id.vehicle_types_section).visibility = View.GONE

        // insurance: 1 insured, 0 not insured, -1 not stated (section hidden).
        if (tour.insurance == -1)
            findViewById<LinearLayout>(R.id.insurance_section).visibility = View.GONE
        else
            findViewById<TextView>(R.id.insurance).text =
                getString(if (tour.insurance == 1) R.string.has_insurance_txt else R.string.no_insurance_txt)

        findViewById<TextView>(R.id.schedule).text = tour.schedule

        // Blank means empty or whitespace only, and such a policy hides its whole section.
        if (tour.cancellationPolicy.isBlank())
            findViewById<LinearLayout>(R.id.cancellationPolicy_section).visibility = View.GONE
        else
            findViewById<TextView>(R.id.cancellationPolicy).text = tour.cancellationPolicy
    }

    /**
     * The holder's name and photo come from the user record; the card opens the holder's details
     * only after this has answered.
     */
    private suspend fun loadTourHolder(userDBId: Int) {
        // Suspends within loadTour's coroutine, so its exceptions reach loadTour's catch.
        val res = RetrofitConn.getAPI().getUserByDBId(UserDBIdInput(userDBId).toJSON())
        tourHolder = res.user
        findViewById<TextView>(R.id.tourHolderName).text = res.user.userName
    }

    private fun loadTourMedias() {
        lifecycleScope.launch {
            try {
                // The view model survives recreation; medias already held are not downloaded again.
                var medias = vmTourMedias.getItems()
                if (medias.isEmpty()) medias = vmTourMedias.downloadTourMedias()
                // If there are still no photos after the download, the whole slideshow is hidden
                // and the pager is never set up.
                if (medias.isEmpty()) {
                    findViewById<View>(R.id.slideshow_container).visibility = View.GONE
                    return@launch
                }
                findViewById<ViewPager2>(R.id.slider_pager).adapter = TourImgsVPAdapter(medias)
                // The tab layout follows the pager across medias.size pages.
                Tools.setAutoSlide(this@ActTourInfo, findViewById(R.id.slider_pager),
                    findViewById<TabLayout>(R.id.slider_tablayout), medias.size, 4000, 3000, IConst.TRANSITION_FADE)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ExceptionExcursion2.processError(this@ActTourInfo, e)
            }
        }
    }

    private fun loadAttractions() {
        lifecycleScope.launch {
            try {
                // Unlike the photos, an empty attraction list still gets an adapter, leaving an
                // empty horizontal list.
                var places = vmTourAttractions.getItems()
                if (places.isEmpty()) places = vmTourAttractions.downloadAttractions()
                findViewById<RecyclerView>(R.id.tourAttractionsRv).apply {
                    layoutManager = LinearLayoutManager(this@ActTourInfo, RecyclerView.HORIZONTAL, false)
                    // Clicks go to attractionClicks, which finds the place by list position.
                    adapter = PlaceRvAdapter_Hr(places, attractionClicks)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ExceptionExcursion2.processError(this@ActTourInfo, e)
            }
        }
    }

    /**
     * Initialized with the activity, before onCreate, so it already exists when loadAttractions
     * hands it to the adapter.
     */
    private val attractionClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {
            Intent(this@ActTourInfo, ActPlace::class.java).apply {
                // The position indexes vmTourAttractions.getItems(), so that list must match the
                // one the adapter shows.
                putExtra(ActPlace.PLACE_ID_ATTR, vmTourAttractions.getItems()[pos].placeId)
                startActivity(this)
            }
        }
    }

    companion object {
        const val TOUR_ID_ATTR = "ActTourInfo.TOUR_ID_ATTR"
        /**
         * These keys, prefixed with this class name, carry the tour and its cities to
         * ActMoreTourDetails.
         */
        const val TOUR_OBJECT = "ActTourInfo.TOUR_OBJECT"
        const val DEPARTURE_CITY_OBJECT = "ActTourInfo.DEPARTURE_CITY_OBJECT"
        const val RETURN_CITY_OBJECT = "ActTourInfo.RETURN_CITY_OBJECT"

        /**
         * Sets the TOUR_ID_ATTR extra that onCreate reads; a start without it leaves tourId at -1.
         */
        fun openTourDetails(ctx: Context, tourId: Int) {
            val intent = Intent(ctx, ActTourInfo::class.java)
            intent.putExtra(TOUR_ID_ATTR, tourId)
            ctx.startActivity(intent)
        }
    }
}
