/*
 * Builds the configurations for two promotional sheet dialogs from the activity's resources, one
 * for a magnifier app and one for removing ads. Both use the same sheet type, interaction dialog
 * theme and non-dark setting, and differ only in title, message, button text and image.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogImage;

import java.util.Objects;

public abstract class PromoDialogs2 {

    public static final InteractionDialogConfig createMagnifierPromoConfig(ComponentActivity activity) {
        // requireNonNull makes a null title fail right here, before any builder setting is
        // applied.
        InteractionDialogConfig.Builder builder = new InteractionDialogConfig.Builder(Objects.requireNonNull(activity.getString(R.string.promo_magnifier_title)));
        builder.setDialogType(PlatformDialogType.SHEET);
        builder.theme = R.style.Theme_Mirror_InteractionDialog;
        builder.isDarkTheme = Boolean.FALSE;

        builder.message = activity.getString(R.string.promo_magnifier_message);
        // Only a positive button is set; this method configures no other button.
        builder.positiveButton = new InteractionDialogButton(R.string.install_magnifier);

        builder.setImage(new InteractionDialogImage(R.drawable.img_magnifier_app));
        return builder.build();
    }

    public static final InteractionDialogConfig createRemoveAdsPromoConfig(ComponentActivity activity) {
        InteractionDialogConfig.Builder builder = new InteractionDialogConfig.Builder(Objects.requireNonNull(activity.getString(R.string.promo_remove_ads_title)));
        builder.setDialogType(PlatformDialogType.SHEET);
        builder.theme = R.style.Theme_Mirror_InteractionDialog;
        builder.isDarkTheme = Boolean.FALSE;

        builder.message = activity.getString(R.string.promo_remove_ads_message);
        builder.positiveButton = new InteractionDialogButton(R.string.promo_remove_ads_button);

        builder.setImage(new InteractionDialogImage(R.drawable.img_heart));
        return builder.build();
    }
}
