package unnamed;

/**
 * Switch map over ChargerSpeed ordinals: NO_CONNECTION maps to 1 (no label), every other speed to
 * 0.
 */
public final class StatusSwitchMap {
    public static final int[] STATUS_CASES;

    static {
        int[] cases = new int[ChargerSpeed.values().length];
        cases[ChargerSpeed.NO_CONNECTION.ordinal()] = 1;
        STATUS_CASES = cases;
    }
}
