/*
 * Stand-in for com.wdullaer.materialdatetimepicker.time.TimePickerDialog of the Jalali (Persian)
 * fork of the wdullaer MaterialDateTimePicker library, which no package registry serves.
 *
 * A DialogFragment with NumberPickers for hour and minute (hours 0-23 in 24-hour mode, else 1-12
 * with an AM/PM picker) and OK / Cancel buttons. OK calls the listener's
 * onTimeSet(dialog, hourOfDay (0-23), minute, second) and the dialog opens on that time the next
 * time it is shown. The calendar type (JALALI or GREGORIAN) does not change a time of day; it is
 * kept as given. Only the members the app calls are here.
 */
package com.wdullaer.materialdatetimepicker.time;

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

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * A time dialog whose hour and minute fields seed the pickers built in onCreateDialog. In 12-hour
 * mode the hour is split into a 1-12 value and an AM/PM index, and selectedHourOfDay joins them
 * back: 12 with PM gives 12 % 12 + 12 = 12, and 12 with AM gives 0. OK writes that hour and the
 * minute back, then calls the listener with second 0.
 */
public class TimePickerDialog extends DialogFragment {

    public enum Type { GREGORIAN, JALALI }

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
    }

    private static final String KEY_HOUR = "TimePickerDialog.hour";
    private static final String KEY_MINUTE = "TimePickerDialog.minute";

    private Type mCalendarType = Type.GREGORIAN;
    private OnTimeSetListener mCallback;
    private int mHour;
    private int mMinute;
    private int mSecond;
    private boolean mIs24HourMode;
    private Typeface mFont;
    private String mOkText;
    private String mCancelText;

    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;
    private NumberPicker mAmPmPicker;

    public TimePickerDialog() {
    }

    public static TimePickerDialog newInstance(Type type, OnTimeSetListener callback,
                                               int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.initialize(type, callback, hourOfDay, minute, 0, is24HourMode);
        return dialog;
    }

    public void initialize(Type type, OnTimeSetListener callback, int hourOfDay, int minute,
                           int second, boolean is24HourMode) {
        mCalendarType = type;
        mCallback = callback;
        mHour = hourOfDay;
        mMinute = minute;
        mSecond = second;
        mIs24HourMode = is24HourMode;
    }

    public Type getCalendarType() {
        return mCalendarType;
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
            mHour = savedInstanceState.getInt(KEY_HOUR, mHour);
            mMinute = savedInstanceState.getInt(KEY_MINUTE, mMinute);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only hour and minute are saved, so 24-hour mode, calendar type, font and button texts
        // fall back to their field defaults when the system recreates the fragment; the library
        // also saves 24-hour mode with its state.
        outState.putInt(KEY_HOUR, mHourPicker != null ? selectedHourOfDay() : mHour);
        outState.putInt(KEY_MINUTE, mMinutePicker != null ? mMinutePicker.getValue() : mMinute);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context ctx = requireContext();
        NumberPicker.Formatter twoDigits = value -> String.format(Locale.ROOT, "%02d", value);

        mHourPicker = new NumberPicker(ctx);
        if (mIs24HourMode) {
            mHourPicker.setMinValue(0);
            mHourPicker.setMaxValue(23);
            mHourPicker.setValue(mHour);
        } else {
            mHourPicker.setMinValue(1);
            mHourPicker.setMaxValue(12);
            mHourPicker.setValue(mHour % 12 == 0 ? 12 : mHour % 12);
        }
        mHourPicker.setFormatter(twoDigits);

        mMinutePicker = new NumberPicker(ctx);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        mMinutePicker.setValue(mMinute);
        mMinutePicker.setFormatter(twoDigits);

        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        int pad = Math.round(16 * ctx.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, 0);
        // Hour then minute, left to right, as a clock reads in every locale.
        row.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        row.addView(mHourPicker);
        row.addView(mMinutePicker);

        mAmPmPicker = null;
        if (!mIs24HourMode) {
            mAmPmPicker = new NumberPicker(ctx);
            mAmPmPicker.setMinValue(0);
            mAmPmPicker.setMaxValue(1);
            mAmPmPicker.setDisplayedValues(DateFormatSymbols.getInstance().getAmPmStrings());
            mAmPmPicker.setValue(mHour < 12 ? 0 : 1);
            row.addView(mAmPmPicker);
        }

        String ok = mOkText != null ? mOkText : ctx.getString(android.R.string.ok);
        String cancel = mCancelText != null ? mCancelText : ctx.getString(android.R.string.cancel);
        return new AlertDialog.Builder(ctx)
                .setView(row)
                .setPositiveButton(ok, (dialog, which) -> notifyTimeSet())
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

    private int selectedHourOfDay() {
        int h = mHourPicker.getValue();
        if (mIs24HourMode) return h;
        return h % 12 + (mAmPmPicker != null && mAmPmPicker.getValue() == 1 ? 12 : 0);
    }

    private void notifyTimeSet() {
        // Commits a value still being typed into a picker.
        mHourPicker.clearFocus();
        mMinutePicker.clearFocus();
        mHour = selectedHourOfDay();
        mMinute = mMinutePicker.getValue();
        mSecond = 0;
        if (mCallback != null) mCallback.onTimeSet(this, mHour, mMinute, mSecond);
    }
}
