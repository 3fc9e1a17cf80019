package org.selleza.mobapp.utils.dateUtil;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.selleza.mobapp.utils.multiLang.LangMngLib;

/**
 * Chooses the calendar by app language: "fa" gives Persian dates, and any other value gives
 * Gregorian dates.
 */
public class DateFactory {
    /**
     * برگرداندن تاریخ امروز بر اساس زبان برنامه
     */
    public static DateMng createDate(Context context) {
        // getAppLang() must not return null here, because equals is called on the result.
        String appLang = LangMngLib.getAppLang();
        if(appLang.equals("fa"))
            return new PersianDateMng(context);
        else
            return new EnglishDateMng(context);
    }

    /**
     * برگرداندن تاریخ امروز  با دقت مشخص شده
     * @param dateLength تعداد رقم مورد نظر سال
     *                   1: دو رقم
     *                   2: چهار رقم
     */
    public static DateMng createDate(Context context, int dateLength) {
        String appLang = LangMngLib.getAppLang();
        // dateLength reaches only the Persian branch. The Gregorian date ignores it.
        if(appLang.equals("fa"))
            return new PersianDateMng(context, dateLength);
        else
            return new EnglishDateMng(context);
    }

    /**
     * برگرداندن تاریخ بر اساس سال ماه و روز ورودی
     */
    public static DateMng createDate(String y, int m, int d, Context context) throws Exception {
        String appLang = LangMngLib.getAppLang();
        if(appLang.equals("fa"))
            return new PersianDateMng(y, m, d, context);
        else
            return new EnglishDateMng(y, m, d, context);
    }

    /**
     * برگرداندن تاریخ بر اساس رشته تاریخ ورودی
     * قالب تاریخ باید: 1297/12/30 و نه 97/12/30 باشد
     */
    public static DateMng createDate(String strDate, Context context) throws Exception {
        String appLang = LangMngLib.getAppLang();
        if(appLang.equals("fa"))
            return new PersianDateMng(strDate, context);
        else
            return new EnglishDateMng(strDate, context);
    }

    /**
     * تبدیل مقدار دریافتی به تاریخ شمسی
     * قالب ورودی: yyyyMMdd
     */
    public static DateMng greDateToPersian(Context context, String strGreDate) {
        // Always Persian, whatever the app language. The input must be exactly yyyyMMdd, e.g.
        // "20240321".
        return new PersianDateMng(context, PersianDateMng.CFourDigitYear, strGreDate);
    }

    public static DateMng greDateToPersian(Context context, Date greDate) {
        //قالب: yyyyMMdd
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        String date = simpleDateFormat.format(greDate);
        return greDateToPersian(context, date);
    }

    public static DateMng greDateToPersian(Context context, long milis) {
        // milis is epoch milliseconds. It becomes a calendar day in the device time zone.
        return greDateToPersian(context, new Date(milis));
    }
}
