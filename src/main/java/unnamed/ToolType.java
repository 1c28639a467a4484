package unnamed;

import com.zenrolio.foundation.advertising.inhouse.LanviTecBannerApp;

/**
 * One app of the family that the drawer features: the in-house banner's entry for it, with its
 * icon and name.
 */
public final class ToolType {
    public final LanviTecBannerApp app;
    public final int iconResId;
    public final int titleResId;

    public ToolType(LanviTecBannerApp app) {
        this.app = app;
        this.iconResId = app.iconResId;
        this.titleResId = app.titleResId;
    }
}
