package unnamed;

import androidx.activity.ComponentActivity;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogImage;

import java.util.Objects;

public abstract class PromoDialogs2 {

    /**
     * Both promo configs share the sheet type, theme and FALSE flag, and differ only in title,
     * message, button and image, so keep the shared settings in step. requireNonNull throws
     * NullPointerException if the title string comes back null.
     */
    public static final InteractionDialogConfig createMagnifierPromoConfig(ComponentActivity activity) {
        InteractionDialogConfig.a builder = new InteractionDialogConfig.a(Objects.requireNonNull(activity.getString(R.string.promo_magnifier_title)));
        builder.h = DialogType.SHEET;
        builder.g = R.style.Theme_Mirror_InteractionDialog;
        builder.f = Boolean.FALSE;

        builder.b = activity.getString(R.string.promo_magnifier_message);
        builder.d = new InteractionDialogButton(R.string.install_magnifier);

        builder.c = new InteractionDialogImage(R.drawable.img_magnifier_app);
        return builder.a();
    }

    public static final InteractionDialogConfig createRemoveAdsPromoConfig(ComponentActivity activity) {
        InteractionDialogConfig.a builder = new InteractionDialogConfig.a(Objects.requireNonNull(activity.getString(R.string.promo_remove_ads_title)));
        builder.h = DialogType.SHEET;
        builder.g = R.style.Theme_Mirror_InteractionDialog;
        builder.f = Boolean.FALSE;

        builder.b = activity.getString(R.string.promo_remove_ads_message);
        builder.d = new InteractionDialogButton(R.string.promo_remove_ads_button);

        builder.c = new InteractionDialogImage(R.drawable.img_heart);
        return builder.a();
    }
}
