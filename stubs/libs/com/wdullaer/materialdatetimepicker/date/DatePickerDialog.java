/*
 * Stand-in for com.wdullaer.materialdatetimepicker.date.DatePickerDialog of the Jalali (Persian)
 * fork of the wdullaer MaterialDateTimePicker library, which no package registry serves.
 *
 * A DialogFragment with three NumberPickers (day, month, year) and OK / Cancel buttons. With
 * Type.JALALI the pickers hold Jalali dates (month 0 = Farvardin .. 11 = Esfand, day limits from
 * JalaliCalendar); with Type.GREGORIAN, Gregorian ones. OK calls the listener's
 * onDateSet(dialog, year, monthOfYear (0-based), dayOfMonth) and the dialog opens on that date the
 * next time it is shown. Only the members the app calls are here; the version and scroll
 * orientation are kept but change nothing in this plain layout.
 */
package com.wdullaer.materialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.wdullaer.materialdatetimepicker.JalaliCalendar;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A date dialog whose year, month and day fields seed three NumberPickers that each onCreateDialog
 * builds anew, and OK writes the picker values back into those fields before calling the listener.
 * A change of year or month resets the day picker's maximum through updateDayRange, which gets the
 * Jalali or Gregorian month length from monthLength. The day is clamped into range when the dialog
 * is built. onSaveInstanceState stores the live picker values when the pickers exist, and onCreate
 * reads them back, so a recreated fragment reopens on the date last shown.
 */
public class DatePickerDialog extends DialogFragment {

    public enum Type { GREGORIAN, JALALI }

    public enum Version { VERSION_1, VERSION_2 }

    public enum ScrollOrientation { HORIZONTAL, VERTICAL }

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final String[] JALALI_MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final int YEAR_SPAN = 100;

    private static final String KEY_TYPE = "DatePickerDialog.type";
    private static final String KEY_YEAR = "DatePickerDialog.year";
    private static final String KEY_MONTH = "DatePickerDialog.month";
    private static final String KEY_DAY = "DatePickerDialog.day";

    private Type mCalendarType = Type.GREGORIAN;
    private Version mVersion = Version.VERSION_2;
    private ScrollOrientation mScrollOrientation = ScrollOrientation.VERTICAL;
    private OnDateSetListener mCallBack;
    private int mYear;
    private int mMonth;
    private int mDay;
    private Typeface mFont;
    private String mOkText;
    private String mCancelText;

    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(Type type, OnDateSetListener callback,
                                               int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.setCalendarType(type);
        dialog.initialize(callback, year, monthOfYear, dayOfMonth);
        return dialog;
    }

    public void initialize(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        mCallBack = callback;
        mYear = year;
        mMonth = monthOfYear;
        mDay = dayOfMonth;
    }

    public Type getCalendarType() {
        return mCalendarType;
    }

    public void setCalendarType(Type type) {
        mCalendarType = type;
    }

    public Version getVersion() {
        return mVersion;
    }

    public ScrollOrientation getScrollOrientation() {
        return mScrollOrientation;
    }

    public void setScrollOrientation(ScrollOrientation orientation) {
        mScrollOrientation = orientation;
    }

    public Typeface getFont() {
        return mFont;
    }

    public void setFont(@Nullable Typeface font) {
        mFont = font;
    }

    public String getOkText() {
        return mOkText;
    }

    public void setOkText(String okText) {
        mOkText = okText;
    }

    public String getCancelText() {
        return mCancelText;
    }

    public void setCancelText(String cancelText) {
        mCancelText = cancelText;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCalendarType = Type.valueOf(savedInstanceState.getString(KEY_TYPE, mCalendarType.name()));
            mYear = savedInstanceState.getInt(KEY_YEAR, mYear);
            mMonth = savedInstanceState.getInt(KEY_MONTH, mMonth);
            mDay = savedInstanceState.getInt(KEY_DAY, mDay);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TYPE, mCalendarType.name());
        outState.putInt(KEY_YEAR, mYearPicker != null ? mYearPicker.getValue() : mYear);
        outState.putInt(KEY_MONTH, mMonthPicker != null ? mMonthPicker.getValue() : mMonth);
        outState.putInt(KEY_DAY, mDayPicker != null ? mDayPicker.getValue() : mDay);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context ctx = requireContext();

        mDayPicker = new NumberPicker(ctx);
        mMonthPicker = new NumberPicker(ctx);
        mYearPicker = new NumberPicker(ctx);

        // The year picker spans 100 years either side of the year the dialog opens on, so the span
        // moves with each OK; the library's year list has fixed default limits unless the app sets
        // a range.
        mYearPicker.setMinValue(mYear - YEAR_SPAN);
        mYearPicker.setMaxValue(mYear + YEAR_SPAN);
        mYearPicker.setValue(mYear);
        mYearPicker.setWrapSelectorWheel(false);

        mMonthPicker.setMinValue(0);
        mMonthPicker.setMaxValue(11);
        mMonthPicker.setDisplayedValues(monthNames());
        mMonthPicker.setValue(Math.max(0, Math.min(11, mMonth)));

        mDayPicker.setMinValue(1);
        updateDayRange();
        mDayPicker.setValue(Math.max(1, Math.min(mDayPicker.getMaxValue(), mDay)));

        NumberPicker.OnValueChangeListener rangeUpdater = (picker, oldVal, newVal) -> updateDayRange();
        mYearPicker.setOnValueChangedListener(rangeUpdater);
        mMonthPicker.setOnValueChangedListener(rangeUpdater);

        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        int pad = Math.round(16 * ctx.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, 0);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        row.addView(mDayPicker, lp);
        row.addView(mMonthPicker, new LinearLayout.LayoutParams(lp));
        row.addView(mYearPicker, new LinearLayout.LayoutParams(lp));

        String ok = mOkText != null ? mOkText : ctx.getString(android.R.string.ok);
        String cancel = mCancelText != null ? mCancelText : ctx.getString(android.R.string.cancel);
        return new AlertDialog.Builder(ctx)
                .setView(row)
                .setPositiveButton(ok, (dialog, which) -> notifyDateSet())
                .setNegativeButton(cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null && mFont != null) {
            for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                Button b = dialog.getButton(which);
                if (b != null) b.setTypeface(mFont);
            }
        }
    }

    private void notifyDateSet() {
        // Commits a value still being typed into a picker.
        mYearPicker.clearFocus();
        mMonthPicker.clearFocus();
        mDayPicker.clearFocus();
        mYear = mYearPicker.getValue();
        mMonth = mMonthPicker.getValue();
        mDay = mDayPicker.getValue();
        if (mCallBack != null) mCallBack.onDateSet(this, mYear, mMonth, mDay);
    }

    private void updateDayRange() {
        int max = monthLength(mYearPicker.getValue(), mMonthPicker.getValue());
        mDayPicker.setMaxValue(max);
    }

    private int monthLength(int year, int month) {
        if (mCalendarType == Type.JALALI) return JalaliCalendar.monthLength(year, month);
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private String[] monthNames() {
        if (mCalendarType == Type.JALALI) return JALALI_MONTHS.clone();
        return Arrays.copyOf(DateFormatSymbols.getInstance().getMonths(), 12);
    }
}
