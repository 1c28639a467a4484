package unnamed;

import java.util.Calendar;

/**
 * Dates of the yearly sale periods of the current year. Black Friday is the day after the fourth
 * Thursday of November; the primary period runs from it to Cyber Monday, the secondary period from
 * the Tuesday after to the Sunday after.
 */
public final class SalePeriodDates {
    public static final int year = Calendar.getInstance().get(Calendar.YEAR);

    private SalePeriodDates() {
    }

    private static Calendar blackFriday() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.NOVEMBER, 1);
        int daysToThursday = (Calendar.THURSDAY - calendar.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, daysToThursday + 21 + 1);
        return calendar;
    }

    private static CalendarDate daysAfterBlackFriday(int days) {
        Calendar calendar = blackFriday();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new CalendarDate(calendar);
    }

    public static DateRange primaryRange() {
        return new DateRange(daysAfterBlackFriday(0), daysAfterBlackFriday(3));
    }

    public static DateRange secondaryRange() {
        return new DateRange(daysAfterBlackFriday(4), daysAfterBlackFriday(9));
    }
}
