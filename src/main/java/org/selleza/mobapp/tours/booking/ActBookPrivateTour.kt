/*
 * Runs a step-by-step form for booking a private tour on one holding date. The form has three
 * screens: trip date, time, passenger count and phone; then pickup hotel, address and map
 * location; then a confirmation view. The holding date id comes from the intent extras. The
 * holding date fetched with it fills the range hints, the map pin and the date and time pickers.
 * Both pickers write into the shared `jalali` calendar, which the validation reads and the submit
 * request sends. `activeLayout` decides which step layout and which menu items are visible. `mnu`,
 * assigned in onCreateOptionsMenu, must exist before next, prev or submitPrivateBooking touch it.
 * On a successful booking, the code also sends a chat message, a notification and an email/SMS
 * request that name the tour holder.
 */
package org.selleza.mobapp.tours.booking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.wdullaer.materialdatetimepicker.JalaliCalendar
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_act_book_private_tour.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.TourHoldingDate
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.mapMng.ActMapSearch
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.BookPrivateTourInput
import org.selleza.mobapp.network.inputs.SMSEmailInput
import org.selleza.mobapp.network.inputs.TourBookingMessageInput
import org.selleza.mobapp.network.inputs.TourHoldingDateIdInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.messaging.SocketHandler2
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

/**
 * Implements both picker listeners itself, so onDateSet and onTimeSet receive the values chosen in
 * the dialogs built by initPersCal and initTimePicker.
 */
