/*
 * Drives a five-step form for creating a new tour or editing an existing one, chosen by the tour
 * id passed in the starting intent (-1 means new). For an existing id, loadTour fetches the tour,
 * fills the form through initTour and rebuilds the image and date lists. nextStep and prevStep
 * show one page at a time and check each step before moving on. Picked images, the license
 * picture, holding dates, cities, places and the map point come back through onActivityResult and
 * are kept in the activity's fields. submitTour copies the form into tour and hands everything to
 * a foreground service; two broadcast receivers, active between onStart and onStop, show its
 * progress and result.
 */
package org.selleza.mobapp.tours.addtour

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import java.io.File
import kotlinx.android.synthetic.main.activity_act_add_tour.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Tour
import org.selleza.mobapp.dataModel.TourHoldingDate
import org.selleza.mobapp.dataModel.TourMedia
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.mapMng.ActMapSearch
import org.selleza.mobapp.mediaUpload.ImageGalleryMng
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.LoadTourWebResponse
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.TourAttractionWithName
import org.selleza.mobapp.network.inputs.CheckDateBookingsInput
import org.selleza.mobapp.network.inputs.TourIdInput
import org.selleza.mobapp.tours.ActTourInfo
import org.selleza.mobapp.tours.adapters.InsuranceAdapter
import org.selleza.mobapp.tours.adapters.TourHoldingDatesRvAdapter
import org.selleza.mobapp.tours.adapters.UploadTourMediaThumbsPreviewRvAdapter
import org.selleza.mobapp.tours.addtour.PickTourPlaces.PartialPlace
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.BsdHintAdapter
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.addPlace.ActSearchOrAddCity
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker

class ActAddTour : HelperToolbarAct() {
    /**
     * Latitude of the departure point; setLatLong writes the map result's latitude here. It starts
     * at 0.0 until a map pick or a loaded tour sets it.
     */
    private var POS_X = 0.0
    /**
     * Longitude of the departure point, paired with POS_X; both are copied into tour in setLatLong
     * and again in submitTour.
     */
    private var POS_Y = 0.0
    internal lateinit var datesAdapter: TourHoldingDatesRvAdapter
    /**
     * Gallery Uri of the chosen license picture; submitTour turns it into a file name for the
     * upload intent.
     */
    private var licensePicture: Uri? = null
    /**
     * Set when a license picture is picked or an existing one is loaded; validateStep2 requires it
     * for user type 3.
     */
    private var licensePicturePicked = false
    private var marker: Marker? = null

    /**
     * Number parsed from the first loaded media path in mediaPathToUirArray, then passed to the
     * upload service as the media index. It stays 0 for a new tour.
     */
    var old_media_cound = 0
    lateinit var thumbs_adapter: UploadTourMediaThumbsPreviewRvAdapter
    /**
     * Count of images rejected by Tools.checkType in one pick result; it is reset to 0 once the
     * dialog reporting it is shown.
     */
    var wrongFormat = 0
    internal var tour = Tour()
    val api: IServices = RetrofitConn.getAPI()
    /**
     * Position in dates of the holding date being edited, or -1 when a new date is being added.
     * The ADD_TOUR_DATE result replaces that position when it is not -1.
     */
    internal var toEdit = -1
    /**
     * Tour type from the intent, set only when the intent also carries a tour id; the date-booking
     * checks send this value rather than tour.tourType.
     */
    private var tourType = -1
    /**
     * Becomes 1 after the service reports a successful upload; from then on, going back from step
     * 5 closes the activity instead of returning to step 4.
     */
    var finishAct = -1
    /**
     * Current step, one of STEP1 to STEP5; it picks which page is visible and which menu items
     * show, and is saved across recreation.
     */
    var activeLayout = STEP1

    /**
     * Places picked for the tour, shown as chips. Their ids are copied into attractions just
     * before submitting.
     */
    private var tour_attractions: ArrayList<PartialPlace> = ArrayList()
    var attractions = ArrayList<Int>()
    /**
     * File names collected by getFileNamesArray for the upload; submitTour clears it before each
     * fill.
     */
    var arrLstFiles = ArrayList<String>()
    /**
     * Every image shown as a thumbnail, both already uploaded ones (with their server media id)
     * and newly picked ones (media id -1). The thumbnail adapter is built on this list.
     */
    var prev_uri_list = ArrayList<MediaUri>()
    /**
     * Newly picked images, tracked only when editing an existing tour; for an edited tour only
     * these are uploaded.
     */
    var newly_added_uri_list = ArrayList<MediaUri>()
    /**
     * Server media ids of already uploaded images the user removed; sent to the service as JSON.
     */
    var deleted_medias = ArrayList<Int>()
    /**
     * Holding dates shown in the list, kept sorted by toursDatesId from highest to lowest.
     */
    internal var dates = ArrayList<TourHoldingDate>()
    private var dates_added = ArrayList<TourHoldingDate>()

    private var licensePicture_tmp: String = ""

    // initiate thumb list click listener
    private val removeThumb = object : IClickableList {
        override fun onItemClick(pos: Int) {

            val media_id = prev_uri_list[pos].mediaId
            val uri = prev_uri_list[pos].uri

            if (media_id != -1) {
                deleted_medias.add(media_id)
            } else {
                val list = ArrayList<MediaUri>()
                for (`object` in newly_added_uri_list) {
                    if (`object`.uri == uri) {
                        list.add(`object`)
                    }
                }
                if (list.isNotEmpty()) {
                    newly_added_uri_list.remove(list[0])
                }
            }

            //remove the uri
            prev_uri_list.removeAt(pos)
            //notify the change
            thumbs_adapter.notifyDataSetChanged()
            showUploadCard()
        }
    }


