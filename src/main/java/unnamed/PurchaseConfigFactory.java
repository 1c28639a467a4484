package unnamed;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;

/**
 * The app's purchase offer: the remove-ads product under the app's name, with the purchase screen's
 * own theme; placement tells where the screen was opened from.
 */
public final class PurchaseConfigFactory {

    private PurchaseConfigFactory() {
    }

    public static PurchaseConfig create(String placement) {
        return new PurchaseConfig(
                PurchaseService.REMOVE_ADS,
                R.string.app_name,
                "",
                "",
                "",
                placement,
                R.style.Theme_Purchase,
                R.style.Theme_Dialog_NoInternet,
                null,
                null,
                null,
                null,
                false);
    }
}
