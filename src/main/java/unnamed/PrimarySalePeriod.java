package unnamed;

/**
 * The Black Friday weekend (SalePeriodDates.primaryRange).
 */
public final class PrimarySalePeriod extends SalePeriod {
    public static final PrimarySalePeriod INSTANCE = new PrimarySalePeriod();
}
