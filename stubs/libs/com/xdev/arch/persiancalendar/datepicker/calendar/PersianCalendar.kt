/*
 * Stand-in for com.xdev.arch.persiancalendar.datepicker.calendar.PersianCalendar of the
 * "persiancalendar" Material date picker library (com.xdev.arch), which no package registry
 * serves. Only the members the app calls: the no-argument constructor, setPersian(year, month,
 * day) and PersianCalendar.today.
 *
 * A GregorianCalendar in UTC, holding days at 00:00 UTC as the date picker's selections do.
 * setPersian takes a Jalali date with a 0-based month (0 = Farvardin .. 11 = Esfand); the Jalali
 * arithmetic is that of the JalaliCalendar stand-in beside it in stubs/libs.
 * Kotlin, because the library's `today` is a companion property that must give the current day on
 * every read.
 */
package com.xdev.arch.persiancalendar.datepicker.calendar

import com.wdullaer.materialdatetimepicker.JalaliCalendar
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class PersianCalendar : GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.ROOT) {

    init {
        // Today's date where the device is, at 00:00 UTC.
        val local = Calendar.getInstance()
        clear()
        set(local.get(YEAR), local.get(MONTH), local.get(DAY_OF_MONTH))
    }

    fun setPersian(year: Int, month: Int, day: Int) {
        val jalali = JalaliCalendar(TimeZone.getTimeZone("UTC"), Locale.ROOT)
        jalali.set(year, month, day, 0, 0)
        jalali.set(SECOND, 0)
        jalali.set(MILLISECOND, 0)
        timeInMillis = jalali.timeInMillis
    }

    companion object {
        /** A new calendar on the current day (00:00 UTC) on every read. */
        val today: PersianCalendar
            get() = PersianCalendar()
    }
}
