package org.selleza.mobapp.utils.dateUtil;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.selleza.mobapp.R;
import org.selleza.mobapp.errorHandling.ExceptionExcursion;

/**
 * Manage date operations in English mode (Gregorian date)
 */
class EnglishDateMng extends DateMng {
    /**
     * Non-lenient, so fields out of range are rejected instead of rolling over into the next
     * month.
     */
    private GregorianCalendar mCal;

    public EnglishDateMng(Context context) {
        super(context);
        mCal = new GregorianCalendar(Locale.US);
        // Holds the current date and time in the default time zone.
        mCal.setLenient(false);
    }

    public EnglishDateMng(String y, int m, int d, Context context) throws Exception {
        super(context);

        int yr = 0;
        try{
            yr = Integer.parseInt(y);
        }
        catch (Exception ex){
            // A non-numeric year becomes a localized ExceptionExcursion. Month and day are checked
            // later by createGreDate.
            throw new ExceptionExcursion(contx.getString(R.string.strNotValidYear));
        }
        createGreDate(yr, m, d);
    }

    /**
     * سعی کن سال ماه و روز را از من استخراج کنی
     * @param strDate قالب تاریخ باید: 1297/12/30 و نه 97/12/30 باشد
     */
    public EnglishDateMng(String strDate, Context context) throws Exception {
        super(context);
        // Expects "yyyy/MM/dd" with separators at positions 4 and 7, e.g. "2024/03/21". Short or
        // non-numeric input throws a runtime exception, not ExceptionExcursion.
        int years = Integer.parseInt(strDate.substring(0, 4));
        int month = Integer.parseInt(strDate.substring(5, 5 + 2));
        int days = Integer.parseInt(strDate.substring(8, 8 + 2));
        createGreDate(years, month, days);
    }

    /**
     * عدد های ورودی میلادی هستند
     */
    private void createGreDate(int y, int m, int d) throws Exception {
        mCal = new GregorianCalendar(Locale.US);
        mCal.setLenient(false);
        // Clears the time fields so only the year, month and day are set below.
        mCal.clear();
        // Calendar months are zero-based, so March (3) is stored as 2.
        mCal.set(y, m - 1, d);
        // A non-lenient calendar only checks its fields when computing the time. Without this call
        // an invalid date such as Feb 30 would fail only at some later use.
        validateInfo();
    }

    @Override
    public String getDayName() {
        // Gregorian dates have no day name. Always returns an empty string.
        return "";
    }
    /**
     * Like: me.add(5)
     * @param duration minus if you want to reduce
     */
    @Override
    public void addDays(int duration) {
        // A negative duration moves backwards. Month and year roll over.
        mCal.add(Calendar.DAY_OF_MONTH, duration);
    }

    @Override
    public Integer getD() {
        return mCal.get(GregorianCalendar.DAY_OF_MONTH);
    }

    @Override
    public Integer getM() {
        //مثلا ماه اکتبر ۱۰ است.
        return mCal.get(GregorianCalendar.MONTH) + 1;
    }

    @Override
    public Integer getY() {
        return mCal.get(GregorianCalendar.YEAR);
    }

    @Override
    protected int getMonthDuration(int m) {
        // Always 0, for any m.
        return 0;
    }

    /**
     * میزان تعداد روزهای موجود در یک ماه را برمیگرداند
     */
    @Override
    protected int getMonthDuration() {
        // The real last day of the current month, e.g. 29 for February 2024.
        return mCal.getActualMaximum(Calendar.DATE);
    }

    @Override
    protected boolean isLeapYear() {
        return mCal.isLeapYear(mCal.get(GregorianCalendar.YEAR));
    }

    @Override
    public void subDays(int duration) {
        // A positive duration moves the date backwards.
        mCal.add(Calendar.DAY_OF_MONTH, -duration);
    }

    /**
     * بررسی صحت تاریخ
     * @throws Exception
     */
    @Override
    protected void validateInfo() throws Exception {
        try{
            // Forces the non-lenient check. An invalid field throws here.
            mCal.getTime();
        }
        catch (Exception ex){
            throw new ExceptionExcursion(contx.getString(R.string.strNotValidDate));
        }
    }


}
