/*
 * Configuration that passes false to its parent and takes the upgrade banner's look from app
 * resources. The banner gets an icon drawable, background and text colors, and the button's text
 * and background colors.
 */
package unnamed;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.advertising.lanvitec.DefaultLanviTecConfiguration;

public final class FlashlightLanviTecConfiguration extends DefaultLanviTecConfiguration {
    public FlashlightLanviTecConfiguration() {
        super(false);
    }

    @Override
    public final UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
        return new UpgradeBannerConfiguration(
                R.drawable.ic_upgrade_banner
                , R.color.upgrade_banner_background
                , R.color.upgrade_banner_text_color
                , R.color.upgrade_banner_button_text_color
                , R.color.upgrade_banner_button_background_color
        );
    }
}
