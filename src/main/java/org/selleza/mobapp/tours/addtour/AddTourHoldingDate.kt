/*
 * Lets the user create or edit one holding date of a tour (start and end date-time, capacity,
 * price and discount) and sends it to the server with editTourHoldingDate. When the intent carries
 * a HOLDING_DATE extra, tourDatesId takes that record's id and the screen runs in edit mode;
 * otherwise it stays -1 and the screen runs in create mode. Picker callbacks write into
 * calendarStart and calendarEnd and set the four *Picked flags. validateInputs turns these into
 * startDateTime and endDateTime, which addTourHoldingDate then reads. On an "OK" reply the record
 * goes back to the caller under the same HOLDING_DATE key.
 */
package org.selleza.mobapp.tours.addtour

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Menu
import android.view.MenuItem
import com.wdullaer.materialdatetimepicker.JalaliCalendar
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_act_add_tour_date.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.TourHoldingDate
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.TourHoldingDateInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

class AddTourHoldingDate : HelperToolbarAct(), DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    /**
     * Working start and end moments. The date callbacks set only their date fields or the whole
     * moment, and the time callbacks set only their clock fields, so each picker changes just its
     * part.
     */
    private val calendarStart = JalaliCalendar.getInstance()
    private val calendarEnd = JalaliCalendar.getInstance()
    private var dpdStart: DatePickerDialog? = null
    private var dpdEnd: DatePickerDialog? = null
    private var tpdStart: TimePickerDialog? = null
    private var tpdEnd: TimePickerDialog? = null
    private var calendarTypeDate = DatePickerDialog.Type.JALALI
    private lateinit var calendarTypeTime: TimePickerDialog.Type
    /**
     * These flags record which pickers the user confirmed. In create mode validation requires all
     * four; in edit mode they choose between picked values and the loaded record.
     */
    var startDatePicked = false
    var startTimePicked = false
    var endDatePicked = false
    var endTimePicked = false
    /**
     * Set only in edit mode by initActivity. Every read of it sits behind a tourDatesId != -1
     * check.
     */
    lateinit var holdingDate: TourHoldingDate
    /**
     * -1 means create mode. In edit mode it is the loaded record's id, and it is sent to the
     * server unchanged.
     */
    var tourDatesId = -1
    lateinit var startDateTime: Date
    lateinit var endDateTime: Date
    var tourId = -1
    /**
     * Not editable here: it is copied from the loaded record and sent back as is, and stays 0 for
     * a new date.
     */
    var reservedCount = 0
    var tourType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_add_tour_date)
        showActionBar()
        val extras = intent.extras
        if (extras != null) {
            // The tour id and type come only from the caller's keys. In edit mode initActivity
            // then replaces tourType with the loaded record's value.
            if (extras.containsKey("ActAddTour.ATTR_TOUR_ID")) {
                tourId = extras.getInt("ActAddTour.ATTR_TOUR_ID")
                tourType = extras.getInt("ActAddTour.ATTR_TOUR_TYPE")
            }
            // Fills the fields before the watchers below are attached. Its setText calls therefore
            // do not fire them, and it sets the formatted labels itself.
            initActivity()
        }
        // Shows the typed amount in grouped form with the currency label. Blank text leaves the
        // previous label as it was.
        price.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.toString().isBlank())
                    priceFormatted.text = Tools.addSlashes(s.toString().toLong())+""+getString(R.string.currency_id)
            }

        })

        discount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.toString().isBlank())
                    discountFormatted.text = Tools.addSlashes(s.toString().toLong())+""+getString(R.string.currency_id)
            }

        })

        price.keyListener = DigitsKeyListener()
        discount.keyListener = DigitsKeyListener()
        initPickers()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_ok, menu)
        setMnu(menu!!)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            (R.id.mnuOk) -> {
                if (validateInputs()) {
                    addTourHoldingDate()
                }
            }
        }
        // The superclass handler runs for every item, including after a save was started.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Resolves startDateTime and endDateTime, then checks completeness, order, capacity and price.
     * It stops at the first failure with a message and returns false. For example, in create mode
     * with a start date picked but no start time, it shows only the start-time message.
     */
    private fun validateInputs(): Boolean {
        // In edit mode a picked date means calendarStart already holds the record's time or a
        // newly picked one. Without one, the record's own Date is used, which onTimeSet may
        // already have changed in place.
        if (tourDatesId != -1) {
            if (startDatePicked)
                startDateTime = calendarStart.time
            else if (!startDatePicked && startTimePicked) {
                startDateTime = holdingDate.startDateTime
            } else if (startDatePicked && startTimePicked) {
                startDateTime = calendarStart.time
            } else {
                startDateTime = holdingDate.startDateTime
            }
            // For the end, calendarEnd is used in every case except end time picked without end
            // date. Because initActivity copied the record into calendarEnd, both sources hold the
            // same moment.
            if (endDatePicked)
                endDateTime = calendarEnd.time
            else if (!endDatePicked && endTimePicked) {
                endDateTime = holdingDate.endDateTime
            } else if (endDatePicked && endTimePicked) {
                endDateTime = calendarEnd.time
            } else {
                endDateTime = calendarEnd.time
            }
        } else {
            startDateTime = calendarStart.time
            endDateTime = calendarEnd.time
        }
        // Only create mode needs all four pickers. Edit mode starts from the loaded record's
        // values.
        if (tourDatesId == -1) {
            if (!startDatePicked) {
                DialogMng.simpleMess(
                    this,
                    "تاریخ رفت را مشخص کنید"
                )
                return false
            } else if (!startTimePicked) {
                DialogMng.simpleMess(
                    this,
                    "ساعت شروع را مشخص کنید"
                )
                return false
            } else if (!endDatePicked) {
                DialogMng.simpleMess(
                    this,
                    "تاریخ برگشت را مشخص کنید"
                )
                return false
            } else if (!endTimePicked) {
                DialogMng.simpleMess(
                    this,
                    "ساعت برگشت را مشخص کنید"
                )
                return false
            }
        }
        // Compares the calendars, not the resolved Dates. For example, start day 5 at 10:00 and
        // end day 5 at 09:00 is rejected, while equal moments pass.
        if (calendarStart.after(calendarEnd)) {
            DialogMng.simpleMess(this, getString(R.string.picked_tour_dates_invalid))
            return false
        }

        // Blank or "0" capacity fails. On failure a watcher is attached that clears the field's
        // error on the next keystroke.
        if (tourCapacity.text!!.isBlank() || tourCapacity.text.toString().toInt() == 0) {
            DialogMng.simpleMess(this, getString(R.string.tourCapacity_not_set))
            tourCapacity_til.error = getString(R.string.tourCapacity_not_set)
            tourCapacity.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tourCapacity_til.error = null
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            return false
        }
        // Price is parsed as a Double, so "0" and "00" both fail.
        if (price.text!!.isBlank() || price.text.toString().toDouble() == 0.0) {
            DialogMng.simpleMess(this, getString(R.string.tourPrice_not_set_error))
            price_til.error = getString(R.string.tourPrice_not_set_error)
            price.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    price_til.error = null
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            return false
        }
        return true
    }

    /**
     * Shows progress, builds the record that is returned to the caller and sends an input with the
     * same values. The Date copies keep later changes to startDateTime, endDateTime or
     * holdingDate's Dates out of the sent and returned objects.
     */
    private fun addTourHoldingDate() {
        showNavProgress()
        val intent = Intent(this, ActAddTour::class.java)
        var discounted = 0.0
        // An empty discount is sent as 0.0, so discount is optional.
        if (discount.text!!.isNotEmpty())
            discounted = discount.text.toString().toDouble()
        val holdingDate = TourHoldingDate(
            tourDatesId,
            tourId,
            Date(startDateTime.time),
            Date(endDateTime.time),
            price.text.toString().toDouble(),
            discounted,
            tourCapacity.text.toString().toInt(),
            reservedCount,
            tourType
        )
        // Runs on the main dispatcher, so the views can be read and finish() can be called inside
        // the block. The finally clause hides progress on success, on a non-OK status and on any
        // caught exception.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val result = RetrofitConn.Factory.getAPI().editTourHoldingDate(
                    TourHoldingDateInput(
                        tourDatesId,
                        tourId,
                        tourType,
                        Date(startDateTime.time),
                        Date(endDateTime.time),
                        price.text.toString().toDouble(),
                        discounted,
                        tourCapacity.text.toString().toInt(),
                        reservedCount
                    ).toJSON()
                )
                // Only status "OK" closes the screen. Any other status leaves the user on the form
                // with the progress hidden and no message.
                if (result.status == "OK") {
                    intent.putExtra(HOLDING_DATE, holdingDate)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } catch (ex: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@AddTourHoldingDate, ex)
            } catch (ex: Exception) {
                ExceptionExcursion2.processError(this@AddTourHoldingDate, ex)
            } finally {
                hideNavProgress()
            }
        }
    }

    /**
     * Tells the shared onDateSet and onTimeSet callbacks which picker opened the dialog. Both
     * reset to -1 after handling, so a callback with no button tap behind it changes nothing.
     */
    private var activeDatePicker = -1
    private var activeTimePicker = -1

    /**
     * Creates one dialog per field up front. Each click records which field is active before
     * showing that field's dialog.
     */
    private fun initPickers() {
        dpdStart = initCal()
        startDate.setOnClickListener {
            activeDatePicker = START_DATE
            dpdStart!!.show(supportFragmentManager, "DatePickerDialog")
        }
        dpdEnd = initCal()
        endDate.setOnClickListener {
            activeDatePicker = END_DATE
            dpdEnd!!.show(supportFragmentManager, "DatePickerDialog")
        }
        tpdStart = initTimePicker()
        startTime.setOnClickListener {
            activeTimePicker = START_TIME
            tpdStart?.show(supportFragmentManager, "Timepickerdialog")
        }
        tpdEnd = initTimePicker()
        endTime.setOnClickListener {
            activeTimePicker = END_TIME
            tpdEnd?.show(supportFragmentManager, "Timepickerdialog")
        }
    }

    /**
     * Each date dialog opens on today's Jalali date, not on a loaded or already picked date. The
     * library version decides the scroll direction, and the font comes from the app assets.
     */
    private fun initCal(): DatePickerDialog {
        val calendar = JalaliCalendar.getInstance()
        val dpd = DatePickerDialog.newInstance(
            calendarTypeDate,
            this,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        if (dpd.version === DatePickerDialog.Version.VERSION_1) {
            dpd.scrollOrientation = DatePickerDialog.ScrollOrientation.HORIZONTAL
        } else {
            dpd.scrollOrientation = DatePickerDialog.ScrollOrientation.VERTICAL
        }
        dpd.font = Typeface.createFromAsset(assets, "IRANSansMobile(FaNum).ttf")
        dpd.okText = getString(R.string.dlg_btn_ok)
        dpd.cancelText = getString(R.string.dlg_btn_cancel)
        return dpd
    }

    /**
     * Sets up a 24-hour Jalali time picker that starts at the current hour and minute. It also
     * assigns the lateinit calendarTypeTime, which must happen before newInstance reads it.
     */
    private fun initTimePicker(): TimePickerDialog {
        val calendar = Calendar.getInstance()
        calendarTypeTime = TimePickerDialog.Type.JALALI
        val tpd = TimePickerDialog.newInstance(
            calendarTypeTime, this,
            calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true
        )
        tpd.font = Typeface.createFromAsset(assets, "IRANSansMobile(FaNum).ttf")
        tpd.okText = getString(R.string.dlg_btn_ok)
        tpd.cancelText = getString(R.string.dlg_btn_cancel)
        return tpd
    }

    /**
     * In edit mode a new date is combined with the record's stored hour and minute, which
     * onTimeSet keeps current. In create mode only year, month and day change, so the calendar
     * keeps whatever clock fields it already has.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (activeDatePicker == START_DATE) {
            if (tourDatesId != -1) {
                calendarStart.set(
                    year,
                    monthOfYear,
                    dayOfMonth,
                    holdingDate.startDateTime.hours,
                    holdingDate.startDateTime.minutes
                )
            } else {
                calendarStart.set(year, monthOfYear, dayOfMonth)
            }
            showDateTimeTexts(calendarStart, START_DATE, DATE)
            startDatePicked = true

        } else if (activeDatePicker == END_DATE) {
            if (tourDatesId != -1) {
                calendarEnd.set(
                    year,
                    monthOfYear,
                    dayOfMonth,
                    holdingDate.endDateTime.hours,
                    holdingDate.endDateTime.minutes
                )
            } else {
                calendarEnd.set(year, monthOfYear, dayOfMonth)
            }
            showDateTimeTexts(calendarEnd, END_DATE, DATE)

            endDatePicked = true

        }
        activeDatePicker = -1
    }

    /**
     * START_TIME and END_TIME share values with START_DATE and END_DATE. They can overlap only
     * because date and time use separate active fields.
     */
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        if (activeTimePicker == START_TIME) {
            // In edit mode the new time is written into holdingDate's own Date objects and the
            // calendar. Seconds are ignored in both modes.
            if (tourDatesId != -1) {
                holdingDate.startDateTime.hours = hourOfDay
                holdingDate.startDateTime.setMinutes(minute)
                calendarStart[Calendar.HOUR_OF_DAY] = hourOfDay
                calendarStart[Calendar.MINUTE] = minute
                startTime.text = Tools.formatTime(holdingDate.startDateTime)
            } else {
                calendarStart[Calendar.HOUR_OF_DAY] = hourOfDay
                calendarStart[Calendar.MINUTE] = minute
                showDateTimeTexts(calendarStart, START_DATE, TIME)
            }
            startTimePicked = true
        } else if (activeTimePicker == END_TIME) {
            if (tourDatesId != -1) {
                holdingDate.endDateTime.hours = hourOfDay
                holdingDate.endDateTime.setMinutes(minute)
                calendarEnd[Calendar.HOUR_OF_DAY] = hourOfDay
                calendarEnd[Calendar.MINUTE] = minute
                endTime.text = Tools.formatTime(holdingDate.endDateTime)
            } else {
                calendarEnd[Calendar.HOUR_OF_DAY] = hourOfDay
                calendarEnd[Calendar.MINUTE] = minute
                showDateTimeTexts(calendarEnd, END_DATE, TIME)
            }
            endTimePicked = true
        }
        activeTimePicker = -1
    }

    /**
     * Formats the whole moment once and splits it at the first occurrence of the localized "hour"
     * string. The part before goes to the date view and the part after goes to the time view. If
     * the marker is absent, both substring calls return the full text.
     */
    private fun showDateTimeTexts(cal: JalaliCalendar, startOrEnd: Int, dateOrTime: Int) {
        val dt = Tools.formatDateTime(cal.time, true, this)
        when (startOrEnd) {
            START_DATE -> {
                when (dateOrTime) {
                    // For example, if the formatted text holds the date, then the marker, then the
                    // time, DATE mode writes only the date part and leaves the time view as it
                    // was.
                    DATE -> startDate.text = dt.substringBefore(getString(R.string.hour))
                    TIME -> startTime.text = dt.substringAfter(getString(R.string.hour))
                    DATE_TIME -> {
                        startDate.text = dt.substringBefore(getString(R.string.hour))
                        startTime.text = dt.substringAfter(getString(R.string.hour))
                    }
                }
            }
            END_DATE -> {
                when (dateOrTime) {
                    DATE -> endDate.text = dt.substringBefore(getString(R.string.hour))
                    TIME -> endTime.text = dt.substringAfter(getString(R.string.hour))
                    DATE_TIME -> {
                        endDate.text = dt.substringBefore(getString(R.string.hour))
                        endTime.text = dt.substringAfter(getString(R.string.hour))
                    }
                }
            }

        }
    }

    /**
     * Runs only when the intent has extras. It loads the record passed for editing and fills every
     * field and date-time view from it; without HOLDING_DATE nothing changes and the screen stays
     * in create mode.
     */
    private fun initActivity() {
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey(HOLDING_DATE)) {
                holdingDate = extras.getSerializable(HOLDING_DATE) as TourHoldingDate
                tourDatesId = holdingDate.toursDatesId
                println("<<<<<<<<<<<<<<<<< tourDatesId: $tourDatesId")
                tourType = holdingDate.tourType
                reservedCount = holdingDate.reservedCount
                // The stored price and discount are Doubles, and toLong drops any fractional part
                // for display and editing.
                price.setText(holdingDate.price.toLong().toString())
                priceFormatted.text = Tools.addSlashes(holdingDate.price.toLong())+""+getString(R.string.currency_id)

                discount.setText(holdingDate.discount.toLong().toString())
                discountFormatted.text = Tools.addSlashes(holdingDate.discount.toLong())+""+getString(R.string.currency_id)

                // Calendar.setTime copies the instant. Later in-place edits to holdingDate's Dates
                // do not reach these calendars, which is why onTimeSet updates both.
                calendarStart.time = holdingDate.startDateTime
                calendarEnd.time = holdingDate.endDateTime
                tourCapacity.setText(holdingDate.tourCapacity.toString())
                showDateTimeTexts(calendarStart, START_DATE, DATE_TIME)
                showDateTimeTexts(calendarEnd, END_DATE, DATE_TIME)
            }
        }
    }

    companion object {
        /**
         * Used both to receive a record for editing and to return the saved record to the caller.
         */
        const val HOLDING_DATE = "AddTourHoldingDate.HOLDING_DATE"
        const val START_TIME = 1
        const val START_DATE = 1
        const val END_TIME = 2
        const val END_DATE = 2
        const val TIME = 0
        const val DATE = 1
        const val DATE_TIME = 2
    }
}
