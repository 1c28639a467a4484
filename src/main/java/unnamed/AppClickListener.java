package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * A tap on a featured app in the drawer opens the app's store page, as the in-house banner does,
 * and is logged with the app.
 */
public final class AppClickListener {
    private static final String CAMPAIGN_NAME = "LanviTecDrawer";
    public final Activity activity;

    public AppClickListener(Activity activity) {
        this.activity = activity;
    }

    public final void onAppClick(ToolType tool) {
        String packageName = tool.app.zenrolioApp.packageName;
        Intent intent = StoreIntents.instance.createIntent(activity, packageName, ContextPackages.getStorePackage(activity), CAMPAIGN_NAME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainExecutor.execute(activity, intent);
        AnalyticsEventLogger.logEvent(new AnalyticsEvent("LanviTecAppClick", new AnalyticsParam("app", packageName)));
    }
}
