package unnamed;

import java.util.Calendar;

/**
 * A day, held as a Calendar at midnight (or at the time the caller set).
 */
public final class CalendarDate {
    public static final Companion Companion = new Companion();
    public final Calendar calendar;

    public CalendarDate(Calendar calendar) {
        this.calendar = calendar;
    }

    public static final class Companion {
        /**
         * Midnight of the given day; month is 0-based as in Calendar (11 = December).
         */
        public final CalendarDate of(int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return new CalendarDate(calendar);
        }
    }
}
