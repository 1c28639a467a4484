package unnamed;

/**
 * The December sale, 7 to 11 December.
 */
public final class DecemberSalePeriod extends SalePeriod {
    public static final DecemberSalePeriod INSTANCE = new DecemberSalePeriod();
}
