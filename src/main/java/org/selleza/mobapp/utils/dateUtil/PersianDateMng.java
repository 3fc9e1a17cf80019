/*
 * Keeps a Persian (Shamsi) date as three plain ints and implements the DateMng operations for it.
 * Dates come from today's Gregorian date or a yyyyMMdd string, converted through convertDate's
 * month and day tables, or from a year/month/day triple or a slash-separated string. The triple
 * and string constructors run validateInfo; the Gregorian ones do not. addDays and subDays step
 * across month and year boundaries with getMonthDuration, whose month 12 has 30 days when year % 4
 * is 3 and 29 otherwise. getDayName counts days from the start of 1375 using the same month
 * lengths.
 */
package org.selleza.mobapp.utils.dateUtil;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.selleza.mobapp.R;
import org.selleza.mobapp.errorHandling.ExceptionExcursion;

/**
 * Manage date operations in Persian mode (Shamsi date)
 */
class PersianDateMng extends DateMng {
    private static final boolean COnly4Digit = true;

    /**
     * دو رقمی سال
     */
    public static final int CTwoDigitYear = 1;

    /**
     * چهار رقمی سال
     */
    public static final int CFourDigitYear = 2;

    /**
     * Month is 1-based and year is the full number; during convertDate these briefly hold the
     * Gregorian values before being replaced.
     */
    private int year;
    private int month;
    private int day;


    public PersianDateMng(Context context){
        this(context, CFourDigitYear);
    }

    /**
     * تاریخ امروز رو میگیره و برای تبدیل به هجری شمسی پردازش میکنه
     */
    public PersianDateMng(Context context, int dateLength){
        super(context);

        //turn todays data to Gregorian form
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        // Formatting with Locale.ENGLISH keeps ASCII digits, which Integer.parseInt in convertDate
        // needs; today is taken in the device's default time zone.
        String todayGregor = sdf.format(new Date());

        convertDate(dateLength, todayGregor);
    }

    /**
     * constructor که تاریخ میلادی رو میگیره و تبدیل به شمسی میکنه
     * قالب تاریخ ورودی:
      yyyyMMdd
     */
    public PersianDateMng(Context context, int dateLength, String greDateStr){
        super(context);
        // The string must be in exactly the yyyyMMdd form, because the parts are cut at fixed
        // offsets. A shorter string throws StringIndexOutOfBoundsException and non-digits throw
        // NumberFormatException, and no validation runs on the result.
        convertDate(dateLength, greDateStr);
    }

