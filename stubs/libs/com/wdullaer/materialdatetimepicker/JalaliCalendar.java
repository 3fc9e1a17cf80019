/*
 * Stand-in for com.wdullaer.materialdatetimepicker.JalaliCalendar of the Jalali (Persian) fork of
 * the wdullaer MaterialDateTimePicker library, which no package registry serves.
 *
 * A java.util.Calendar whose YEAR, MONTH (0 = Farvardin .. 11 = Esfand) and DAY_OF_MONTH fields
 * are Jalali (Solar Hijri) dates; the time fields and getTime()/setTime() work as in any Calendar.
 * The conversion is the arithmetic of the Jalali calendar with the 33-year cycle and its break
 * years (valid for Jalali years -61 .. 3177). When fields are turned back into a time, YEAR, MONTH,
 * DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND are used (leniently: day 32 of a
 * 31-day month is the first of the next month).
 */
package com.wdullaer.materialdatetimepicker;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class JalaliCalendar extends Calendar {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /** Julian day number of 1970-01-01. */
    private static final int EPOCH_JDN = 2440588;

    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    //                                   ERA YEAR MONTH WOY WOM DOM DOY DOW DOWIM AMPM HOUR HOD MIN SEC MS ZONE DST
    private static final int[] MIN = {1, 1, 0, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, -13 * 3600000, 0};
    private static final int[] LEAST_MAX = {1, 3177, 11, 52, 4, 29, 365, 7, 4, 1, 11, 23, 59, 59, 999, 14 * 3600000, 3600000};
    private static final int[] MAX = {1, 3177, 11, 53, 6, 31, 366, 7, 5, 1, 11, 23, 59, 59, 999, 14 * 3600000, 2 * 3600000};

    public JalaliCalendar() {
        this(TimeZone.getDefault(), Locale.getDefault());
    }

    public JalaliCalendar(TimeZone zone, Locale locale) {
        super(zone, locale);
        setFirstDayOfWeek(SATURDAY);
        setMinimalDaysInFirstWeek(1);
        setTimeInMillis(System.currentTimeMillis());
    }

    /** A Jalali calendar at the current time, in the default time zone and locale. */
    public static JalaliCalendar getInstance() {
        return new JalaliCalendar();
    }

    // ------------------------------------------------------------------ Calendar

    @Override
    protected void computeFields() {
        TimeZone tz = getTimeZone();
        int total = tz.getOffset(time);
        int raw = tz.getRawOffset();
        long local = time + total;
        long epochDay = Math.floorDiv(local, DAY_MS);
        int msOfDay = (int) Math.floorMod(local, DAY_MS);
        int jdn = (int) (epochDay + EPOCH_JDN);
        int[] j = jdnToJalali(jdn);
        int dom = j[2];
        int doy = dayOfYear(j[1], dom);
        int dow = Math.floorMod(jdn + 1, 7) + 1; // SUNDAY = 1

        fields[ERA] = 1;
        fields[YEAR] = j[0];
        fields[MONTH] = j[1] - 1;
        fields[DAY_OF_MONTH] = dom;
        fields[DAY_OF_YEAR] = doy;
        fields[DAY_OF_WEEK] = dow;
        fields[DAY_OF_WEEK_IN_MONTH] = (dom - 1) / 7 + 1;
        fields[WEEK_OF_MONTH] = weekNumber(dom, dow);
        int woy = weekNumber(doy, dow);
        if (woy == 0) {
            // The first days of the year belong to the last week of the previous year.
            woy = weekNumber(doy + (isLeapYear(j[0] - 1) ? 366 : 365), dow);
        }
        fields[WEEK_OF_YEAR] = woy;
        int hod = msOfDay / 3600000;
        fields[HOUR_OF_DAY] = hod;
        fields[AM_PM] = hod < 12 ? AM : PM;
        fields[HOUR] = hod % 12;
        fields[MINUTE] = msOfDay / 60000 % 60;
        fields[SECOND] = msOfDay / 1000 % 60;
        fields[MILLISECOND] = msOfDay % 1000;
        fields[ZONE_OFFSET] = raw;
        fields[DST_OFFSET] = total - raw;
        for (int i = 0; i < FIELD_COUNT; i++) isSet[i] = true;
    }

    @Override
    protected void computeTime() {
        int year = internalGet(YEAR);
        int month = internalGet(MONTH);
        int day = internalGet(DAY_OF_MONTH);
        if (!isLenient()) {
            if (month < 0 || month > 11 || day < 1 || day > monthLength(year, month)
                    || internalGet(HOUR_OF_DAY) < 0 || internalGet(HOUR_OF_DAY) > 23
                    || internalGet(MINUTE) < 0 || internalGet(MINUTE) > 59
                    || internalGet(SECOND) < 0 || internalGet(SECOND) > 59) {
                throw new IllegalArgumentException("Invalid Jalali date/time fields");
            }
        }
        year += Math.floorDiv(month, 12);
        month = Math.floorMod(month, 12);
        long jdn = jalaliToJdn(year, month + 1, 1) + (day - 1L);
        long local = (jdn - EPOCH_JDN) * DAY_MS
                + internalGet(HOUR_OF_DAY) * 3600000L
                + internalGet(MINUTE) * 60000L
                + internalGet(SECOND) * 1000L
                + internalGet(MILLISECOND);
        TimeZone tz = getTimeZone();
        time = local - tz.getOffset(local - tz.getRawOffset());
    }

    @Override
    public void add(int field, int amount) {
        if (amount == 0) return;
        complete();
        switch (field) {
            case YEAR:
                moveMonths(amount * 12L);
                break;
            case MONTH:
                moveMonths(amount);
                break;
            case DAY_OF_MONTH:
            case DAY_OF_YEAR:
            case DAY_OF_WEEK:
                set(DAY_OF_MONTH, internalGet(DAY_OF_MONTH) + amount);
                break;
            case WEEK_OF_YEAR:
            case WEEK_OF_MONTH:
            case DAY_OF_WEEK_IN_MONTH:
                set(DAY_OF_MONTH, internalGet(DAY_OF_MONTH) + 7 * amount);
                break;
            case AM_PM:
                set(HOUR_OF_DAY, internalGet(HOUR_OF_DAY) + 12 * amount);
                break;
            case HOUR:
            case HOUR_OF_DAY:
                setTimeInMillis(getTimeInMillis() + amount * 3600000L);
                break;
            case MINUTE:
                setTimeInMillis(getTimeInMillis() + amount * 60000L);
                break;
            case SECOND:
                setTimeInMillis(getTimeInMillis() + amount * 1000L);
                break;
            case MILLISECOND:
                setTimeInMillis(getTimeInMillis() + amount);
                break;
            default:
                throw new IllegalArgumentException("Field " + field + " cannot be added to");
        }
    }

    /** Moves by whole months, keeping the day of month where the target month has it. */
    private void moveMonths(long months) {
        long total = internalGet(YEAR) * 12L + internalGet(MONTH) + months;
        int y = (int) Math.floorDiv(total, 12L);
        int m = (int) Math.floorMod(total, 12L);
        set(y, m, Math.min(internalGet(DAY_OF_MONTH), monthLength(y, m)));
    }

    @Override
    public void roll(int field, boolean up) {
        roll(field, up ? 1 : -1);
    }

    @Override
    public void roll(int field, int amount) {
        if (amount == 0) return;
        complete();
        switch (field) {
            case MONTH: {
                int y = internalGet(YEAR);
                int m = Math.floorMod(internalGet(MONTH) + amount, 12);
                set(y, m, Math.min(internalGet(DAY_OF_MONTH), monthLength(y, m)));
                break;
            }
            case DAY_OF_MONTH: {
                int len = monthLength(internalGet(YEAR), internalGet(MONTH));
                set(DAY_OF_MONTH, Math.floorMod(internalGet(DAY_OF_MONTH) - 1 + amount, len) + 1);
                break;
            }
            case HOUR_OF_DAY:
                set(HOUR_OF_DAY, Math.floorMod(internalGet(HOUR_OF_DAY) + amount, 24));
                break;
            case HOUR:
                set(HOUR_OF_DAY, internalGet(AM_PM) * 12 + Math.floorMod(internalGet(HOUR) + amount, 12));
                break;
            case MINUTE:
                set(MINUTE, Math.floorMod(internalGet(MINUTE) + amount, 60));
                break;
            case SECOND:
                set(SECOND, Math.floorMod(internalGet(SECOND) + amount, 60));
                break;
            case MILLISECOND:
                set(MILLISECOND, Math.floorMod(internalGet(MILLISECOND) + amount, 1000));
                break;
            default:
                add(field, amount);
        }
    }

    @Override
    public int getActualMaximum(int field) {
        if (field == DAY_OF_MONTH) return monthLength(get(YEAR), get(MONTH));
        if (field == DAY_OF_YEAR) return isLeapYear(get(YEAR)) ? 366 : 365;
        return super.getActualMaximum(field);
    }

    @Override
    public int getMinimum(int field) {
        return MIN[field];
    }

    @Override
    public int getMaximum(int field) {
        return MAX[field];
    }

    @Override
    public int getGreatestMinimum(int field) {
        return MIN[field];
    }

    @Override
    public int getLeastMaximum(int field) {
        return LEAST_MAX[field];
    }

    /** Week of a period (month or year) in which dayOfPeriod falls, as java.util.GregorianCalendar counts it. */
    private int weekNumber(int dayOfPeriod, int dayOfWeek) {
        int periodStartDayOfWeek = Math.floorMod(dayOfWeek - getFirstDayOfWeek() - dayOfPeriod + 1, 7);
        int weekNo = (dayOfPeriod + periodStartDayOfWeek - 1) / 7;
        if ((7 - periodStartDayOfWeek) >= getMinimalDaysInFirstWeek()) weekNo++;
        return weekNo;
    }

    // ------------------------------------------------------------------ Jalali arithmetic

    /** True for Jalali leap years (Esfand has 30 days). */
    public static boolean isLeapYear(int jy) {
        return jalCal(jy)[0] == 0;
    }

    /** Days in a Jalali month; month is 0 (Farvardin) .. 11 (Esfand). */
    public static int monthLength(int jy, int month) {
        if (month < 6) return 31;
        if (month < 11) return 30;
        return isLeapYear(jy) ? 30 : 29;
    }

    /** Day of the year (1-based) of a Jalali date with a 1-based month. */
    private static int dayOfYear(int jm, int jd) {
        return jm <= 6 ? (jm - 1) * 31 + jd : 186 + (jm - 7) * 30 + jd;
    }

    /** Julian day number of a Jalali date with a 1-based month. */
    static int jalaliToJdn(int jy, int jm, int jd) {
        int[] r = jalCal(jy);
        return gregorianToJdn(r[1], 3, r[2]) + (jm - 1) * 31 - (jm / 7) * (jm - 7) + jd - 1;
    }

    /** Jalali {year, month 1..12, day} of a Julian day number. */
    static int[] jdnToJalali(int jdn) {
        int gy = jdnToGregorianYear(jdn);
        int jy = gy - 621;
        int[] r = jalCal(jy);
        int k = jdn - gregorianToJdn(gy, 3, r[2]);
        if (k >= 0) {
            if (k <= 185) {
                return new int[]{jy, 1 + k / 31, k % 31 + 1};
            }
            k -= 186;
        } else {
            jy -= 1;
            k += 179;
            if (r[0] == 1) k += 1;
        }
        return new int[]{jy, 7 + k / 30, k % 30 + 1};
    }

    /**
     * For a Jalali year: {leap, gregorian year of its start, day of March of its first day}.
     * leap is 0 for a leap year, else the number of years since the last leap year.
     */
    private static int[] jalCal(int jy) {
        int bl = BREAKS.length;
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        if (jy < jp || jy >= BREAKS[bl - 1]) {
            throw new IllegalArgumentException("Jalali year out of range: " + jy);
        }
        for (int i = 1; i < bl; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) break;
            leapJ = leapJ + (jump / 33) * 8 + (jump % 33) / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ = leapJ + (n / 33) * 8 + ((n % 33) + 3) / 4;
        if ((jump % 33) == 4 && jump - n == 4) leapJ += 1;
        int leapG = (gy / 4) - ((gy / 100 + 1) * 3) / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) n = n - jump + ((jump + 4) / 33) * 33;
        int leap = (((n + 1) % 33) - 1) % 4;
        if (leap == -1) leap = 4;
        return new int[]{leap, gy, march};
    }

    /** Julian day number of a Gregorian date (1-based month). */
    private static int gregorianToJdn(int gy, int gm, int gd) {
        int d = ((gy + (gm - 8) / 6 + 100100) * 1461) / 4
                + (153 * ((gm + 9) % 12) + 2) / 5
                + gd - 34840408;
        return d - (((gy + 100100 + (gm - 8) / 6) / 100) * 3) / 4 + 752;
    }

    private static int jdnToGregorianYear(int jdn) {
        int j = 4 * jdn + 139361631;
        j = j + (((4 * jdn + 183187720) / 146097) * 3 / 4) * 4 - 3908;
        int i = ((j % 1461) / 4) * 5 + 308;
        int gm = ((i / 153) % 12) + 1;
        return j / 1461 - 100100 + (8 - gm) / 6;
    }
}
