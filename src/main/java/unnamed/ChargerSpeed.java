/*
 * Charging speed levels, each holding a label string resource; NO_CONNECTION holds null instead of
 * a resource.
 */
package unnamed;

import com.zenrolio.flashlight.R;

public enum ChargerSpeed {
    NO_CONNECTION(null),
    SLOW(R.string.slow_charger),
    NORMAL(R.string.charging),
    FAST(R.string.fast_charger),
    ULTRA_FAST(R.string.ultra_fast_charger);

    public final Integer labelRes;

    private ChargerSpeed(Integer num) {
        this.labelRes = num;
    }
}
