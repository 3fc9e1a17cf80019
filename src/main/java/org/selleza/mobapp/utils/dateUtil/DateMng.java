/*
 * Holds a calendar date whose year, month and day come from subclass getters, and turns them into
 * display strings: separator-joined, digits only, six-digit, compact and with a month name. Each
 * string builder pads a one-digit part to two digits before joining. Date arithmetic, month
 * lengths, leap years, weekday names and validation are left to subclasses, which also use the
 * shared context for their localized messages.
 */
package org.selleza.mobapp.utils.dateUtil;

import android.content.Context;

import org.selleza.mobapp.R;

/**
 * Manage date operations
 */
public abstract class DateMng {
    /**
     * Read for the separator and month names here and for error texts in subclasses, so it is set
     * by the constructor before any string method runs.
     */
    protected Context contx;
    public static String getMinDate() {
        // Minimum date of the system
        return "1390/01/01";
    }

    public static String getMaxDate() {
        // Maximum date of the system
        return "9999/99/99";
    }

    public DateMng(Context context) {
        contx = context;
    }

    /**
     * Year, month and day joined by the localized date separator.
     */
    @Override
    public String toString() {
        // The separator comes from the dateSep string resource, so its width decides the string
        // lengths that get6DigitForm and getCompact test for.
        String seperator = contx.getString(R.string.dateSep);
        String y = getY().toString();
        // Only a single digit is padded: month 4 becomes 04, while a year of 1404 passes
        // unchanged.
        if (y.length() == 1)
            y = "0" + y;
        String m = getM().toString();
        if (m.length() == 1)
            m = "0" + m;
        String d = getD().toString();
        if (d.length() == 1)
            d = "0" + d;
        return y + seperator + m + seperator + d;
    }

    /**
     * قالب بدون اسلش
     */
    public String getSimpleStr() {
        String y = getY().toString();
        if (y.length() == 1)
            y = "0" + y;
        String m = getM().toString();
        if (m.length() == 1)
            m = "0" + m;
        String d = getD().toString();
        if (d.length() == 1)
            d = "0" + d;
        return y + m + d;
    }

    /**
     * 1404/04/02 ---> 04/04/02
     *
     * 29/04/04 ---> 29/04/04
     */
    public String get6DigitForm () {
        // Chooses by length, which assumes a one-character separator: 8 characters means the year
        // already has two digits.
        String s = this.toString();
        if (s.length() == 8)
            return s;
        else
            return s.substring(2, 10);
    }

    // Month and day part, e.g. 04/02
    public String getCompact () {
        // With a one-character separator, an 8-character string such as 29/04/04 yields characters
        // 3 to 7, which is 04/04, and a 10-character one yields characters 5 to 9.
        String s = this.toString();
        if (s.length() == 8)
            return s.substring(3, 8);
        else
            return s.substring(5, 10);
    }

    /**
     * برگرداندن نام روز هفته
     */
    public abstract String getDayName();

    /**
     * Same padding as toString but with a separator given by the caller, so no Context lookup is
     * made.
     */
    public String toString(String sep) {
        String y = getY().toString();
        if (y.length() == 1)
            y = "0" + y;
        String m = getM().toString();
        if (m.length() == 1)
            m = "0" + m;
        String d = getD().toString();
        if (d.length() == 1)
            d = "0" + d;
        return y + sep + m + sep + d;
    }

    public String toAlphaForm() {
        // Months are used directly as indexes, so month 12 reads index 12 and the MonthLst array
        // needs at least 13 entries.
        String monthName[] = contx.getResources().getStringArray(R.array.MonthLst);
        return getD() + " " + monthName[getM()] + " " + getY();
    };

    public abstract Integer getY();
    public abstract Integer getM();
    public abstract Integer getD();

    /**
     * Like: me.add(5)
     */
    public abstract void addDays(int duration);

    protected abstract int getMonthDuration();

    protected abstract int getMonthDuration(int m);

    /**
     * کبیسه بودن سال را برمیگرداند
     */
    protected abstract boolean isLeapYear();

    /**
     * کم کردن تعداد روز مشخص شده از تاریخ
     */
    public abstract void subDays(int duration) ;

    /**
     * بررسی صحت تاریخ
     */
    protected abstract void validateInfo()throws Exception;
}