    /**
     * تبدیل تاریخ میلادی با قالب yyyyMMdd به تاریخ شمسی
     */
    private void convertDate(int dateLength, String greDateStr) {
        if (COnly4Digit == true)
            dateLength = 2;

        // extract days, months and years
        int Day = this.day = Integer.parseInt(greDateStr.substring(6, 6 + 2));
        int Month = this.month = Integer.parseInt(greDateStr.substring(4, 4 + 2));
        int Year = this.year = Integer.parseInt(greDateStr.substring(0, 0 + 4));

        // Persian month
        int sal = 0;
        // position of the Gregorian year in the leap cycle
        int Mo = Year % 4;

        // Non-leap year
        if (((Month >= 1 && Month <= 2)
                || (Month == 3 && Day <= 20)) && Mo != 0) {
            // The Persian year starts in March, so dates before the cutoff subtract 622 and dates
            // from the cutoff on subtract 621. The cutoff day in March is 21 when Mo is not 0 and
            // 20 when it is. A month outside 1 to 12 matches no branch and keeps the Gregorian
            // year.
            Year -= 622;
            this.year = Year;
        }
        // Non-leap year
        else if (((Month >= 4 && Month <= 12) || (Month == 3 && Day >= 21))
                && Mo != 0) {
            Year -= 621;
            this.year = Year;
        }
        // Leap year
        else if (((Month >= 1 && Month <= 2)
                || (Month == 3 && Day <= 19))
                && Mo == 0) {
            Year -= 622;
            this.year = Year;
        }
        // Leap year
        else if (((Month >= 4 && Month <= 12)
                || (Month == 3 && Day >= 20))
                && Mo == 0) {
            Year -= 621;
            this.year = Year;
        }

        // sal is Month + 9, plus 1 from the cutoff day of that Gregorian month onward. The cutoff
        // table depends on Mo: there is one table for Mo 1, one for Mo 2 and 3, and one for Mo 0.
        // Example with Mo 2 and Month 5: Day 10 is below 22, so sal is 14; Day 25 gives 15.
        if (Mo != 0) {
            switch (Mo) {
                case 1:
                    switch (Month) {
                        case 1:
                            if (Day >= 20)
                                sal = Month + 9 + 1;
                            else
                                sal = Month + 9;
                            break;

                        case 2:
                            if (Day >= 19)
                                sal = Month + 9 + 1;
                            else
                                sal = Month + 9;
                            break;
                        case 3:
                        case 4:
                            if (Day >= 21)
                                sal = Month + 9 + 1;
                            else
                                sal = Month + 9;
                            break;

                        case 5:
                        case 6:
                        case 12:
                        case 11:
                            if (Day >= 22)
                                sal = Month + 9 + 1;
                            else
                                sal = Month + 9;
                            break;
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            if (Day >= 23)
                                sal = Month + 9 + 1;
                            else
                                sal = Month + 9;
                            break;
                    }
                    break;
                default:
                    switch (Month) {
                        case 1:
                            if (Day >= 21)
                                sal = Month + 9 + 1;
                            else
                                sal = Month + 9;
                            break;

                        case 2:
                            if (Day >= 20)
                                sal = Month + 9 + 1;
                            else
                                sal = Month + 9;
                            break;
                        case 3:
                        case 4:
                            if (Day >= 21)
                                sal = Month + 9 + 1;
                            else
                                sal = Month + 9;
                            break;

                        case 5:
                        case 6:
                        case 12:
                        case 11:
                            if (Day >= 22)
                                sal = Month + 9 + 1;
                            else
                                sal = Month + 9;
                            break;
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            if (Day >= 23)
                                sal = Month + 9 + 1;
                            else
                                sal = Month + 9;
                            break;
                    }
                    break;
            }
        } else
            switch (Month) {
                case 1:
                    if (Day >= 21)
                        sal = Month + 9 + 1;
                    else
                        sal = Month + 9;
                    break;

                case 2:
                    if (Day >= 20)
                        sal = Month + 9 + 1;
                    else
                        sal = Month + 9;
                    break;
                case 3:
                case 4:
                    if (Day >= 20)
                        sal = Month + 9 + 1;
                    else
                        sal = Month + 9;
                    break;

                case 5:
                case 6:
                case 12:
                case 11:
                    if (Day >= 21)
                        sal = Month + 9 + 1;
                    else
                        sal = Month + 9;
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                    if (Day >= 22)
                        sal = Month + 9 + 1;
                    else
                        sal = Month + 9;
                    break;
            }
        // Folds Month + 9 or Month + 10 back into 1 to 12, so 15 becomes 3; if Month was out of
        // range, sal stays 0.
        if (sal > 12)
            sal = sal - 12;

        // The day is Day plus a per-month offset. When that sum exceeds the month length used for
        // the case, the length is taken off Day first, so the result wraps into the next Persian
        // month, which sal has already chosen. Example with Mo 2, Month 5 and Day 25: 25 + 10 = 35
        // is over 31, so Day becomes -6 and the day is 4, matching sal 3 from the same inputs. Day
        // 10 gives day 20.
        if (Mo != 0) {
            switch (Mo) {
                case 1:
                    switch (Month) {
                        case 1:
                            if (Day + 11 > 30)
                                Day = Day - 30;
                            this.day = Day + 11;
                            break;

                        case 2:
                            if (Day + 12 > 30)
                                Day = Day - 30;
                            this.day = Day + 12;
                            break;
                        case 3:
                            if (Day + 10 > 30)
                                Day = Day - 30;
                            this.day = Day + 10;
                            break;

                        case 4:
                            if (Day + 11 > 31)
                                Day = Day - 31;
                            this.day = Day + 11;
                            break;
                        case 5:
                        case 6:
                            if (Day + 10 > 31)
                                Day = Day - 31;
                            this.day = Day + 10;
                            break;
                        case 7:
                        case 8:
                        case 9:
                            if (Day + 9 > 31)
                                Day = Day - 31;
                            this.day = Day + 9;
                            break;
                        case 10:
                            if (Day + 8 > 30)
                                Day = Day - 30;
                            this.day = Day + 8;
                            break;
                        case 12:
                        case 11:
                            if (Day + 9 > 30)
                                Day = Day - 30;
                            this.day = Day + 9;
                            break;

                    }
                    break;
                default:
                    switch (Month) {
                        case 1:
                            if (Day + 10 > 30)
                                Day = Day - 30;
                            this.day = Day + 10;
                            break;

                        case 2:
                            if (Day + 11 > 30)
                                Day = Day - 30;
                            this.day = Day + 11;
                            break;
                        case 3:
                            if (Day + 9 > 29)
                                Day = Day - 29;
                            this.day = Day + 9;
                            break;

                        case 4:
                            if (Day + 11 > 31)
                                Day = Day - 31;
                            this.day = Day + 11;
                            break;
                        case 5:
                        case 6:
                            if (Day + 10 > 31)
                                Day = Day - 31;
                            this.day = Day + 10;
                            break;
                        case 7:
                        case 8:
                        case 9:
                            if (Day + 9 > 31)
                                Day = Day - 31;
                            this.day = Day + 9;
                            break;
                        case 10:
                            if (Day + 8 > 30)
                                Day = Day - 30;
                            this.day = Day + 8;
                            break;
                        case 12:
                        case 11:
                            if (Day + 9 > 30)
                                Day = Day - 30;
                            this.day = Day + 9;
                            break;

                    }
                    break;
            }
        } else
            switch (Month) {
                case 1:
                    if (Day + 10 > 30)
                        Day = Day - 30;
                    this.day = Day + 10;
                    break;

                case 2:
                    if (Day + 11 > 30)
                        Day = Day - 30;
                    this.day = Day + 11;
                    break;
                case 3:
                    if (Day + 10 > 29)
                        Day = Day - 29;
                    this.day = Day + 10;
                    break;

                case 4:
                    if (Day + 12 > 31)
                        Day = Day - 31;
                    this.day = Day + 12;
                    break;
                case 5: // ordibehesht
                case 6:
                    if (Day + 11 > 31)
                        Day = Day - 31;
                    this.day = Day + 11;
                    break;
                case 7:
                case 8:
                case 9:
                    if (Day + 10 > 31)
                        Day = Day - 31;
                    this.day = Day + 10;
                    break;
                case 10:
                    if (Day + 9 > 30)
                        Day = Day - 30;
                    this.day = Day + 9;
                    break;
                case 12:
                case 11:
                    if (Day + 10 > 30)
                        Day = Day - 30;
                    this.day = Day + 10;
                    break;
            }

        // Replaces the Gregorian month stored at the start; sal is 0 when Month was outside 1 to
        // 12.
        this.month = sal;
    }

