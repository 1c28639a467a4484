/*
 * Five white balance states; ordinals follow declaration order, with UNKNOWN as 0.
 */
package unnamed;

public enum WhiteBalanceState {
    UNKNOWN,
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED
}
