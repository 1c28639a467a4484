package unnamed;

/**
 * When a sale of the Black Friday banner runs: one of the yearly periods or custom dates.
 */
public abstract class SalePeriod {
}
