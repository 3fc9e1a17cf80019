/*
 * Stand-in for com.xdev.arch.persiancalendar.datepicker.CalendarConstraints of the
 * "persiancalendar" Material date picker library (com.xdev.arch), which no package registry
 * serves: the first and last selectable day, the day the picker opens at and a validator for
 * single days, all in UTC milliseconds. Only the members the app calls are here.
 */
package com.xdev.arch.persiancalendar.datepicker;

import androidx.annotation.Nullable;

public final class CalendarConstraints {

    /** Tells whether a day (00:00 UTC in milliseconds) may be picked. */
    public interface DateValidator {
        boolean isValid(long date);
    }

    private final long start;
    private final long end;
    private final long openAt;
    @Nullable
    private final DateValidator validator;

    private CalendarConstraints(long start, long end, long openAt, @Nullable DateValidator validator) {
        this.start = start;
        this.end = end;
        this.openAt = openAt;
        this.validator = validator;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public long getOpenAt() {
        return openAt;
    }

    @Nullable
    public DateValidator getDateValidator() {
        return validator;
    }

    public static final class Builder {
        /** 1900-01-01 and 2100-12-31, 00:00 UTC. */
        static final long DEFAULT_START = -2208988800000L;
        static final long DEFAULT_END = 4133894400000L;

        private long start = DEFAULT_START;
        private long end = DEFAULT_END;
        private Long openAt = null;
        @Nullable
        private DateValidator validator = null;

        public Builder setStart(long start) {
            this.start = start;
            return this;
        }

        public Builder setEnd(long end) {
            this.end = end;
            return this;
        }

        public Builder setOpenAt(long openAt) {
            this.openAt = openAt;
            return this;
        }

        public Builder setValidator(@Nullable DateValidator validator) {
            this.validator = validator;
            return this;
        }

        /** Without an open-at day the picker opens at today, or at the nearest end of the range. */
        public CalendarConstraints build() {
            long open = openAt != null ? openAt : MaterialDatePicker.todayInUtcMilliseconds();
            open = Math.max(start, Math.min(end, open));
            return new CalendarConstraints(start, end, open, validator);
        }
    }
}
