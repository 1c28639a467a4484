package unnamed;

/**
 * A sale between two given days, both included.
 */
public final class CustomSalePeriod extends SalePeriod {
    public final CalendarDate start;
    public final CalendarDate end;

    public CustomSalePeriod(CalendarDate start, CalendarDate end) {
        this.start = start;
        this.end = end;
    }
}
