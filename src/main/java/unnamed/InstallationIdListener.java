package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the Firebase installation id: sets it as the "fb_id" user property and adds a debug
 * menu item that copies it. (The same step as ValueSwitchFunction kind 4, which stays out of the
 * build.)
 */
public final class InstallationIdListener implements Function1 {
    public final TelemetryLogger analytics;

    public InstallationIdListener(TelemetryLogger analytics) {
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object argument) {
        String id = (String) argument;
        // The property is set first, and the menu item registered next captures the same id.
        this.analytics.setUserProperty("fb_id", id);
        FeatureFlags2.addMenuItem(FeatureFlags2.category, "Copy Firebase installation ID", "Set as fb_id user property", new FetchErrorHandler(id, 7));
        return Unit.INSTANCE;
    }
}