class ActBookPrivateTour : HelperToolbarAct(),
    DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    companion object {
        /**
         * Passed to ActMapSearch.openMap as its permission request code, and matched again in
         * onRequestPermissionsResult.
         */
        private  const val REQ_LOCATION_PERMISSION=600
        /**
         * Request code for the map picker; onActivityResult reads the chosen coordinates only when
         * this code comes back with RESULT_OK.
         */
        private const val LOCATION_ON_MAP = 4000
        /**
         * Extra key under which the caller must put the holding date id; initHoldingDate fetches
         * nothing when the intent has no extras at all.
         */
        const val ATTR_HOLDING_DATE_ID = "ActBookPrivateTour.ATTR_HOLDING_DATE_ID"
        /**
         * Step numbers drive next and prev; STEP4 is the state after the confirmation step, with
         * no layout of its own.
         */
        private const val STEP1 = 1
        private const val STEP2 = 2
        private const val STEP3 = 3
        private const val STEP4 = 4
    }

    private val api                                         = RetrofitConn.getAPI()
    /**
     * Stays -1 until extras arrive; Bundle.getInt yields 0 when extras exist but the key is
     * missing.
     */
    private var availableDatesId: Int                       = -1
    /**
     * Assigned only after getTourHoldingDate succeeds. validateStep1 checks isInitialized, and
     * submitPrivateBooking is reached only through mnuOk, which next shows after step 1 has been
     * validated.
     */
    private lateinit var date: TourHoldingDate
    /**
     * -1 means no booking has been made yet. next uses it so mnuOk does not reappear after a
     * successful submit.
     */
    private var bookingId: Int                              = -1
    var activeLayout                                        = STEP1

    /**
     * pickupX holds the latitude and pickupY the longitude, matching the extra names read in
     * onActivityResult and the GeoPoint(lat, lon) argument order. Both start at 0.0 until a
     * location is picked.
     */
    private var pickupX                    : Double  = 0.0
    private var pickupY                    : Double  = 0.0

    /**
     * Kept so showPinOnMap and onActivityResult can remove the previous pin, which leaves at most
     * one marker on the map.
     */
    private var selectedMarker: Marker? = null


    /**
     * Created at the current moment; onDateSet replaces its day and onTimeSet its hour and minute,
     * so its time is both the value validated against the holding range and the requested date
     * sent to the server.
     */
    val jalali = JalaliCalendar.getInstance()
    var calendarTypeDate: DatePickerDialog.Type     = DatePickerDialog.Type.JALALI
    var calendarTypeTime: TimePickerDialog.Type?    = null
    var dpd: DatePickerDialog?                      = null
    private var tpd: TimePickerDialog?              = null
    var count                                       = 0


    /**
     * setContentView must run before any synthetic view such as osmMap is touched; initHoldingDate
     * only launches a coroutine, so the map setup below runs before the fetched data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_book_private_tour)
        showActionBar()

        initHoldingDate()
        osmMap.setTileSource(TileSourceFactory.MAPNIK)
        // These controls are enabled here, but showPinOnMap turns them off again once the holding
        // date has loaded.
        osmMap.setBuiltInZoomControls(true)
        osmMap.setMultiTouchControls(true)

        choose_location.setOnClickListener {
            // Sends the current pickup coordinates so the map opens at the last chosen point; the
            // picked position returns through onActivityResult under LOCATION_ON_MAP.
            ActMapSearch.openMap(this, REQ_LOCATION_PERMISSION, pickupX, pickupY, LOCATION_ON_MAP)
        }
    }

    private fun initHoldingDate() {
        val extras = intent.extras
        if(extras!=null){
            availableDatesId=extras.getInt(ATTR_HOLDING_DATE_ID)

            // The coroutine runs on the main dispatcher, so every view update after the network
            // call happens on the UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                val inputToJson =
                    TourHoldingDateIdInput(availableDatesId).toJSON()

                val result = api
                    .getTourHoldingDate(inputToJson, SessionMng.getSessionId())

                // `date` is assigned first because the hints, showPinOnMap and initPersCal below
                // all read it.
                date = result.date
                // The hint shows the allowed booking window, from the holding date's start to its
                // end, formatted by Tools.formatPersianDate.
                startDate_hint.setText("(بازه ${Tools.formatPersianDate(date.startDateTime, this@ActBookPrivateTour)} تا ${Tools.formatPersianDate(date.endDateTime, this@ActBookPrivateTour)})")
                
                passengersCount_hint.text = "(حداقل 1 و حداکثر ${date.tourCapacity} نفر)"

                // If any earlier line throws, these three calls are skipped, so the startDate and
                // startTime views get no click listeners.
                showPinOnMap()
                initPersCal()
                initTimePicker()
                } catch (ex: Exception) {
                    // Every exception type from the fetch or the view updates is handed to
                    // processError here.
                    ExceptionExcursion2.processError(this@ActBookPrivateTour, ex)
                }
            }
        }
    }

    private fun submitPrivateBooking() {
        // The progress indicator shown here is hidden in the finally block, whether the request
        // succeeds, fails or throws ExceptionExcursion2.
        showNavProgress()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Runs before getUserDBId and getSessionId are read for the request.
                SessionMng.validateSession()
                // The requested date-time is jalali.time, which combines the date from onDateSet
                // with the hour and minute from onTimeSet. Price and discount are copied from the
                // fetched holding date, not entered by the user.
                val inputToJson =
                    BookPrivateTourInput(
                        date.fk_tourId,
                        SessionMng.getUserDBId(),
                        jalali.time,
                        pickupHotelName.text.toString(),
                        communicationTel.text.toString(),
                        pickupAddress.text.toString(),
                        pickupX,
                        pickupY,
                        extraDesc.text.toString(),
                        passengersCount.text.toString().toInt(),
                        date.price,
                        date.discount
                    ).toJSON()

                val result = api.bookPrivateTour(inputToJson, SessionMng.getSessionId())

                // Any status other than the exact string "OK" counts as failure: step 3 is hidden,
                // the failure message is shown and the server's message is toasted.
                if (result.status != "OK") {
                    step3.visibility = View.GONE
                    upload_failure_msg.visibility = View.VISIBLE
                    Tools.showToast(this@ActBookPrivateTour, result.message)
                } else {
                    step3.visibility = View.GONE
                    upload_success_msg.visibility = View.VISIBLE

                    // Stored before the follow-up requests because the chat text, the notification
                    // and the goto_requests click all use it.
                    bookingId = result.bookingId
                    // hide the OK menu
                    mnu.findItem(R.id.mnuOk).isVisible = false

                    //send a notification to the publisher
                    SocketHandler2.refreshConnection()
                    // The message is HTML; the booking id sits inside a span with class bookingId,
                    // e.g. booking 42 yields "...<span class='bookingId'>42</span>".
                    val msg: String =
                        this@ActBookPrivateTour.getString(R.string.notif_txt_new_private_reservation) +
                                "<br> کد درخواست: <span class='bookingId'>" + bookingId.toString() + "</span>"
                    val input = TourBookingMessageInput(SessionMng.getUserObject().userDBId, result.tourHolderDBId, IConst.TOUR_RESERVATION_MESSAGE_TOUR_HOLDER, msg)
                    var chatSent = api.sendMessage(input.toJSON(), SessionMng.getSessionId())



                    Tools.sendNotificationMessage(result.tourHolderDBId, bookingId.toString(), IConst.TOUR_RESERVATION_MESSAGE_TOUR_HOLDER)

                    //send email and sms to both passenger and reservation holder once booking is applied
                    val emailMsgPassenger:String =
                        this@ActBookPrivateTour.getString(R.string.sms_email_txt_private_request_sent_passenger) + " - " +
                                "<br> کد درخواست: <span class='bookingId'>" + bookingId.toString() + "</span>"
                    // Uses the same string resource as the chat message, with " - " inserted
                    // before the booking id line.
                    val emailMsgPublisher:String =
                        this@ActBookPrivateTour.getString(R.string.notif_txt_new_private_reservation) + " - " +
                                "<br> کد درخواست: <span class='bookingId'>" + bookingId.toString() + "</span>"

                    // Carries the passenger id and the tour holder id together with one text for
                    // each of them.
                    val smsemailInput = SMSEmailInput(
                        SessionMng.getUserDBId(),
                        result.tourHolderDBId,
                        emailMsgPassenger,
                        emailMsgPublisher
                    )

                    api.sendEmailSMS(smsemailInput.toJSON(), SessionMng.getSessionId())

                    //view this booked request
                    goto_requests.setOnClickListener {
                        ActDisplayPrivateBookingP.openPrivateBookingDetails(this@ActBookPrivateTour, bookingId)
                        finish()
                    }

                }
            } catch (ex: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActBookPrivateTour, ex)
            } finally {
                hideNavProgress()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_steps,menu)
        // The menu is kept in `mnu` because next, prev and submitPrivateBooking toggle mnuOk and
        // mnuNext later.
        mnu                                                 = menu!!

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button steps back one screen instead of leaving directly; prev leaves
        // only from step 1.
        if (item.itemId == android.R.id.home){
            prev()
            return true
        }else if (item.itemId == R.id.mnuNext){
            // mnuNext goes through showStep, so a step advances only after its validation passes.
            showStep()
            return true
        }else if (item.itemId == R.id.mnuOk){
            submitPrivateBooking()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Moves one step forward, updating the progress bar to 50, 75 or 100 and swapping the visible
     * layout.
     */
    private fun next(){

        when(activeLayout) {
            STEP1 -> {
                stepsPrg.progress = 50
                step1.visibility = View.GONE

                step2.visibility = View.VISIBLE

                activeLayout = STEP2
            }
            STEP2 -> {
                // The confirmation views are filled before step 3 becomes visible, so they reflect
                // the field values at this moment.
                showConfirmationStep()
                stepsPrg.progress = 75
                step2.visibility = View.GONE

                step3.visibility = View.VISIBLE
                activeLayout = STEP3
                //hide the result messages
                upload_success_msg.visibility = View.GONE
                upload_failure_msg.visibility = View.GONE
                //enable mnuOk,disable mnuNext
                mnu.findItem(R.id.mnuOk).isVisible = bookingId == -1
                mnu.findItem(R.id.mnuNext).isVisible = false
            }
           // Moves to STEP4 by hiding step 3 and both result messages; no new layout is shown.
           STEP3 -> {
               activeLayout = STEP4
               stepsPrg.progress = 100
               step3.visibility = View.GONE
               upload_success_msg.visibility = View.GONE
               upload_failure_msg.visibility = View.GONE

           }
        }
    }

    /**
     * Moves one step back; at STEP1 it closes the activity.
     */
    private fun prev(){
        when(activeLayout){
            STEP1 -> {
                stepsPrg.progress = 25
                finish()
            }
            STEP2 -> {
                stepsPrg.progress = 25
                step1.visibility = View.VISIBLE
                step2.visibility = View.GONE
                activeLayout = STEP1
            }
            STEP3 -> {
                stepsPrg.progress = 50
                step2.visibility = View.VISIBLE
                step3.visibility = View.GONE
                activeLayout = STEP2
                //enable mnuNext,disable mnuOk
                mnu.findItem(R.id.mnuOk).isVisible = false
                mnu.findItem(R.id.mnuNext).isVisible = true

            }
            // Returns from STEP4 to the confirmation layout with the result messages hidden.
            STEP4 -> {
                stepsPrg.progress = 100
                //hide the result messages
                upload_success_msg.visibility = View.GONE
                upload_failure_msg.visibility = View.GONE
                step3.visibility = View.VISIBLE
                activeLayout = STEP3
                //enable mnuNext,disable mnuOk
                mnu.findItem(R.id.mnuOk).isVisible = false
                mnu.findItem(R.id.mnuNext).isVisible = true

            }
        }
    }

    /**
     * Only steps 1 and 2 are handled, so pressing mnuNext in any other step does nothing.
     */
    private fun showStep(){
        when(activeLayout){
            STEP1 -> {
                if (validateStep1())
                    next()
            }
            STEP2 -> {
                if (validateStep2())
                    next()
            }
        }
    }

    private fun showConfirmationStep(){
        requestDateTimeConf.text       = Tools.formatPersianDate(jalali.time, this)
        passengersCountConf.text       = passengersCount.text.toString()+" نفر"
        communicationTelConf.text      = communicationTel.text.toString()
        pickupHotelNameConf.text       = pickupHotelName.text.toString()
        pickupAddressConf.text         = pickupAddress.text.toString()
        // A blank description is shown as "---" so the confirmation row is never empty.
        extraDescConf.text             = if(!extraDesc.text.toString().isBlank()) extraDesc.text.toString()  else "---"
    }
    private fun validateStep1(): Boolean{
        // Returns false without any message while the holding date is still loading or failed to
        // load.
        if (!::date.isInitialized) return false
        // Compares milliseconds, so the time of day counts. For a window from day 1 at 10:00 to
        // day 3 at 18:00, picking day 3 at 19:00 is rejected. If no date is picked, jalali still
        // holds the activity's creation time.
        if(jalali.time.time < date.startDateTime.time || jalali.time.time > date.endDateTime.time) {
            DialogMng.simpleMess(
                this,
                getString(R.string.tour_date_out_of_range_error)
            )
            return false
        }

        // The blank check comes first so toInt is not reached on empty text. With a capacity of 5,
        // "0" and "6" fail and "3" passes.
        if(passengersCount.text.toString().isBlank() || 1 > passengersCount.text.toString().toInt() || date.tourCapacity < passengersCount.text.toString().toInt()) {
            DialogMng.simpleMess(
                this,
                getString(R.string.passengersCount_out_of_range_error)
            )
            passengersCount_til.error = getString(R.string.passengersCount_out_of_range_error)
            // The watcher clears the field error as soon as the user edits the count again.
            passengersCount.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    passengersCount_til.error       = null
                }
            })
            return false
        }

        // Only emptiness is checked; the phone number's format is not validated.
        if(communicationTel.text.toString().isBlank()) {
            DialogMng.simpleMess(
                this,
                getString(R.string.communicationTel_blank_error)
            )
            communicationTel_til.error = getString(R.string.communicationTel_blank_error)
            communicationTel.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    communicationTel_til.error = null
                }
            })
            return false
        }

        return true
    }


    /**
     * Checks the hotel name and then the address, stopping at the first empty field so only one
     * error shows at a time.
     */
    private fun validateStep2(): Boolean{
        if(pickupHotelName.text.toString().isBlank()) {
            DialogMng.simpleMess(
                this,
                getString(R.string.pickupHotelName_blank_error)
            )
            pickupHotelName_til.error = getString(R.string.pickupHotelName_blank_error)
            pickupHotelName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    pickupHotelName_til.error = null
                }
            })
            return false
        }
        if(pickupAddress.text.toString().isBlank()) {
            DialogMng.simpleMess(
                this,
                getString(R.string.pickupAddress_blank_error)
            )
            pickupAddress_til.error = getString(R.string.pickupAddress_blank_error)
            pickupAddress.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    pickupAddress_til.error = null
                }
            })
            return false
        }

        return true
    }

    /**
     * Pins whatever pickupX/pickupY hold at call time, which is 0.0, 0.0 unless a location was
     * already chosen. The view is centered there at zoom 10 with user zoom and pan disabled.
     */
    private fun showPinOnMap(){
        osmMap.setTileSource(TileSourceFactory.MAPNIK)
        osmMap.setBuiltInZoomControls(false)
        osmMap.setMultiTouchControls(false)
        val mapController = osmMap.controller
        mapController.setZoom(10.0)
        val position = GeoPoint(pickupX, pickupY)
        mapController.setCenter(position)
        val posMarker = Marker(osmMap)
        // The old marker is removed before the new one is added, keeping at most one pin on the
        // map.
        selectedMarker?.let { osmMap.overlays.remove(it) }
        selectedMarker = posMarker
        posMarker.position = position
        posMarker.icon = ContextCompat.getDrawable(this, R.mipmap.gps_point)
        posMarker.title = ""
        osmMap.overlays.add(posMarker) // we add the marker to the map overlays
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not RESULT_OK go to super. RESULT_OK results with a code other than
        // LOCATION_ON_MAP are neither handled nor passed on.
        if(resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                LOCATION_ON_MAP                   -> {
                    // The previous coordinates are the defaults, so a result lacking these extras
                    // leaves the pickup point unchanged.
                    pickupX = data?.getDoubleExtra("ActMapSearch.LATITUDE_SELECTED", pickupX)!!
                    pickupY = data!!.getDoubleExtra("ActMapSearch.LONGITUDE_SELECTED", pickupY)
                    println("&&&POS:$pickupX,$pickupY")

                    val position = GeoPoint(pickupX, pickupY)

                    val mapController = osmMap.controller
                    // A chosen point is shown at zoom 17, closer than the zoom 10 that
                    // showPinOnMap uses.
                    mapController.setZoom(17.0)
                    mapController.setCenter(position)

                    val posMarker = Marker(osmMap)
                    selectedMarker?.let { osmMap.overlays.remove(it) }
                    selectedMarker = posMarker
                    posMarker.position = position
                    posMarker.icon = ContextCompat.getDrawable(this, R.mipmap.gps_point)
                    posMarker.title = ""
                    osmMap.overlays.add(posMarker) // we add the marker to the map overlays
                }
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) { // When permission requested result arrives this method called
        when (requestCode) {
            // Only the map's permission request is handled here; its grant results go to
            // Tools.analysePermissionResult.
            REQ_LOCATION_PERMISSION -> Tools.analysePermissionResult(this, grantResults)
            else                    -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // ##################################    DATE PICKER    ############################################
    private  fun initPersCal(){
        // The date picker opens at the holding date's start rather than today, as a JalaliCalendar
        // date.
        val calendar            =  JalaliCalendar.getInstance()
        calendar.time           = date.startDateTime
        // An existing dialog is reinitialized instead of rebuilt, so repeated calls reuse one
        // instance.
        if (dpd == null) {
            dpd =  DatePickerDialog.newInstance(
                calendarTypeDate,
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        } else {
            dpd!!.calendarType = calendarTypeDate
            dpd!!.initialize(
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        // The bundled font is applied only to the Jalali calendar type; the Gregorian type gets
        // null.
        val face: Typeface = Typeface.createFromAsset(assets, "IRANSansMobile(FaNum).ttf")

        when(dpd!!.calendarType) {
            DatePickerDialog.Type.GREGORIAN -> dpd!!.setFont(null)
            DatePickerDialog.Type.JALALI    -> dpd!!.setFont(face)
        }

        // The scroll direction follows the dialog version: horizontal for VERSION_1 and vertical
        // otherwise.
        if (dpd!!.version == DatePickerDialog.Version.VERSION_1)
            dpd!!.scrollOrientation = DatePickerDialog.ScrollOrientation.HORIZONTAL
        else
            dpd!!.scrollOrientation = DatePickerDialog.ScrollOrientation.VERTICAL

        dpd!!.setOkText("\u062a\u0627\u06cc\u06cc\u062f")
        dpd!!.setCancelText("انصراف")

        // The dialog is shown on click rather than here, so it opens only when the user taps the
        // date field.
        startDate.setOnClickListener { dpd!!.show(supportFragmentManager, "DatePickerDialog")     }
    }

    @SuppressLint("SetTextI18n")
    override fun onDateSet(view: DatePickerDialog?, cYear: Int, cMonth: Int, cDay: Int) {
        startDate.text = "$cDay/${cMonth + 1}/$cYear"
        jalali.set(cYear, cMonth, cDay)
        //Save user chosen date submit the <SAVE> button
        jalali.set(Calendar.YEAR, cYear)
        jalali.set(Calendar.MONTH, cMonth)
        jalali.set(Calendar.DAY_OF_MONTH, cDay)
    }

    // ##################################    TIME PICKER    ############################################
    private fun initTimePicker(){
        // The time picker starts at the current hour and minute in 24-hour mode, independent of
        // the holding date.
        val calendar            = Calendar.getInstance()
        calendarTypeTime        = TimePickerDialog.Type.JALALI

        if (tpd == null)
            tpd = TimePickerDialog.newInstance(
                calendarTypeTime,
                this,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
            )
        else
            tpd?.initialize(
                calendarTypeTime,
                this,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
                true
            )

        // The click listener is set only after holding date data has loaded, since this method
        // runs from initHoldingDate.
        startTime.setOnClickListener {
            tpd?.show(supportFragmentManager, "Timepickerdialog")
        }

        val face: Typeface = Typeface.createFromAsset(assets, "IRANSansMobile(FaNum).ttf")
        tpd?.setFont(face)
        tpd?.setOkText(getString(R.string.dlg_btn_ok))
        tpd?.setCancelText(getString(R.string.dlg_btn_cancel))
    }

    @SuppressLint("SetTextI18n")
    override fun onTimeSet(view: TimePickerDialog?, cHour: Int, cMin: Int, cSec: Int) {
        startTime.text = ((if (cHour<10) "0" else "") + cHour).toString() + ":" + ((if (cMin<10) "0" else "") + cMin)
        jalali.set(Calendar.HOUR_OF_DAY, cHour)
        jalali.set(Calendar.MINUTE, cMin)
    }
}
