package unnamed;

/**
 * The rest of the week after Cyber Monday (SalePeriodDates.secondaryRange).
 */
public final class SecondarySalePeriod extends SalePeriod {
    public static final SecondarySalePeriod INSTANCE = new SecondarySalePeriod();
}
