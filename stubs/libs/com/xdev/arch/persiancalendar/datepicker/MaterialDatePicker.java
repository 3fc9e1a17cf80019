/*
 * Stand-in for com.xdev.arch.persiancalendar.datepicker.MaterialDatePicker of the
 * "persiancalendar" Material date picker library (com.xdev.arch), which no package registry
 * serves. Only the members the app calls: Builder.datePicker(), Builder.dateRangePicker(),
 * setTitleText, setCalendarConstraints, build, addOnPositiveButtonClickListener and show.
 *
 * A DialogFragment showing Jalali dates with NumberPickers (day, month, year): one row for a
 * single date, two rows ("از" / "تا") for a range. Days outside the constraints' start..end or
 * refused by their validator cannot be confirmed (OK is disabled). OK hands the listeners the
 * selection as UTC milliseconds of the day at 00:00 UTC: a Long for a date, an
 * androidx.core.util.Pair<Long, Long> for a range. The Jalali arithmetic is that of the
 * JalaliCalendar stand-in in stubs/libs.
 */
package com.xdev.arch.persiancalendar.datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;

import com.wdullaer.materialdatetimepicker.JalaliCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builder.build writes the settings into the arguments Bundle and sets the validator as a field;
 * onCreateDialog reads them and builds one or two rows, each registered in rows as year, month and
 * day pickers. Each picker change recomputes the day maximum and calls updateOkButton, which turns
 * every row into a UTC day with selectedDay and checks it with isSelectable, and for a range also
 * checks that the first day is not after the second. onStart repeats the check once the dialog is
 * shown and its OK button exists. notifySelection hands the days to the listeners in the order
 * they were added.
 */
public class MaterialDatePicker<S> extends DialogFragment {

    private static final String[] JALALI_MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private static final String ARG_RANGE = "MaterialDatePicker.range";
    private static final String ARG_TITLE = "MaterialDatePicker.title";
    private static final String ARG_START = "MaterialDatePicker.start";
    private static final String ARG_END = "MaterialDatePicker.end";
    private static final String ARG_OPEN_AT = "MaterialDatePicker.openAt";

    private final LinkedHashSet<MaterialPickerOnPositiveButtonClickListener<? super S>> onPositiveButtonClickListeners =
            new LinkedHashSet<>();
    @Nullable
    private CalendarConstraints.DateValidator validator;
    private final List<NumberPicker[]> rows = new ArrayList<>();
    private AlertDialog dialog;

    public MaterialDatePicker() {
    }

