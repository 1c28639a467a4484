package styleables;

import com.zenrolio.flashlight.R;

/**
 * Attribute sets the app's custom views read.
 */
public final class Styleables {
    /**
     * An onboarding switch row: 0 its icon (android:icon), 1 its title (android:title).
     */
    public static final int[] ONBOARDING_ITEM = R.styleable.OnboardingItem;

    private Styleables() {
    }
}
