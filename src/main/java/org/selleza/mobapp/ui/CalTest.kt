/*
 * Test screen for a Persian-calendar date picker, a date range picker and a time picker. onCreate
 * builds one CalendarConstraints that bounds both date pickers, shows the range picker at once,
 * and wires two buttons to the single-date picker and the time picker. A confirmed date is shown
 * as text in the result view and replaces all of calendarStart's time. A set time is appended to
 * that text in the time view and overwrites only calendarStart's hour and minute, so choosing the
 * date after the time discards the chosen time.
 */
package org.selleza.mobapp.ui

import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.app.AppCompatActivity

import com.xdev.arch.persiancalendar.datepicker.CalendarConstraints
import com.xdev.arch.persiancalendar.datepicker.DateValidatorPointForward
import com.xdev.arch.persiancalendar.datepicker.MaterialDatePicker
import com.xdev.arch.persiancalendar.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.xdev.arch.persiancalendar.datepicker.calendar.PersianCalendar

import java.util.Calendar
import java.util.Date

import org.selleza.mobapp.R
import org.selleza.mobapp.utils.dateUtil.DateFactory

class CalTest : AppCompatActivity() {
    lateinit var persianCalendarStart: PersianCalendar
    lateinit var persianCalendarEnd: PersianCalendar
    /**
     * calendarStart collects one combined moment: the date part comes from the date picker and the
     * hour and minute from the time picker.
     */
    lateinit var calendarStart: Calendar
    lateinit var calendarEnd: Calendar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cal_test)

        persianCalendarEnd = PersianCalendar()
        persianCalendarStart = PersianCalendar()
        calendarStart = Calendar.getInstance()
        calendarEnd = Calendar.getInstance()

        // persianCalendarStart is reused for both bounds, so each timeInMillis must be read before
        // the next setPersian call overwrites it.
        persianCalendarStart.setPersian(1340,11,1)
        val startDate =  persianCalendarStart.timeInMillis
        persianCalendarStart.setPersian(1450,11,29)
        val lastDate =  persianCalendarStart.timeInMillis
        // زمان حال
        val nowTime = PersianCalendar.today.timeInMillis


        // Limits both date pickers to startDate..lastDate and opens them on today. The validator
        // is anchored at startDate, the same instant as the lower bound.
        val build = CalendarConstraints.Builder()
            .setStart(startDate)
            .setEnd(lastDate)
            .setOpenAt(nowTime)
            .setValidator(DateValidatorPointForward.from(startDate))
            .build()

        val dpicker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(build)
            .build()

        // selection is the picked day in epoch millis. It is formatted through DateFactory for
        // display and also stored as the whole time of calendarStart.
        dpicker.addOnPositiveButtonClickListener(object : MaterialPickerOnPositiveButtonClickListener<Long>{
            override fun onPositiveButtonClick(selection: Long?) {
                val textView = findViewById<TextView>(R.id.result)
                textView.text =
                    DateFactory.greDateToPersian(this@CalTest, selection!!).toAlphaForm()
                calendarStart.time = Date(selection)

            }

        })

        findViewById<Button>(R.id.pickerBtn).setOnClickListener {
            dpicker.show(supportFragmentManager, "DatePickerTag")
        }

        //____________________________test rangeDatePicker________________________________________
        val rangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText("محدوده را انتخاب کنید.")
            .setCalendarConstraints(build)
            .build()

        // Shown as soon as the activity is created, before any button is pressed.
        rangePicker.show(this.supportFragmentManager, "aTag")

        //_________________________Test TimePicker________________________________
        val calendar: Calendar = Calendar.getInstance()
        // The dialog opens at the current hour and minute, and the final true argument selects
        // 24-hour mode.
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(
            this,
            object : TimePickerDialog.OnTimeSetListener {
                override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                    // The prefix is whatever the result view currently shows. Numbers are not
                    // padded, so picking 9:05 appends " - 9:5".
                    val time = findViewById<TextView>(R.id.result).text.toString() + " - $hourOfDay:$minute"
                    findViewById<TextView>(R.id.time).text = time

                    // Only the hour and minute fields change; the day set by the date picker is
                    // kept.
                    calendarStart.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendarStart.set(Calendar.MINUTE, minute)
                }

            },
            hour,minute,true
        )
        findViewById<Button>(R.id.timePickerBtn).setOnClickListener {
            timePickerDialog.show()
        }
    }
}
