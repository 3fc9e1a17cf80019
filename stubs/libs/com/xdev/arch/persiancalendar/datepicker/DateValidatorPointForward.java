/*
 * Stand-in for com.xdev.arch.persiancalendar.datepicker.DateValidatorPointForward of the
 * "persiancalendar" Material date picker library (com.xdev.arch), which no package registry
 * serves: accepts the days at or after a point (UTC milliseconds).
 */
package com.xdev.arch.persiancalendar.datepicker;

public final class DateValidatorPointForward implements CalendarConstraints.DateValidator {

    private final long point;

    private DateValidatorPointForward(long point) {
        this.point = point;
    }

    public static DateValidatorPointForward from(long point) {
        return new DateValidatorPointForward(point);
    }

    @Override
    public boolean isValid(long date) {
        return date >= point;
    }
}