    /**
     * ساخت تاریخ از سال، ماه و روز ورودی
     */
    public PersianDateMng(String Y, int M, int D, Context context) throws Exception {
        super(context);
        // Day and month are stored before parsing, so a year that is not an integer fails with the
        // localized strNotValidYear message instead of a NumberFormatException.
        this.day = D;
        this.month = M;
        try{
            this.year = Integer.parseInt(Y);
        }
        catch (Exception ex){
            throw new ExceptionExcursion(contx.getString(R.string.strNotValidYear));
        }
        // Rejects out-of-range parts, including a year that does not print as four digits.
        validateInfo();
    }

    /**
     * سعی کن سال ماه و روز را از من استخراج کنی
     * @param strDate قالب تاریخ باید: 1297/12/30 و نه 97/12/30 باشد
     */
    public PersianDateMng(String strDate, Context context) throws Exception {
        super(context);
        // An 8-character string is read as yy/MM/dd and any other as yyyy/MM/dd. The separator
        // positions are skipped by offset and not checked, so any single character may stand
        // between the parts.
        if (strDate.length() == 8) {
            this.year = Integer.parseInt(strDate.substring(0, 2));
            this.month = Integer.parseInt(strDate.substring(3, 3 + 2));
            this.day = Integer.parseInt(strDate.substring(6, 6 + 2));
        }
        else {
            this.year = Integer.parseInt(strDate.substring(0, 4));
            this.month = Integer.parseInt(strDate.substring(5, 5 + 2));
            this.day = Integer.parseInt(strDate.substring(8, 8 + 2));
        }

        validateInfo();
    }

    /**
     * Like: me.add(5)
     */
    @Override
    public void addDays(int duration) {
        int curDay = this.day;
        int newDay;
        // Each pass either ends in the current month or jumps to day 1 of the next month, taking
        // off the days left in this month plus one. Example: day 29 of month 6 (31 days) plus 5
        // gives 34, so duration becomes 5 - 2 - 1 = 2. The date moves to day 1 of month 7, and the
        // next pass ends on day 3.
        while (true) {
            newDay = curDay + duration;
            // A duration of zero or less ends the loop at once and is added to the day directly.
            if (duration <= 0 || newDay <= getMonthDuration())
                break;
            // move to the first day of the next month
            duration = duration - (getMonthDuration() - this.day) - 1;
            curDay = 1;
            this.day = 1;
            this.month++;

            // Passing month 12 starts month 1 of the next year, and the next getMonthDuration call
            // then measures the new month.
            if (this.month > 12)
            {
                this.month = 1;
                this.year++;
            }
        }
        this.day = newDay;
    }

    @Override
    public Integer getD() {
        return day;
    }

    @Override
    public Integer getM() {
        return month;
    }

    @Override
    public Integer getY() {
        return year;
    }

