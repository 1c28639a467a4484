/*
 * Home-screen flashlight widget that shows an on or off power icon and toggles the light when
 * tapped. Taps arrive as "widgetToggleButtonClick" broadcasts sent back to this provider.
 * onReceive then flips the shared lightEnabled flag, switches the light through FlashlightManager,
 * stores "lightOn" in preferences and logs analytics. updateWidgets and onUpdate rebuild the
 * RemoteViews from that flag, and two package actions set the flag directly.
 */
package zenvetec.mirror.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.ApplicationBase;

import unnamed.AnalyticsEventLogger;
import unnamed.AppComponent;
import unnamed.AnalyticsParam;
import unnamed.EventFactory;
import unnamed.FlashlightManager;

public class FlashlightWidget extends AppWidgetProvider {
    /**
     * Held only in memory and shared by all instances, so a new process starts it at false.
     */
    public static boolean lightEnabled = false;

    public static void updateWidgets(boolean enabled) {
        Context context = ApplicationBase.getInstance();
        lightEnabled = enabled;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.flashlight_widget);
        // Addressing the provider class updates every placed instance of this widget at once.
        ComponentName componentName = new ComponentName(context, FlashlightWidget.class);
        remoteViews.setImageViewResource(R.id.widget_toggle_button, lightEnabled ? R.drawable.ic_power_on : R.drawable.ic_power_off);
        Intent intent = new Intent(context, FlashlightWidget.class);
        intent.setAction("widgetToggleButtonClick");
        // Request code 0 and the same intent for every widget make all instances share one
        // broadcast.
        remoteViews.setOnClickPendingIntent(R.id.widget_toggle_button, PendingIntent.getBroadcast(context, 0, intent, 67108864));
        // Failures from the widget service are logged instead of being thrown to the caller.
        try {
            appWidgetManager.updateAppWidget(componentName, remoteViews);
        } catch (RuntimeException e) {
            AnalyticsEventLogger.instance.logError(e);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        AnalyticsEventLogger.instance.logEvent(EventFactory.create("Widget", "Remove"));
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        // Redraws with the current in-memory flag, so a newly added widget shows the right icon.
        updateWidgets(lightEnabled);
        AnalyticsEventLogger.instance.logEvent(EventFactory.create("Widget", "Add"));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts, such as updates, to onUpdate
        // and the related callbacks before the custom actions are checked.
        super.onReceive(context, intent);
        String action = intent.getAction();
        switch (action) {
            case "widgetToggleButtonClick": {
                lightEnabled = !lightEnabled;
                boolean enabled = lightEnabled;
                AnalyticsEventLogger.instance.logEvent(EventFactory.create("WidgetFlashlightEnabled", "Click",
                        new AnalyticsParam[]{new AnalyticsParam("enabled", enabled, null)}));
                // The toggled flag drives both the hardware call and the persisted "lightOn"
                // value, so the two stay in step.
                if (lightEnabled) {
                    FlashlightManager.controller.turnOn();
                    ((AppComponent) FlashlightManager.preferences.getValue()).preferences.putBoolean("lightOn", true);
                    return;
                }
                FlashlightManager.controller.turnOff();
                ((AppComponent) FlashlightManager.preferences.getValue()).preferences.putBoolean("lightOn", false);
                return;
            }
            case "com.zenrolio.flashlight.disable":
                lightEnabled = false;
                return;
            case "com.zenrolio.flashlight.enable":
                lightEnabled = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id gets its own RemoteViews built from the same flag, unlike updateWidgets, which
        // updates all instances through one call.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.flashlight_widget);
            remoteViews.setImageViewResource(R.id.widget_toggle_button, lightEnabled ? R.drawable.ic_power_on : R.drawable.ic_power_off);
            Intent intent = new Intent(context, FlashlightWidget.class);
            intent.setAction("widgetToggleButtonClick");
            remoteViews.setOnClickPendingIntent(R.id.widget_toggle_button, PendingIntent.getBroadcast(context, 0, intent, 67108864));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
