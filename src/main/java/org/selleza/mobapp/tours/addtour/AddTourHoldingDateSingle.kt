/*
 * Lets the user enter or edit one tour holding date (start day, start and end times, price,
 * discount, capacity), sends it to the server and returns it to ActAddTour as the activity result.
 * onCreate reads the intent extras, and initActivity switches to edit mode when a HOLDING_DATE
 * extra is present, which sets tourDatesId to something other than -1. The picker callbacks write
 * into calendarStart and calendarEnd and set the picked flags. The OK menu item runs
 * validateInputs, which fills startDateTime and endDateTime. addTourHoldingDate then posts them
 * and finishes with RESULT_OK when the server replies "OK".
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

import kotlinx.android.synthetic.main.activity_act_add_tour_date_single.*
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

/**
 * The activity is the single listener for every date and time dialog, so activeDatePicker and
 * activeTimePicker are what tell onDateSet and onTimeSet which value they are setting.
 */
class AddTourHoldingDateSingle : HelperToolbarAct(),
    DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    /**
     * Assigned only in initActivity's edit branch, so it may only be read on paths guarded by
     * tourDatesId != -1; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var holdingDate: TourHoldingDate
    /**
     * -1 means a new holding date. Otherwise it holds the stored id, and it is sent as-is in both
     * the request and the result.
     */
    var tourDatesId = -1
    var tourType = -1
    var reservedCount: Int = 0
    var tourId = -1
    /**
     * Both calendars start at the current moment. onDateSet moves both to the same day, so the end
     * time always falls on the start day.
     */
    private val calendarStart = JalaliCalendar.getInstance()
    private val calendarEnd = JalaliCalendar.getInstance()
    var startDatePicked: Boolean = false
    var startTimePicked: Boolean = false
    var endTimePicked: Boolean = false
    var endDatePicked: Boolean = false
    private var tpdStart: TimePickerDialog? = null
    private var tpdEnd: TimePickerDialog? = null
    private var dpdStart: DatePickerDialog? = null
    private var dpdEnd: DatePickerDialog? = null
    /**
     * Set by a click listener just before its dialog is shown and reset to -1 after the callback,
     * so a callback with no preceding click changes nothing.
     */
    private var activeDatePicker = -1
    private var activeTimePicker = -1
    private var calendarTypeTime: TimePickerDialog.Type? = null
    private var calendarTypeDate = DatePickerDialog.Type.JALALI
    lateinit var startDateTime: Date
    lateinit var endDateTime: Date


    companion object {
        /**
         * The same key carries the incoming holding date to edit and the returned TourHoldingDate
         * in the result intent.
         */
        const val HOLDING_DATE = "AddTourHoldingDate.HOLDING_DATE"

        /**
         * START_DATE equals START_TIME and END_DATE equals END_TIME, so either pair can be passed
         * as showDateTimeTexts' startOrEnd argument.
         */
        const val START_DATE = 1
        const val END_DATE = 2

        const val START_TIME = 1
        const val END_TIME = 2

        const val TIME = 0
        const val DATE = 1
        const val DATE_TIME = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_add_tour_date_single)
        showActionBar()
        // With no extras, tourId stays -1 and initActivity does not run, so the screen opens in
        // new mode.
        intent.extras?.let {
            if (it.containsKey("ActAddTour.ATTR_TOUR_ID")) {
                tourId = it.getInt("ActAddTour.ATTR_TOUR_ID")
                // In edit mode, initActivity later overwrites tourType with the value stored in
                // the holding date.
                tourType = it.getInt("ActAddTour.ATTR_TOUR_TYPE")
            }
            initActivity()
        }

        price.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Blank text leaves the previous formatted label as it was. The field accepts
                // digits only, so toLong fails only past Long.MAX_VALUE.
                if (!s.toString().isBlank()) {
                    // Shows the amount with Tools.addSlashes grouping plus the currency label.
                    priceFormatted.text = Tools.addSlashes(s.toString().toLong()) + getString(R.string.currency_id)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })


        // Mirrors the price watcher for the discount field and its formatted label.
        discount.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.toString().isBlank())
                    discountFormatted.text = Tools.addSlashes(s.toString().toLong()) + getString(R.string.currency_id)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })


        // The default DigitsKeyListener accepts only the digits 0 to 9, with no sign or decimal
        // point. That is why the watchers can call toLong directly.
        price.setKeyListener(DigitsKeyListener())
        discount.setKeyListener(DigitsKeyListener())

        // Runs after setContentView, because the pickers attach click listeners to views in the
        // inflated layout.
        initPickers()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_ok, menu)
        mnu = menu!!
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mnuOk) {
            if (validateInputs()) {
                addTourHoldingDate()
            }

        }

        // Falls through to the superclass even when OK was handled, whatever validation returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Computes the two moments to send, then checks order, capacity and price. At the first
     * failure it shows a message and returns false. In edit mode an unpicked start comes from
     * holdingDate.startDateTime, which onTimeSet edits in place. The end always comes from
     * calendarEnd, which initActivity seeded from the stored end. Example: a stored 10:00–14:00
     * where only the end time is changed to 16:30 gives the same day, 10:00 to 16:30.
     */
    private fun validateInputs(): Boolean {

        if (tourDatesId != -1) {
            //existing start and end dates

            startDateTime =
                if (startDatePicked) {
                    //calendarStart is picked
                    calendarStart.time
                } else {
                    // Because the outer branch already knows startDatePicked is false, this branch
                    // and the final else give the same value.
                    if (startTimePicked) {

                        holdingDate.startDateTime
                    } else if (startDatePicked && startTimePicked) {
                        //both picked, but can't be here since startDatePicked is false
                        calendarStart.time
                    } else
                        //nothing is picked
                        holdingDate.startDateTime

                }

            endDateTime =
                if (endDatePicked) {
                    //calendarEnd is picked

                    calendarEnd.time
                } else {
                    // All three branches yield calendarEnd.time.
                    if (endTimePicked) {

                        // Carries the end time written by onTimeSet into calendarEnd, on its current day.
                        calendarEnd.time
                    } else if (endDatePicked && endTimePicked) {
                        //both picked, but can't be here since endDatePicked is false
                        calendarEnd.time
                    } else
                    //nothing is picked
                        calendarEnd.time

                }
        } else {
            // Picking a new start and end dates

            startDateTime = calendarStart.time
            // In new mode both moments come from the calendars, which hold the current time until
            // the pickers change them.
            endDateTime = calendarEnd.time
        }

        // Only new entries must pick a start day, a start time and an end time. Edit mode falls
        // back to the stored values.
        if (tourDatesId == -1) {
            if (!startDatePicked)
                // let { return false } leaves validateInputs right after the message is shown.
                DialogMng.simpleMess(this, "\u062a\u0627\u0631\u06cc\u062e \u0628\u0631\u06af\u0632\u0627\u0631\u06cc \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f").let { return false }
            if (!startTimePicked)
                DialogMng.simpleMess(this, "\u0633\u0627\u0639\u062a \u0634\u0631\u0648\u0639 \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f").let { return false }
            if (!endTimePicked)
                DialogMng.simpleMess(this, "\u0633\u0627\u0639\u062a \u0628\u0631\u06af\u0634\u062a \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f").let { return false }

        }

        // Equal start and end moments pass; only a start strictly after the end is rejected.
        if (startDateTime.after(endDateTime)) {
            DialogMng.simpleMess(
                this,
                getString(R.string.picked_tour_dates_invalid)
            ).let { return false }
        }



        // A blank capacity or zero fails. The field error is shown and then cleared by the
        // listener added here on the next edit.
        if (tourCapacity.text?.isBlank()!! || tourCapacity.text.toString().toInt() == 0) {
            DialogMng.simpleMess(this, getString(R.string.tourCapacity_not_set))
            tourCapacity_til.error = getString(R.string.tourCapacity_not_set)
            tourCapacity.addTextChangedListener(object: TextWatcher{
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    tourCapacity_til.error = null
                }

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            })
            return false
        }

        // The price must be present and nonzero. Its error clears on the next edit, the same way
        // as capacity.
        if (price.text?.isBlank()!! || price.text.toString().toDouble() == 0.0) {
            DialogMng.simpleMess(this, getString(R.string.tourPrice_not_set_error))
            price_til.error = getString(R.string.tourPrice_not_set_error)
            price.addTextChangedListener(object: TextWatcher{
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    price_til.error = null
                }

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            })
            return false
        }

        return true
    }

    /**
     * Requires validateInputs to have returned true, since that call is what assigns startDateTime
     * and endDateTime.
     */
    private fun addTourHoldingDate() {
        val i = Intent(this, ActAddTour::class.java)
        var discountValue = 0.0

        // An empty discount is sent as 0.0.
        if (discount.text?.isNotEmpty()!!)
            discountValue = discount.text.toString().toDouble()

        //Use tourDatesId as flag to check if it's edit or not
        val tmpHolding = TourHoldingDate(
            tourDatesId, tourId,
            Date(startDateTime.time),
            Date(endDateTime.time),
            price.text.toString().toDouble(),
            discountValue,
            tourCapacity.text.toString().toInt(), reservedCount, tourType
        )

        // Runs on the main dispatcher, so reading the fields, setResult and finish all happen on
        // the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            val api = RetrofitConn.Factory.getAPI()
            try {
                val donegMsgStr = TourHoldingDateInput(
                    tourDatesId, tourId, tourType,
                    Date(startDateTime.time),
                    Date(endDateTime.time),
                    price.text.toString().toDouble(), discountValue,
                    tourCapacity.text.toString().toInt(), reservedCount
                ).toJSON()
                println("----------------------------")
                println("***000*** $donegMsgStr")
                println("----------------------------")

                // Any status other than "OK" leaves the activity open, and nothing is shown from
                // here.
                api.editTourHoldingDate(donegMsgStr).let {
                    if (it.status == "OK") {
                        i.putExtra(HOLDING_DATE, tmpHolding)
                        setResult(Activity.RESULT_OK, i)
                        finish()
                    }
                }

            } catch (excursion: ExceptionExcursion2) {
                // Both the specific and the generic exception go to the same processError handler
                // with this activity as context.
                ExceptionExcursion2.processError(this@AddTourHoldingDateSingle, excursion)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@AddTourHoldingDateSingle, e)
            } finally {
                // Runs on success, on a non-OK status and on failure alike.
                hideNavProgress()
            }
        }


    }

    /**
     * Builds the dialogs once. Only the start day, start time and end time fields get click
     * listeners.
     */
    private fun initPickers() {
        dpdStart = initCal()
        startDate.setOnClickListener {
            activeDatePicker = START_DATE
            dpdStart!!.show(supportFragmentManager, "DatePickerDialog")
        }

        dpdEnd = initCal()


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
     * The dialog opens on today's Jalali date, with this activity as its listener.
     */
    private fun initCal(): DatePickerDialog {
        val c = JalaliCalendar.getInstance()
        val dpd =
            DatePickerDialog.newInstance(
                calendarTypeDate,
                this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
            )

        // Dialogs of the first version scroll horizontally; every other version scrolls
        // vertically.
        if (dpd.version == DatePickerDialog.Version.VERSION_1) {
            dpd.setScrollOrientation(DatePickerDialog.ScrollOrientation.HORIZONTAL)
        } else {
            dpd.setScrollOrientation(DatePickerDialog.ScrollOrientation.VERTICAL)
        }
        dpd.setFont(Typeface.createFromAsset(assets, "IRANSansMobile(FaNum).ttf"))
        dpd.setOkText(getString(R.string.dlg_btn_ok))
        dpd.setCancelText(getString(R.string.dlg_btn_cancel))

        return dpd
    }

    /**
     * The dialog opens on the current hour and minute, in 24-hour mode because of the final true.
     */
    private fun initTimePicker(): TimePickerDialog {

        // Get calendar set to current date and time
        val c = Calendar.getInstance();
        calendarTypeTime = TimePickerDialog.Type.JALALI
        val tpd = TimePickerDialog.newInstance(
            calendarTypeTime,
            this,
            c.get(Calendar.HOUR_OF_DAY),
            c.get(Calendar.MINUTE), true
        )
        tpd.setFont(Typeface.createFromAsset(assets, "IRANSansMobile(FaNum).ttf"))
        tpd.setOkText(getString(R.string.dlg_btn_ok))
        tpd.setCancelText(getString(R.string.dlg_btn_cancel))
        return tpd
    }

    /**
     * Only the start date picker is handled. Both calendars move to the picked day. In edit mode
     * they get the stored start and end hours and minutes. In new mode only the day is passed, so
     * the times picked earlier are meant to stay. Example: end 18:00 picked, then day X picked,
     * gives an end of X at 18:00.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (activeDatePicker == START_DATE) {
            if (tourDatesId != -1) {
                calendarStart.set(year, monthOfYear, dayOfMonth,
                                  holdingDate.startDateTime.hours,
                                  holdingDate.startDateTime.minutes)
                calendarEnd.set(year, monthOfYear, dayOfMonth,
                                holdingDate.endDateTime.hours,
                                holdingDate.endDateTime.minutes)
            } else {
                calendarStart.set(year, monthOfYear, dayOfMonth)
                calendarEnd.set(year, monthOfYear, dayOfMonth)
            }
            // Only the start date label is refreshed; no end date label exists to update.
            showDateTimeTexts(calendarStart, START_DATE, DATE)

            startDatePicked = true
        }

        activeDatePicker = -1
    }

    /**
     * The seconds argument is ignored. In edit mode the stored Date and the calendar are both
     * changed, so whichever one validateInputs reads has the new time.
     */
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {

        if (activeTimePicker == START_TIME) {
            if (tourDatesId != -1) {
                holdingDate.startDateTime.hours = hourOfDay
                holdingDate.startDateTime.minutes = minute
                calendarStart.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendarStart.set(Calendar.MINUTE, minute)
                // In edit mode the label is formatted from the stored Date rather than through
                // showDateTimeTexts.
                startTime.text = Tools.formatTime(holdingDate.startDateTime)
            } else {
                calendarStart.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendarStart.set(Calendar.MINUTE, minute)

                showDateTimeTexts(calendarStart, START_DATE, TIME)
            }
            startTimePicked = true
        } else if (activeTimePicker == END_TIME) {
            if (tourDatesId != -1) {
                holdingDate.endDateTime.hours = hourOfDay
                holdingDate.endDateTime.minutes = minute
                calendarEnd.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendarEnd.set(Calendar.MINUTE, minute)
                endTime.text = Tools.formatTime(holdingDate.endDateTime)
            } else {
                calendarEnd.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendarEnd.set(Calendar.MINUTE, minute)

                showDateTimeTexts(calendarEnd, END_DATE, TIME)
            }
            endTimePicked = true
        }
        activeTimePicker = -1

    }

    /**
     * date / time / date_time >> 1/0/2
     * start / end >> 1/2
     */
    private fun showDateTimeTexts(cal: JalaliCalendar, startOrEnd: Int, dateOrTime: Int) {
        // Splits one formatted date-time around the R.string.hour text: the part before goes to a
        // date label and the part after goes to a time label. If that text is missing, Kotlin's
        // substringBefore and substringAfter return the whole string.
        val formattedSpan = Tools.formatDateTime(cal.time, true, this)

        when (startOrEnd) {

            //cal set as start
            START_DATE -> {
                when (dateOrTime) {
                    TIME -> {
                        startTime.text =
                            formattedSpan.substringAfter(getString(R.string.hour))
                    }
                    DATE -> startDate.text =
                        formattedSpan.substringBefore(getString(R.string.hour))
                    DATE_TIME -> {
                        startDate.text =
                            formattedSpan.substringBefore(getString(R.string.hour))
                        startTime.text =
                            formattedSpan.substringAfter(getString(R.string.hour))
                    }
                }
            }

            // The end only has a time label, so only TIME and DATE_TIME write to it, and DATE does
            // nothing.
            END_DATE -> {
                when (dateOrTime) {
                    TIME -> {
                        endTime.text =
                            formattedSpan.substringAfter(getString(R.string.hour))
                    }
                    DATE_TIME -> {
                        endTime.text =
                            formattedSpan.substringAfter(getString(R.string.hour))
                    }
                }
            }


        }


    }

    /**
     * Fills the form from a serialized TourHoldingDate for editing. Price and discount are shown
     * after toLong, which drops any fraction, so 1500.75 is shown as 1500.
     */
    private fun initActivity() {
        intent?.extras?.let {
            if (it.containsKey(HOLDING_DATE)) {
                holdingDate = it.getSerializable(HOLDING_DATE) as TourHoldingDate
                tourDatesId = holdingDate.toursDatesId
                tourType = holdingDate.tourType
                reservedCount = holdingDate.reservedCount

                price.setText(holdingDate.price.toLong().toString())
                priceFormatted.text =  Tools.addSlashes(holdingDate.price.toLong()) + getString(R.string.currency_id)

                discount.setText(holdingDate.discount.toLong().toString())
                discountFormatted.text =  Tools.addSlashes(holdingDate.discount.toLong()) + getString(R.string.currency_id)

                // Seeds the calendars with the stored moments, so values the user does not pick
                // are sent back unchanged.
                calendarStart.time = holdingDate.startDateTime
                calendarEnd.time = holdingDate.endDateTime
                tourCapacity.setText(holdingDate.tourCapacity.toString())

                showDateTimeTexts(calendarStart, START_DATE, DATE_TIME)
                showDateTimeTexts(calendarEnd, END_DATE, DATE_TIME)

            }
        }

    }
}