    /** Today where the device is, as 00:00 UTC of that day. */
    static long todayInUtcMilliseconds() {
        Calendar local = Calendar.getInstance();
        Calendar utc = Calendar.getInstance(UTC);
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    public boolean addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<? super S> listener) {
        return onPositiveButtonClickListeners.add(listener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context ctx = requireContext();
        Bundle args = requireArguments();
        boolean range = args.getBoolean(ARG_RANGE);
        long start = args.getLong(ARG_START, CalendarConstraints.Builder.DEFAULT_START);
        long end = args.getLong(ARG_END, CalendarConstraints.Builder.DEFAULT_END);
        long openAt = args.getLong(ARG_OPEN_AT, todayInUtcMilliseconds());

        LinearLayout content = new LinearLayout(ctx);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * ctx.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, 0);
        rows.clear();
        if (range) {
            content.addView(label(ctx, "از"));
            // Both rows open on the same day, so OK can be pressed at once whenever that day
            // passes the checks; Material's picker starts with no selection and keeps its confirm
            // button disabled until a selection is complete.
            content.addView(dateRow(ctx, start, end, openAt));
            content.addView(label(ctx, "تا"));
            content.addView(dateRow(ctx, start, end, openAt));
        } else {
            content.addView(dateRow(ctx, start, end, openAt));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
                .setView(content)
                .setPositiveButton(ctx.getString(android.R.string.ok), (d, which) -> notifySelection(range))
                .setNegativeButton(ctx.getString(android.R.string.cancel), null);
        CharSequence title = args.getCharSequence(ARG_TITLE);
        if (title != null) builder.setTitle(title);
        dialog = builder.create();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        updateOkButton();
    }

    private TextView label(Context ctx, String text) {
        TextView tv = new TextView(ctx);
        tv.setText(text);
        return tv;
    }

    private LinearLayout dateRow(Context ctx, long start, long end, long openAt) {
        JalaliCalendar first = jalaliAt(start);
        JalaliCalendar last = jalaliAt(end);
        JalaliCalendar open = jalaliAt(openAt);

        NumberPicker day = new NumberPicker(ctx);
        NumberPicker month = new NumberPicker(ctx);
        NumberPicker year = new NumberPicker(ctx);

        year.setMinValue(first.get(Calendar.YEAR));
        year.setMaxValue(last.get(Calendar.YEAR));
        year.setValue(open.get(Calendar.YEAR));
        year.setWrapSelectorWheel(false);

        month.setMinValue(0);
        month.setMaxValue(11);
        month.setDisplayedValues(JALALI_MONTHS.clone());
        month.setValue(open.get(Calendar.MONTH));

        day.setMinValue(1);
        day.setMaxValue(JalaliCalendar.monthLength(year.getValue(), month.getValue()));
        day.setValue(open.get(Calendar.DAY_OF_MONTH));

        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> {
            day.setMaxValue(JalaliCalendar.monthLength(year.getValue(), month.getValue()));
            updateOkButton();
        };
        day.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
        year.setOnValueChangedListener(onChange);

        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        row.addView(day, lp);
        row.addView(month, new LinearLayout.LayoutParams(lp));
        row.addView(year, new LinearLayout.LayoutParams(lp));
        rows.add(new NumberPicker[]{year, month, day});
        return row;
    }

    private static JalaliCalendar jalaliAt(long utcMillis) {
        JalaliCalendar c = new JalaliCalendar(UTC, Locale.ROOT);
        c.setTimeInMillis(utcMillis);
        return c;
    }

    /** 00:00 UTC of the Jalali day a row shows. */
    private static long selectedDay(NumberPicker[] row) {
        JalaliCalendar c = new JalaliCalendar(UTC, Locale.ROOT);
        c.set(row[0].getValue(), row[1].getValue(), row[2].getValue(), 0, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private boolean isSelectable(long day) {
        Bundle args = requireArguments();
        return day >= args.getLong(ARG_START, CalendarConstraints.Builder.DEFAULT_START)
                && day <= args.getLong(ARG_END, CalendarConstraints.Builder.DEFAULT_END)
                && (validator == null || validator.isValid(day));
    }

    private void updateOkButton() {
        if (dialog == null) return;
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (ok == null) return;
        boolean valid = true;
        for (NumberPicker[] row : rows) valid &= isSelectable(selectedDay(row));
        if (valid && rows.size() == 2) valid = selectedDay(rows.get(0)) <= selectedDay(rows.get(1));
        ok.setEnabled(valid);
    }

    @SuppressWarnings("unchecked")
    private void notifySelection(boolean range) {
        for (NumberPicker[] row : rows) for (NumberPicker p : row) p.clearFocus();
        Object selection = range
                ? new Pair<>(selectedDay(rows.get(0)), selectedDay(rows.get(1)))
                : (Object) selectedDay(rows.get(0));
        for (MaterialPickerOnPositiveButtonClickListener<? super S> l : onPositiveButtonClickListeners) {
            l.onPositiveButtonClick((S) selection);
        }
    }

    public static final class Builder<S> {
        private final boolean range;
        private CharSequence titleText;
        private CalendarConstraints constraints;

        private Builder(boolean range) {
            this.range = range;
        }

        public static Builder<Long> datePicker() {
            return new Builder<>(false);
        }

        public static Builder<Pair<Long, Long>> dateRangePicker() {
            return new Builder<>(true);
        }

        public Builder<S> setTitleText(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder<S> setCalendarConstraints(CalendarConstraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public MaterialDatePicker<S> build() {
            CalendarConstraints c = constraints != null ? constraints : new CalendarConstraints.Builder().build();
            MaterialDatePicker<S> picker = new MaterialDatePicker<>();
            Bundle args = new Bundle();
            args.putBoolean(ARG_RANGE, range);
            args.putCharSequence(ARG_TITLE, titleText);
            args.putLong(ARG_START, c.getStart());
            args.putLong(ARG_END, c.getEnd());
            args.putLong(ARG_OPEN_AT, c.getOpenAt());
            picker.setArguments(args);
            // The validator is held only in this field, not in the arguments, so a picker the
            // system recreates from its arguments checks start and end alone; the library parcels
            // its CalendarConstraints, validator included, into the arguments.
            picker.validator = c.getDateValidator();
            return picker;
        }
    }
}