    @Override
    protected int getMonthDuration(int m) {
        // Months 1 to 6 have 31 days and 7 to 11 have 30. Month 12 has 30 only when isLeapYear
        // holds, and that check uses this object's year rather than a year tied to m.
        int a = 0;
        if (m >= 1 && m <= 6)
            a = 31;
        else if (m >= 7 && m <= 11)
            a = 30;
        else if (isLeapYear())
            a = 30;
        else
            a = 29;
        return a;
    }

    @Override
    public String getDayName() {
        String Str;

        // Counting starts at year 1375, so earlier years get an empty name.
        if (this.getY() < 1375)
            return "";
        // days passed since the start of 1375
        int S = 0;
        // Adds 365 for each whole year from 1375 up to the year before this one, plus one day when
        // yr % 4 is 3, the same rule as isLeapYear. For year 1377 this gives 366 + 365 = 731.
        for (int yr = 1375; yr < getY(); yr++) {
            if (yr % 4 == 3)
                S++;
            S += 365;
        }
        // Adds the lengths of the earlier months of this year; mo stays below getM, so the month
        // 12 leap rule is never reached here.
        for (int mo = 1; mo < getM(); mo++)
            S += getMonthDuration(mo);
        // The total of days mod 7 picks the resource. Day 1 of month 1 of 1375 gives S = 1, the
        // wednesday string, and each later day moves one case on through the seven.
        S = (S + getD()) % 7;
        switch (S) {
            case 0:
                Str = contx.getString(R.string.tuesday);
                break;

            case 1:
                Str = contx.getString(R.string.wednesday);
                break;
            case 2:
                Str = contx.getString(R.string.thursday);
                break;

            case 3:
                Str = contx.getString(R.string.friday);
                break;
            case 4:
                Str = contx.getString(R.string.saturday);
                break;
            case 5:
                Str = contx.getString(R.string.sunday);
                break;
            case 6:
                Str = contx.getString(R.string.monday);
                break;
            default:
                return "-";
        }
        return Str;
    }

    /**
     * میزان تعداد روزهای موجود در یک ماه را برمیگرداند
     */
    @Override
    protected int getMonthDuration() {
        return getMonthDuration(month);
    }

    /**
     * @return true if the Persian year is a leap year
     */
    @Override
    protected boolean isLeapYear() {
        // Years 1375 and 1379 leave remainder 3 and count as leap; 1376 to 1378 do not.
        int year = getY();
        return year % 4 == 3;
    }

    @Override
    public void subDays(int duration) {
        // Subtracts the whole duration at once. While the day is zero or negative, its magnitude
        // is taken as days before the first of the month and counted back from the end of the
        // previous month. Example: day 3 of month 7 minus 5 gives -2, so the date becomes month 6,
        // day 31 - 2 = 29. A result of exactly 0 lands on the previous month's last day.
        this.day -= duration;
        while (this.day <= 0) {
            this.day *= -1;
            //*** Subtract 1 from month
            this.month--;

            // The year is decremented before getMonthDuration is called, so the length of month 12
            // follows the leap rule of the year being entered.
            if (this.month == 0) {
                this.month = 12;
                this.year--;
            }
            this.day = getMonthDuration() - day;
        }
    }

    /**
     * بررسی صحت تاریخ
     *
     * @throws Exception
     */
    @Override
    protected void validateInfo() throws Exception {
        int M, D;
        M = month;
        D = day;

        // Month is checked first, so an invalid month reports strNotValidMonth even when the day
        // is also wrong.
        if (M > 12 || M < 1) {
            throw new ExceptionExcursion(contx.getString(R.string.strNotValidMonth));
        }
        // Days 1 to 31 pass for months 1 to 6; the next checks narrow months 7 to 11 to 30 days
        // and month 12 to 30 or 29 by isLeapYear.
        if (D < 1 || D > 31) {
            throw new ExceptionExcursion(contx.getString(R.string.strNotValidDay));
        }
        if ((M <= 11 && M >= 7) && (D > 30)) {
            throw new ExceptionExcursion(contx.getString(R.string.strNotValidDay));
        }
        if (M == 12) {
            boolean anywaysLeepYear = isLeapYear();

            if (anywaysLeepYear && this.day > 30) {
                throw new ExceptionExcursion(contx.getString(R.string.strNotValidDay));
            }

            if (!anywaysLeepYear && this.day > 29) {
                throw new ExceptionExcursion(contx.getString(R.string.strNotValidDay));
            }
        }

        // The year must print as exactly four characters, which rejects two-digit and five-digit
        // years.
        if (Integer.toString(year).length() != 4) {
            throw new ExceptionExcursion(contx.getString(R.string.strNotValidYear));
        }
    }


}
