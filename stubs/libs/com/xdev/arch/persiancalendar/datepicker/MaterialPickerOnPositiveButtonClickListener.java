/*
 * Stand-in for com.xdev.arch.persiancalendar.datepicker.MaterialPickerOnPositiveButtonClickListener
 * of the "persiancalendar" Material date picker library (com.xdev.arch), which no package registry
 * serves: called with the picker's selection when the user confirms it.
 */
package com.xdev.arch.persiancalendar.datepicker;

public interface MaterialPickerOnPositiveButtonClickListener<S> {
    void onPositiveButtonClick(S selection);
}
