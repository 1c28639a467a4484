/*
 * Switch listener for settings: a true value starts BatteryLevelService through the application
 * context, while false stops it, cancels the notification and stores false under chargeRate.
 */
package zenvetec.mirror.view.activity;

import android.content.Intent;

import zenvetec.mirror.MirrorBaseApplication;
import zenvetec.mirror.utils.BatteryLevelService;

import unnamed.NotificationController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BatteryServiceToggle extends Lambda<Object> implements Function1<Object, Object> {
    public final SettingsActivity activity;

    public BatteryServiceToggle(SettingsActivity settingsActivity) {
        super(1);
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; any other type fails the cast, and null fails on
        // unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SettingsActivity settingsActivity = this.activity;
        int unused = SettingsActivity.DEFAULT_VALUE;
        Intent intent = new Intent(settingsActivity.getBaseContext(), BatteryLevelService.class);
        if (booleanValue) {
            settingsActivity.getApplicationContext().startService(intent);
        } else {
            settingsActivity.getApplicationContext().stopService(intent);
            NotificationController.cancel();
        }
        // Only switching off touches chargeRate, forcing it to false; switching on leaves that
        // preference as it was.
        if (!booleanValue) {
            MirrorBaseApplication.Companion.getComponent().preferences.putBoolean("chargeRate", false);
        }
        return Unit.INSTANCE;
    }
}