    /**
     * Deleting a date first asks the server through checkDateBookings; the row is removed only
     * when the reply status is "OK". Any other status leaves the list as it was, and
     * ExceptionExcursion2 errors are passed to processError.
     */
    private val removeDate = object : IClickableList {
        override fun onItemClick(pos: Int) {
            val input = CheckDateBookingsInput(dates[pos].toursDatesId, tourType)
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = api.checkDateBookings(input.toJSON())
                    if (response.status == "OK") {
                        dates.removeAt(pos)
                        datesAdapter.changeData(dates)
                    }
                } catch (e: ExceptionExcursion2) {
                    ExceptionExcursion2.processError(this@ActAddTour, e)
                }
            }
        }
    }

    /**
     * Editing a date goes through the same booking check as removal. When it passes, the position
     * is stored in toEdit and the date is sent to the single-day or multi-day date screen,
     * depending on the tour type.
     */
    private val editDate = object : IClickableList {
        override fun onItemClick(pos: Int) {
            val input = CheckDateBookingsInput(dates[pos].toursDatesId, tourType)
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = api.checkDateBookings(input.toJSON())
                    if (response.status == "OK") {
                        toEdit = pos
                        val intent = if (isOneDayTour(tour.tourType)) {
                            Intent(this@ActAddTour, AddTourHoldingDateSingle::class.java)
                        } else {
                            Intent(this@ActAddTour, AddTourHoldingDate::class.java)
                        }
                        intent.putExtra(ATTR_TOUR_ID, tour.tourId)
                        intent.putExtra(ATTR_TOUR_TYPE, tour.tourType)
                        intent.putExtra("AddTourHoldingDate.HOLDING_DATE", dates[pos])
                        startActivityForResult(intent, ADD_TOUR_DATE)
                    }
                } catch (e: ExceptionExcursion2) {
                    ExceptionExcursion2.processError(this@ActAddTour, e)
                }
            }
        }
    }


    /**
     * Tapping any place chip reopens the place picker with the whole current selection, so places
     * are changed there rather than one chip at a time.
     */
    private val chipClickListener = View.OnClickListener {
        pickTourPlaces()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_add_tour)
        showActionBar()
        // Clears Glide's in-memory cache before any thumbnail or license image is loaded into this
        // screen.
        Glide.get(this).clearMemory()
        // initActivity must run before the saved-state block below, because it sets tour.tourId
        // from the intent, and that id decides whether picked places are restored.
        initActivity()

        initInsuranceSpinner()

        // A recreation returns to the saved step. A new tour also gets its picked places back; an
        // edited one reloads its places with the rest of the tour.
        if (savedInstanceState != null) {
            activeLayout = savedInstanceState.getInt(ACTIVE_LAYOUT, STEP1)
            page1.visibility = View.GONE
            // Pages are indexed by step number minus one. For example, a saved STEP3 makes page3
            // visible after page1 has been hidden.
            arrayOf(page1, page2, page3, page4, page5)[activeLayout - 1].visibility = View.VISIBLE
            if (tour.tourId == -1) {
                tour_attractions = savedInstanceState.getSerializable(ATTR_TOUR_PLACES) as ArrayList<PartialPlace>
                initTourPlaceChips()
            }
        }

        // Toggles the extra details section. The button's current text decides the direction, so
        // the label strings and the branch must stay in step.
        btnShowMore.setOnClickListener {
            if (btnShowMore.text == getString(R.string.more_tour_details)) {
                collapse.visibility = View.VISIBLE
                btnShowMore.text = getString(R.string.less_tour_details)
                btnShowMore.icon = getDrawable(R.drawable.ic_baseline_expand_less_24)
            } else {
                collapse.visibility = View.GONE
                btnShowMore.text = getString(R.string.more_tour_details)
                btnShowMore.icon = getDrawable(R.drawable.ic_baseline_expand_more_24)
            }
        }

        departureCity_chooser.setOnClickListener { openCityChooser(SELECT_DEPARTURE_CITY) }
        returnCity_chooser.setOnClickListener { openCityChooser(SELECT_RETURN_CITY) }

        pick_tour_place.setOnClickListener { pickTourPlaces() }
        upload_more.setOnClickListener { openImagePicker(SELECT_TOUR_PICS) }
        licenseImg_thumb.setOnClickListener { openImagePicker(SELECT_LICENSE_PIC) }
        upload_licensePicture.setOnClickListener { openImagePicker(SELECT_LICENSE_PIC) }

        add_tour_btn.setOnClickListener { addTourDateCard() }

        // User type 3 gets the license picture section. The same check makes the picture required
        // in validateStep2 and adds it to the upload intent in submitTour.
        if (SessionMng.getUserObject().userType == 3) {
            licensePicture_upload_section.visibility = View.VISIBLE
        }

        osmMap.setOnClickListener {
            openMap()
        }

        // A single tap on the map opens the map search, just like a click on the view. Long
        // presses return false, so other overlays can still handle them.
        val receiver: MapEventsReceiver = object : MapEventsReceiver {
            override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
                openMap()
                return true
            }

            override fun longPressHelper(p: GeoPoint): Boolean {
                return false
            }
        }

        osmMap.overlays.add(MapEventsOverlay(receiver))
    }

    /**
     * Saves the step and the picked places. onCreate restores the places only for a new tour,
     * because an edited tour reloads them from the server.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ACTIVE_LAYOUT, activeLayout)
        outState.putSerializable(ATTR_TOUR_PLACES, tour_attractions)
    }

    /**
     * Private tours hide the departure address section and the return address inputs.
     */
    private fun loadForPrivateTour() {
        departureAddr_section.visibility = View.GONE
        returnAddr_title.visibility = View.GONE
        returnAddr_til.visibility = View.GONE
    }

    /**
     * One-day tours have their day count fixed at 1 and the multi-day fields hidden. validateStep1
     * then accepts days because it is "1".
     */
    private fun loadForOneDayTour() {
        tour.days = 1
        days.setText("1")
        multiDayTour.visibility = View.GONE
    }

    /**
     * Rebuilds attractions from the place ids in tour_attractions. It clears first, so repeated
     * submits do not collect duplicate ids.
     */
    private fun populateTourAttractions() {
        attractions.clear()
        for (aTour_attractions in tour_attractions) {
            attractions.add(aTour_attractions.placeId)
        }
    }

    /**
     * Takes the number between the first "-" and the next "." of the first media path as
     * old_media_cound; for example, "x-7.jpg" gives "7.jpg", then 7. Each media is then added to
     * prev_uri_list with its server id and a Uri under IConst.TOUR_MEDIAS_DIR.
     */
    private fun mediaPathToUirArray(medias: ArrayList<TourMedia>) {

        val mediaPathDot = medias.get(0).mediaPath
        val mediaPathDot_ = mediaPathDot.split("-")
        val mediaPathDot_1 = mediaPathDot_[1]
        val mediaPathDot__ = mediaPathDot_1.split(".")
        val number = mediaPathDot__[0]
        old_media_cound = number.toInt()

        System.out.println("******" + " mediaPathDot: " + mediaPathDot_1 + ", old_media_cound :" + old_media_cound);

        for (aSession1 in medias) {
            val tourMediaId: Int = aSession1.tourMediaId
            val rootPath = IConst.TOUR_MEDIAS_DIR + aSession1.mediaPath
            val uri: Uri = Uri.parse(rootPath)
            prev_uri_list.add(MediaUri(tourMediaId, uri))
        }
    }

    /**
     * Maps type 1 to 4 to its title string; any other value falls back to the type 1 title.
     */
    fun getTourTypeTitle(tourType: Int): String {
        return when (tourType) {
            1 -> {
                getString(R.string.tour_type1_txt)
            }
            2 -> {
                getString(R.string.tour_type2_txt)
            }
            3 -> {
                getString(R.string.tour_type3_txt)
            }
            4 -> {
                getString(R.string.tour_type4_txt)
            }
            else -> {
                getString(R.string.tour_type1_txt)
            }
        }
    }

    /**
     * Reads the tour id and type from the intent. A non -1 id starts loadTour, which runs
     * asynchronously on the main dispatcher. The adapters are created here on the current lists
     * and built again after the load. The type then sets the icon, the date labels, the hint for
     * private tours, and the one-day and private layouts.
     */
    private fun initActivity() {

        val extras = intent.extras

        if (extras != null) {
            if (extras.containsKey(ATTR_TOUR_ID)) {
                tour.tourId = extras.getInt(ATTR_TOUR_ID)
                tourType = extras.getInt(ATTR_TOUR_TYPE)

                if (tour.tourId != -1) {
                    this.loadTour()
                }
            }

            if (extras.containsKey(ATTR_TOUR_TYPE)) {
                tour.tourType = extras.getInt(ATTR_TOUR_TYPE)
                createTourImagesAdapter()
                createDatesAdapter()
            }

            tourType_txt.text = getTourTypeTitle(tour.tourType)

            if (isPrivateTour(tour.tourType)) {
                tour_type_ic.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.private_tour
                    )
                )
                holding_dates_lbl.text = getString(R.string.lbl_private_tour_holding_dates)
                no_dates_title.text = getString(R.string.no_tour_dates_private)
                dates_hint.setOnClickListener {
                    val sTitle: String = getString(R.string.hint_title_add_private_tour_date)
                    val sDiscription: String = getString(R.string.hint_text_add_private_tour_date)
                    val dlg: BsdHintAdapter =
                        BsdHintAdapter(sTitle, sDiscription)
                    dlg.show(supportFragmentManager, "HINT_BSD")
                }
                dates_hint.visibility = View.VISIBLE

            } else {
                tour_type_ic.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.public_tour
                    )
                )
                holding_dates_lbl.text = getString(R.string.lbl_tour_holding_dates)
                no_dates_title.text = getString(R.string.no_tour_dates)
            }

            if (isOneDayTour(tour.tourType)) {
                loadForOneDayTour()
            }

            if (isPrivateTour(tour.tourType)) {
                loadForPrivateTour()
            }

        }
    }


    /**
     * Opens the single-day or multi-day date screen for a new date. toEdit is reset to -1 so the
     * result is appended instead of replacing an entry.
     */
    private fun addTourDateCard() {
        val intent = if (isOneDayTour(tour.tourType)) {
            Intent(this, AddTourHoldingDateSingle::class.java)
        } else {
            Intent(this, AddTourHoldingDate::class.java)
        }

        intent.putExtra(ATTR_TOUR_ID, tour.tourId)
        intent.putExtra(ATTR_TOUR_TYPE, tour.tourType)
        toEdit = -1
        startActivityForResult(intent, ADD_TOUR_DATE)
    }

    /**
     * Sorts dates by toursDatesId from highest to lowest, then binds a new adapter with the remove
     * and edit listeners. The "no dates" section is hidden only when there is at least one date.
     */
    private fun createDatesAdapter() {
        dates.sortByDescending { it.toursDatesId }
        datesAdapter = TourHoldingDatesRvAdapter(dates, removeDate, editDate)
        dates_rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        dates_rv.adapter = datesAdapter
        if (dates.size > 0) {
            no_dates_section.visibility = View.GONE
        }
    }

    /**
     * Builds the horizontal thumbnail list on prev_uri_list with the removeThumb listener.
     * loadTour calls it again after prev_uri_list has been filled.
     */
    private fun createTourImagesAdapter() {
        thumbs_adapter = UploadTourMediaThumbsPreviewRvAdapter(prev_uri_list, removeThumb)
        thumbs_rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        thumbs_rv.adapter = thumbs_adapter
    }

    /**
     * Pushes the list into the thumbnail adapter and makes the list visible.
     */
    private fun generatePreviewThumbs(uri_list: ArrayList<MediaUri>) {
        thumbs_adapter.changeData(uri_list)
        thumbs_rv.visibility = View.VISIBLE
        showUploadCard()
    }

    /**
     * Centres the map at zoom 18 on the given point and pins it with a marker. Any earlier marker
     * is removed first, so only one pin stays on the map.
     */
    private fun showPinOnMap(POS_X: Double, POS_Y: Double) {

        osmMap.setTileSource(TileSourceFactory.MAPNIK)

        osmMap.setBuiltInZoomControls(true)
        osmMap.setMultiTouchControls(true)

        val mapController = osmMap.controller
        mapController.setZoom(18.0)

        val POS = "***POS:" + POS_X + "," + POS_Y
        println(POS)

        val startPoint = GeoPoint(POS_X, POS_Y)
        mapController.setCenter(startPoint)

        if (marker != null) {
            osmMap.overlays.remove(marker)
        }

        marker = Marker(osmMap)
        marker!!.position = startPoint

        marker!!.icon = ContextCompat.getDrawable(this, R.mipmap.gps_point)

        marker!!.title = "Start"

        osmMap.overlays.add(marker)
    }

    /**
     * Opens the map search at the current point. Its result comes back under LOCATION_ON_MAP.
     */
    private fun openMap() {
        ActMapSearch.openMap(this, REQ_LOCATION_PERMISSION, POS_X, POS_Y, LOCATION_ON_MAP)
    }

    /**
     * Reads the picked point; the current values serve as defaults if an extra is missing.
     * onResume then runs after this result and redraws the pin at the new point.
     */
    private fun setLatLong(data: Intent?) {

        POS_X = data!!.getDoubleExtra("ActMapSearch.LATITUDE_SELECTED", POS_X);
        POS_Y = data!!.getDoubleExtra("ActMapSearch.LONGITUDE_SELECTED", POS_Y);
        tour.departureX = POS_X
        tour.departureY = POS_Y
    }

    /**
     * Opens the gallery limited to image/jpg. Tour pictures allow multiple selection and use
     * request code 100, which onActivityResult matches, while the license picture uses
     * SELECT_LICENSE_PIC.
     */
    private fun openImagePicker(trigger: Int) {

        val galleryIntent = Intent(Intent.ACTION_PICK)

        galleryIntent.type = "image/*"
        val mimeTypes = arrayOf("image/jpg")

        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        when (trigger) {
            SELECT_TOUR_PICS -> {
                galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                startActivityForResult(galleryIntent, 100)
            }
            SELECT_LICENSE_PIC -> {
                startActivityForResult(galleryIntent, SELECT_LICENSE_PIC)
            }
        }
    }

    /**
     * Appends the file name of each Uri, resolved by ImageGalleryMng.pickedImageFileName, to
     * arrLstFiles without clearing it first.
     */
    private fun getFileNamesArray(uriList: ArrayList<MediaUri>) {

        for (i in uriList.indices) {
            val uri: Uri = uriList[i].uri
            val fileName = ImageGalleryMng.pickedImageFileName(this, uri)
            arrLstFiles.add(fileName!!)
        }
    }

    private fun showUploadCard() {
        if (prev_uri_list.size <= 0) {
            upload_more.visibility = View.VISIBLE
        } else {
            upload_more.visibility = View.VISIBLE
            upload_limit_error.visibility = View.INVISIBLE
        }
    }

    /**
     * Only RESULT_OK results are handled here; cancelled or failed results go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Multiple picks arrive in clipData and are appended in order; a single pick
                // arrives in data and goes to the front. Each image must pass Tools.checkType, and
                // rejected ones are only counted. For an edited tour, accepted images are also
                // recorded as newly added.
                100 -> {
                    val mClipData = data!!.clipData
                    if (mClipData != null) {
                        val cout = mClipData.itemCount
                        for (i in 0 until cout) {
                            val uri = MediaUri(-1, mClipData.getItemAt(i).uri)
                            val selectedImage: Uri = mClipData.getItemAt(i).uri

                            if (Tools.checkType(selectedImage, this)) {
                                if (tour.tourId != -1) {
                                    newly_added_uri_list.add(uri)
                                }
                                prev_uri_list.add(uri)
                            } else {
                                wrongFormat++
                            }
                        }
                        generatePreviewThumbs(prev_uri_list)
                    } else {
                        val selectedImage: Uri = data.data!!
                        val uri = MediaUri(-1,selectedImage)
                        if (Tools.checkType(selectedImage, this)) {
                            if (tour.tourId != -1) {
                                newly_added_uri_list.add(0,uri)
                            }
                            prev_uri_list.add(0,uri)
                            generatePreviewThumbs(prev_uri_list)
                        } else {
                            wrongFormat++
                        }
                    }
                    // Reports all rejected images from this pick in one dialog that includes their
                    // count, then resets the counter.
                    if (wrongFormat > 0) {
                        DialogMng.simpleMessOnly(
                            this,
                            "$wrongFormat عکس با فرمت غیرمجاز: لطفا فایل jpg یا jpeg انتخاب کنید",
                            getString(R.string.dlg_btn_got_it)
                        )
                        wrongFormat = 0
                    }
                }
                // An accepted license picture keeps only the last part of its file name in
                // licensePicture_tmp; for example, "/a/b/c.jpg" gives "c.jpg". The picture is
                // shown in the thumbnail, and the title loses any error colour set by
                // validateStep2.
                SELECT_LICENSE_PIC -> {
                    licensePicture = data!!.data!!
                    if (Tools.checkType(licensePicture!!, this)) {
                        val imgFileName = ImageGalleryMng.pickedImageFileName(this, licensePicture!!)
                        val fileName = imgFileName!!.split("/")
                        licensePicture_tmp = fileName.get(fileName.size - 1)

                        Glide.with(this)
                            .load(licensePicture!!)
                            .centerCrop()
                            .placeholder(R.drawable.pictureback)
                            .into(licenseImg_thumb)
                        licensePicturePicked = true
                        licensePicture_title.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.primaryText
                            )
                        )
                    } else {
                        DialogMng.simpleMessOnly(
                            this,
                            "فرمت عکس انتخابی غیرمجاز: لطفا فایل jpg یا jpeg انتخاب کنید",
                            getString(R.string.dlg_btn_got_it)
                        )
                    }
                }
                // A returned date replaces the one at toEdit when editing, otherwise it is added.
                // The list is re-sorted by toursDatesId from highest to lowest before the adapter
                // is updated.
                ADD_TOUR_DATE -> {
                    val date = data!!.getSerializableExtra("AddTourHoldingDate.HOLDING_DATE") as TourHoldingDate
                    var message = getString(R.string.tour_date_added_txt)
                    if (toEdit != -1) {
                        dates.removeAt(toEdit)
                        message = getString(R.string.tour_date_edited_txt)
                    }
                    dates.add(date)
                    dates.sortByDescending { it.toursDatesId }
                    datesAdapter.changeData(dates)
                    Tools.showToast(this, message)
                    no_dates_section.visibility = View.GONE
                }
                LOCATION_ON_MAP -> {
                    setLatLong(data)
                }
                PICK_TOUR_PLACES -> {
                    setTourPlaces(data)
                }
                // City pickers return an id and a name. A missing id is stored as -1, which
                // validateStep3 rejects for the departure city.
                SELECT_DEPARTURE_CITY -> {
                    tour.fk_departureCityId = data!!.getIntExtra("cityId", -1)
                    departureCity_chooser.setText(data.getStringExtra("cityName")!!)
                }
                SELECT_RETURN_CITY -> {
                    tour.fk_returnCityId = data!!.getIntExtra("cityId", -1)
                    returnCity_chooser.setText(data.getStringExtra("cityName")!!)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The request code decides whether the chosen city fills the departure field or the return
     * field. It passes country id -1 and an empty country name.
     */
    private fun openCityChooser(resultCode: Int) {
        val cityIntent: Intent = Intent(
            this,
            ActSearchOrAddCity::class.java
        )
        cityIntent.putExtra("countryId", -1)
        cityIntent.putExtra("countryName", "")
        startActivityForResult(cityIntent, resultCode)
    }


    /**
     * Replaces the whole place selection with the picker's result and rebuilds the chips.
     */
    private fun setTourPlaces(data: Intent?) {
        tour_attractions =
            data?.getSerializableExtra(ATTR_TOUR_PLACES) as ArrayList<PartialPlace>
        initTourPlaceChips()
    }

    /**
     * Redraws one chip per place, using the place id as the view id. The chips are plain labels;
     * each click opens the picker again.
     */
    private fun initTourPlaceChips() {
        tour_places_chips.removeAllViews()
        for (aTour_attractions in tour_attractions) {
            val chip = Chip(this)
            chip.text = aTour_attractions.placeName
            chip.id = aTour_attractions.placeId
            chip.isCloseIconVisible = false
            chip.isCheckable = false
            chip.setOnClickListener(chipClickListener)
            tour_places_chips.addView(chip)
        }
    }


    /**
     * Sends the current selection to the picker so it can start from it; the result replaces
     * tour_attractions.
     */
    private fun pickTourPlaces() {
        val intent = Intent(this, PickTourPlaces::class.java)
        intent.putExtra(ATTR_TOUR_PLACES, tour_attractions)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, PICK_TOUR_PLACES)
    }

    /**
     * Keeps the menu in mnu so nextStep, prevStep and submitTour can switch the Ok and Next items
     * later. The Next item uses an action view, so its button gets its own click listener here.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_steps_btn, menu)
        mnu = menu!!
        // A restored step 4 shows Ok instead of Next, and step 5 shows neither.
        menu.findItem(R.id.mnuOk).isVisible = activeLayout == STEP4
        menu.findItem(R.id.menuNext).isVisible = activeLayout < STEP4
        val item = menu.findItem(R.id.menuNext)
        item.actionView!!.findViewById<Button>(R.id.button).setOnClickListener { nextStep() }
        return true
    }

    /**
     * Home acts as back. Ok submits only when step 4 passes validation and Tools.getPermissions
     * returns true, and then moves to the result page.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            prevStep()
            return true
        }
        if (item.itemId == R.id.mnuOk) {
            if (validateStep4()) {
                if (Tools.getPermissions(this, REQ_PERMISSIONS)) {
                    submitTour()
                    activeLayout = STEP5
                    page4.visibility = View.GONE
                    page5.visibility = View.VISIBLE
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Redraws the pin each time the screen resumes, so a point returned from the map search shows
     * up.
     */
    override fun onResume() {
        super.onResume()
        showPinOnMap(POS_X, POS_Y)
    }

    /**
     * Back steps through the pages instead of leaving the activity directly; prevStep closes the
     * activity only from step 1 or after a successful upload.
     */
    override fun onBackPressed() {
        prevStep()
    }

    /**
     * Moves forward one page only when the current page is valid. From step 3, Ok replaces Next;
     * from step 4, both are hidden.
     */
    private fun nextStep() {
        scrollView.scrollTo(0, 0)
        when (activeLayout) {
            STEP1 -> if (validateStep1()) {
                page1.visibility = View.GONE
                page2.visibility = View.VISIBLE
                activeLayout = STEP2
            }
            STEP2 -> if (validateStep2()) {
                page2.visibility = View.GONE
                page3.visibility = View.VISIBLE
                activeLayout = STEP3
            }
            STEP3 -> if (validateStep3()) {
                page3.visibility = View.GONE
                page4.visibility = View.VISIBLE
                activeLayout = STEP4
                mnu.findItem(R.id.mnuOk).isVisible = true
                mnu.findItem(R.id.menuNext).isVisible = false
            }
            STEP4 -> if (validateStep4()) {
                page4.visibility = View.GONE
                page5.visibility = View.VISIBLE
                activeLayout = STEP5
                mnu.findItem(R.id.mnuOk).isVisible = false
                mnu.findItem(R.id.menuNext).isVisible = false
            }
        }
        scrollView.fullScroll(ScrollView.FOCUS_UP)
    }

    /**
     * Moves back one page. On step 5 it closes the activity once finishAct is set; otherwise it
     * returns to step 4 with Ok shown again and the old upload messages hidden.
     */
    private fun prevStep() {
        scrollView.scrollTo(0, 0)
        when (activeLayout) {
            STEP1 -> finish()
            STEP2 -> {
                page1.visibility = View.VISIBLE
                page2.visibility = View.GONE
                activeLayout = STEP1
            }
            STEP3 -> {
                page2.visibility = View.VISIBLE
                page3.visibility = View.GONE
                activeLayout = STEP2
            }
            STEP4 -> {
                page3.visibility = View.VISIBLE
                page4.visibility = View.GONE
                activeLayout = STEP3
                mnu.findItem(R.id.mnuOk).isVisible = false
                mnu.findItem(R.id.menuNext).isVisible = true
            }
            STEP5 -> if (finishAct > 0) {
                finish()
            } else {
                page4.visibility = View.VISIBLE
                page5.visibility = View.GONE
                activeLayout = STEP4
                mnu.findItem(R.id.mnuOk).isVisible = true
                mnu.findItem(R.id.menuNext).isVisible = false
                upload_success_msg.visibility = View.GONE
                upload_failure_msg.visibility = View.GONE
            }
        }
        scrollView.fullScroll(ScrollView.FOCUS_UP)
    }

    /**
     * Only a new tour must have at least one holding date; an edited tour passes with none.
     */
    private fun validateStep4(): Boolean {
        if (tour.tourId == -1 && dates.isEmpty()) {
            DialogMng.simpleMess(
                this,
                getString(R.string.tour_dates_empty_error)
            )
            return false
        }
        return true

    }

    /**
     * The departure city is required, and an id of -1 means none was chosen. The error is cleared
     * on the first text change of the chooser field.
     */
    private fun validateStep3(): Boolean {
        if (tour.fk_departureCityId == -1) {
            DialogMng.simpleMess(this, getString(R.string.departureCity_blank_error))
            choose_departureCity.error = getString(R.string.departureCity_blank_error)
            departureCity_chooser.addTextChangedListener (object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    choose_departureCity.isErrorEnabled = false
                }
                override fun afterTextChanged(p0: Editable?) {}
            })
            return false
        }
        return true
    }

    /**
     * Checks run in order and stop at the first failure: phone numbers, insurance state, the
     * license picture for user type 3, then the cancellation policy. The insurance error is
     * written into the selected spinner row's text view.
     */
    private fun validateStep2(): Boolean {
        if (tels.text!!.isBlank()) {
            DialogMng.simpleMess(this, getString(R.string.tels_blank_error))
            tels_til.error = getString(R.string.tels_blank_error)
            tels.addTextChangedListener (object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    tels_til.error = null
                }
                override fun afterTextChanged(p0: Editable?) {}
            })
            return false
        }
        else if (tour.insurance == -1) {
            DialogMng.simpleMess(this, getString(R.string.insurance_blank_error))
            val errorTextView = insurance_spinner.selectedView.findViewById<View>(R.id.text) as TextView
            errorTextView.error = ""
            errorTextView.setTextColor(ContextCompat.getColor(this, R.color.error))
            errorTextView.text = getString(R.string.insurance_blank_error)
            return false
        }
        else if ((SessionMng.getUserObject().userType == 3) &&
            !licensePicturePicked) {
            DialogMng.simpleMess(this, getString(R.string.licensePicture_blank_error))
            licensePicture_title.setTextColor(ContextCompat.getColor(this, R.color.error))
            return false
        }
        else if (cancellationPolicy.text!!.isBlank()) {
            DialogMng.simpleMess(this, getString(R.string.cancellationPolicy_blank_error))
            cancellationPolicy_til.error = getString(R.string.cancellationPolicy_blank_error)
            cancellationPolicy.addTextChangedListener (object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    cancellationPolicy_til.error = null
                }
                override fun afterTextChanged(p0: Editable?) {}
            })
            return false
        }
        else {
            return true
        }
    }

    /**
     * Checks run in order and stop at the first failure: title, a day count that is neither blank
     * nor 0, at least one place, at least one image, then the schedule. Text field errors are
     * cleared by a watcher on the next edit.
     */
    private fun validateStep1(): Boolean {
        if (tourTitle.text!!.isBlank()) {
            DialogMng.simpleMess(this, getString(R.string.tourTitle_blank_error))
            tourTitle_til.error = getString(R.string.tourTitle_blank_error)
            tourTitle.addTextChangedListener (object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    tourTitle_til.error = null
                }
                override fun afterTextChanged(p0: Editable?) {}
            })
            return false
        }
        else if (days.text!!.isBlank() || days.text.toString().toInt() == 0) {
            DialogMng.simpleMess(this, getString(R.string.days_blank_error))
            days_til.error = getString(R.string.days_blank_error)
            days.addTextChangedListener (object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    days_til.error = null
                }
                override fun afterTextChanged(p0: Editable?) {}
            })
            return false
        }
        else if (tour_attractions.isEmpty()) {
            DialogMng.simpleMess(this, getString(R.string.tour_places_empty_error))
            return false
        }
        else if (prev_uri_list.isEmpty()) {
            DialogMng.simpleMess(this, getString(R.string.tour_photos_empty_error))
            return false
        }
        else if (schedule.text!!.isBlank()) {
            DialogMng.simpleMess(this, getString(R.string.schedule_blank_error))
            schedule_til.error = getString(R.string.schedule_blank_error)
            schedule.addTextChangedListener (object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    schedule_til.error = null
                }
                override fun afterTextChanged(p0: Editable?) {}
            })
            return false
        }
        else{
            return true
        }
    }

    /**
     * Copies a loaded tour into the form and sets the departure point, which also moves the pin.
     * It also points the result texts and the tour info button at the edited tour. The license
     * picture is loaded from IConst.LEADER_DOCS_DIR only for user type 3.
     */
    private fun initTour() {
        tourTitle.setText(tour.title)
        tourType_txt.text = getTourTypeTitle(tour.tourType)
        days.setText(tour.days.toString())
        accommodations.setText(tour.accommodations)
        vehicle.setText(tour.vehicle)
        meals.setText(tour.meals)
        services.setText(tour.services)
        if (tour.confirmed == 0) {
            confirmationStatus_card.visibility = View.VISIBLE
        }
        // The spinner rows are offset by one from the stored value: insurance -1 selects row 0, 0
        // selects row 1, and 1 selects row 2, matching initInsuranceSpinner.
        insurance_spinner.setSelection(tour.insurance + 1)
        if (tour.landTransport == 1) {
            landTransport.isChecked = true
        }
        if (tour.aerialTransport == 1) {
            aerialTransport.isChecked = true
        }
        if (tour.waterborneTransport == 1) {
            waterborneTransport.isChecked = true
        }
        if (SessionMng.getUserObject().userType == 3) {
            if (tour.licensePicture == null || tour.licensePicture!!.isBlank()) {
                Tools.showToast(this, "no license picture")
            } else {
                Glide.with(this)
                    .load(IConst.LEADER_DOCS_DIR + tour.licensePicture)
                    .centerCrop()
                    .placeholder(R.drawable.pictureback)
                    .into(licenseImg_thumb)
                licensePicturePicked = true
            }
        }
        languages.setText(tour.languages)
        tels.setText(tour.tels)
        website.setText(tour.website)
        POS_X = tour.departureX
        POS_Y = tour.departureY
        departureAddr.setText(tour.departureAddr)
        returnAddr.setText(tour.returnAddr)
        schedule.setText(tour.schedule)
        cancellationPolicy.setText(tour.cancellationPolicy)
        warning.setText(tour.warning)
        travelerDuties.setText(tour.travelerDuties)
        showPinOnMap(tour.departureX, tour.departureY)
        error_msg.text = getString(R.string.tour_edited_error_msg)
        success_msg.text = getString(R.string.tour_edited_ok_msg)
        goto_tour_info.setOnClickListener {
            ActTourInfo.openTourDetails(this, tour.tourId)
            finish()
        }
    }

    /**
     * One spinner row: the stored insurance value and its label.
     */
    class InsuranceState(val stateVal: Int, val stateLabel: String)

    /**
     * Builds three rows in fixed order with values -1, 0 and 1. Position 0 is the "specify" prompt
     * that validateStep2 treats as unset.
     */
    private fun initInsuranceSpinner() {
        val insuranceStates = ArrayList<InsuranceState>()
        insuranceStates.add(0, InsuranceState(-1, getString(R.string.specify_insurance_state_txt)))
        insuranceStates.add(1, InsuranceState(0, getString(R.string.no_insurance_txt)))
        insuranceStates.add(2, InsuranceState(1, getString(R.string.has_insurance_txt)))

        val adapter = InsuranceAdapter(this@ActAddTour, insuranceStates)
        insurance_spinner.adapter = adapter

        insurance_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                selectedView: View?,
                p2: Int,
                p3: Long
            ) {
                // The value is parsed from the selected row's itemId text. Choosing the first row
                // gives -1, which validateStep2 rejects as unselected. A selection restored on a
                // recreation comes before the row is laid out, so its state is read by position.
                val insuranceState = selectedView?.findViewById<TextView>(R.id.itemId)?.text ?: insuranceStates[p2].stateVal.toString()
                tour.insurance = insuranceState.toString().toInt()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    /**
     * Hides Ok to block a second submit, then copies every form field into tour. For a new tour
     * all images are sent; for an edited one only the newly added images. The tour, deleted media
     * ids, dates and place ids go to the service as Gson JSON, and the license file is added only
     * when a picture was picked in this session.
     */
    private fun submitTour() {
        mnu.findItem(R.id.mnuOk).isVisible = false
        tour.title = tourTitle.text.toString()
        tour.fk_tourHolderDBId = SessionMng.getUserDBId()
        tour.days = days.text.toString().toInt()
        tour.accommodations = accommodations.text.toString()
        tour.vehicle = vehicle.text.toString()
        tour.landTransport = if (landTransport.isChecked) 1 else 0
        tour.aerialTransport = if (aerialTransport.isChecked) 1 else 0
        tour.waterborneTransport = if (waterborneTransport.isChecked) 1 else 0
        tour.meals = meals.text.toString()
        tour.services = services.text.toString()
        tour.languages = languages.text.toString()
        tour.tels = tels.text.toString()
        tour.website = website.text.toString()
        tour.departureY = POS_Y
        tour.departureX = POS_X
        tour.departureAddr = departureAddr.text.toString()
        tour.returnAddr = returnAddr.text.toString()
        tour.schedule = schedule.text.toString()
        // The license field is sent empty in the tour JSON. A newly picked license picture travels
        // as its own extra, further down.
        tour.licensePicture = ""
        tour.cancellationPolicy = cancellationPolicy.text.toString()
        tour.difficulty = difficulty.text.toString()
        tour.travelerDuties = travelerDuties.text.toString()
        tour.warning = warning.text.toString()
        arrLstFiles.clear()
        if (tour.tourId == -1) {
            getFileNamesArray(prev_uri_list)
        } else {
            getFileNamesArray(newly_added_uri_list)
        }

        val arrUriStr: Array<String> = arrLstFiles.toTypedArray()
        populateTourAttractions()
        val intent = Intent(
            this,
            UploadTourService::class.java
        )
        if (SessionMng.getUserObject().userType == 3) {
            if (licensePicture != null) {
                val imgFileName = ImageGalleryMng.pickedImageFileName(this, licensePicture!!)
                intent.putExtra(
                    "UploadTourService.TOUR_LICENSE_IMG",
                    imgFileName!!
                )
            }
        }
        intent.putExtra("UploadTourService.TOUR_MEDIA_FILES", arrUriStr)
        intent.putExtra(
            "UploadTourService.TOUR_MEDIA_INDEX",
            old_media_cound
        )
        intent.putExtra("UploadTourService.TOUR_INPUTS", Gson().toJson(tour))
        intent.putExtra("UploadTourService.TOUR_MEDIAS_TO_DELETE", Gson().toJson(deleted_medias))
        intent.putExtra("UploadTourService.TOUR_HOLDING_DATES", Gson().toJson(dates))
        intent.putExtra("UploadTourService.TOUR_ATTRACTIONS", Gson().toJson(attractions))
        ContextCompat.startForegroundService(this, intent)
    }

    //progress bar receivers
    private val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, i: Intent?) {
            findViewById<LinearLayout>(R.id.upload_progress_msg).visibility =
                View.VISIBLE
            if (i != null) {
                val extras = i!!.extras
                val value = extras!!.getInt("UPLOAD_VALUE")
                findViewById<ProgressBar>(R.id.prgBar).progress = value
            }
        }
    }
    /**
     * On "OK" it marks the activity finishable, shows the success message, and takes the tour id
     * from the broadcast so the tour info button opens the saved tour. "UPLOAD_STARTED" only shows
     * a toast, and any other status hides the progress section.
     */
    private val uploadStatReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, i: Intent?) {
            if (i != null) {
                val extras = i!!.extras
                val uploadStatus = extras!!.getString("UPLOAD_STAT")!!
                if (uploadStatus == "OK") {

                    if (tour.tourId == -1) {
                        success_msg.text = getString(R.string.tour_added_ok_msg)
                    } else {
                        success_msg.text = getString(R.string.tour_edited_ok_msg)
                    }

                    finishAct = 1
                    upload_progress_msg.visibility = View.GONE
                    upload_success_msg.visibility = View.VISIBLE

                    tour.tourId = i.extras!!.getInt(ATTR_TOUR_ID)
                    goto_tour_info.setOnClickListener {
                        ActTourInfo.openTourDetails(this@ActAddTour, tour.tourId)
                        finish()
                    }

                    Tools.showToast(this@ActAddTour, success_msg.text.toString())
                } else if (uploadStatus == "UPLOAD_STARTED") {
                    val notification_prg_msg = getString(R.string.tour_uploading_prg_msg)
                    Tools.showToast(this@ActAddTour, notification_prg_msg)
                } else {
                    upload_progress_msg.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Both receivers are registered as not exported and only between onStart and onStop.
     * Broadcasts sent while the screen is stopped are not seen here.
     */
    override fun onStart() {
        super.onStart()
        registerReceiver(
            progressReceiver,
            IntentFilter("UPLOAD_PROGRESS"),
            RECEIVER_NOT_EXPORTED
        )
        registerReceiver(
            uploadStatReceiver,
            IntentFilter("UPLOAD_STAT_PROGRESS"),
            RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        unregisterReceiver(progressReceiver)
        unregisterReceiver(uploadStatReceiver)
        super.onStop()
    }

    /**
     * Checks the session, then loads the tour by id. On status "OK" it replaces tour and dates,
     * and fills thumbnails, places, cities and form fields. The two adapters are rebuilt last
     * because dates now refers to a different list.
     */
    private fun loadTour() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                SessionMng.validateSession()
                val input = TourIdInput(tour.tourId).toJSON()
                val result = api.loadTour(input) as LoadTourWebResponse

                if (result.status == "OK") {
                    tour = result.tour
                    dates = result.holdingDates
                    mediaPathToUirArray(result.medias)
                    loadTourAttractions(result.attractions)
                    departureCity_chooser.setText(result.departureCityName.cityName)
                    if (tour.fk_returnCityId != null) {
                        returnCity_chooser.setText(result.returnCityName?.cityName)
                    }
                    // Clearing the return city empties its field and sets the id to null.
                    clear_returnCity.setOnClickListener {
                        returnCity_chooser.setText("")
                        tour.fk_returnCityId = null
                    }
                    initTour()
                    createTourImagesAdapter()
                    createDatesAdapter()
                }
            } catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActAddTour, e)
            }
        }
    }

    /**
     * Appends each loaded attraction as a place with its id and name, then redraws the chips.
     */
    private fun loadTourAttractions(attractions: ArrayList<TourAttractionWithName>) {
        for (attraction in attractions) {
            tour_attractions.add(
                PartialPlace(
                    attraction.fk_placeId,
                    attraction.placeName
                )
            )
        }
        initTourPlaceChips()
    }

    /**
     * A thumbnail entry: the server media id for an uploaded image, or -1 for one picked in this
     * session.
     */
    class MediaUri(val mediaId: Int, val uri: Uri)

    /**
     * Permission results for REQ_PERMISSIONS go to Tools.analysePermissionResult; submission is
     * not started from here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQ_PERMISSIONS){
            Tools.analysePermissionResult(this,grantResults)
        }else{
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object{
        const val ATTR_TOUR_PLACES: String = "ActAddTour.TOUR_PLACES"

        const val ADD_TOUR_DATE: Int = 3000
        private const val LOCATION_ON_MAP = 4000
        private const val SELECT_DEPARTURE_CITY = 2001
        private const val SELECT_RETURN_CITY = 2002
        private const val STEP1 = 1
        private const val STEP2 = 2
        private const val STEP3 = 3
        private const val STEP4 = 4
        private const val STEP5 = 5
        private const val STEP6 = 6
        const val ATTR_TOUR_TYPE: String = "ActAddTour.ATTR_TOUR_TYPE"
        const val ATTR_TOUR_TYPE_TITLE: String = "ActAddTour.ATTR_TOUR_TYPE_TITLE"
        const val ATTR_TOUR_ID: String = "ActAddTour.ATTR_TOUR_ID"
        const val PICK_TOUR_PLACES: Int = 1000
        private const val REQ_LOCATION_PERMISSION = 600
        const val SELECT_TOUR_PICS: Int = 10
        const val SELECT_LICENSE_PIC: Int = 11
        const val LICENSE_PIC_SELECTED: Int = 11
        const val ACTIVE_LAYOUT: String = "ActAddTour.ACTIVE_LAYOUT"
        const val REQ_PERMISSIONS = 12407

        /**
         * Starts the screen for a tour id (-1 for a new tour) and a tour type.
         */
        fun open(ctx: Context, tourId: Int, tourType: Int) {
            val intent = Intent(ctx, ActAddTour::class.java)
            intent.putExtra(ATTR_TOUR_ID, tourId)
            intent.putExtra(ATTR_TOUR_TYPE, tourType)
            ctx.startActivity(intent)
        }

        /**
         * Like open, but the flags clear the existing task and start this screen in a new one.
         */
        fun openAsParentAct(ctx: Context, tourId: Int, tourType: Int) {
            val intent = Intent(ctx, ActAddTour::class.java)
            intent.putExtra(ATTR_TOUR_ID, tourId)
            intent.putExtra(ATTR_TOUR_TYPE, tourType)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            ctx.startActivity(intent)
        }

        /**
         * True only for the public and private single-day types.
         */
        fun isOneDayTour(tourType: Int): Boolean {
            return tourType == IConst.PUBLIC_TOUR_SINGLE_DAY || tourType == IConst.PRIVATE_TOUR_SINGLE_DAY
        }

        /**
         * Any type other than the two public types counts as private, including values outside the
         * known constants.
         */
        fun isPrivateTour(tourType: Int): Boolean {
            return tourType != IConst.PUBLIC_TOUR_SINGLE_DAY && tourType != IConst.PUBLIC_TOUR_MULTI_DAYS
        }
    }
}
