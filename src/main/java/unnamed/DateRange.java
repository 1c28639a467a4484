package unnamed;

/**
 * Days from start to end, both included.
 */
public final class DateRange {
    public final CalendarDate start;
    public final CalendarDate end;

    public DateRange(CalendarDate start, CalendarDate end) {
        this.start = start;
        this.end = end;
    }
}
