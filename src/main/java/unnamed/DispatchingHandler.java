package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;

/**
 * Debug menu actions chosen by kind (25: show the RemoveAds promo, 26: show the Magnifier promo),
 * and the shared throw helpers.
 */
public final class DispatchingHandler implements PreferenceAction {
    public final int kind;

    public DispatchingHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPreferenceClick(FragmentActivity activity, Preference preference) {
        switch (this.kind) {
            case 25:
                AnalyticsEventLogger.logEvent("PromoRemoveAdsShow");
                InteractionDialog.Launcher.start(activity, PromoDialogs2.createRemoveAdsPromoConfig(activity));
                return;
            case 26:
                AnalyticsEventLogger.logEvent("PromoMagnifierShow");
                InteractionDialog.Launcher.start(activity, PromoDialogs2.createMagnifierPromoConfig(activity));
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }

    public static void throwIllegalStateWithText(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
