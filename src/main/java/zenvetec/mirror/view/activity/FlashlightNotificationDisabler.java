/*
 * Zero-argument callback that turns the flashlight notification off by writing false under
 * FLASHLIGHT_NOTIFICATION_ENABLED in the preferences reached through the activity's flashlight-off
 * handler.
 */
package zenvetec.mirror.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlashlightNotificationDisabler extends Lambda implements Function0<Object> {
    public final MainActivity activity;

    public FlashlightNotificationDisabler(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        int unused = MainActivity.NONE;
        // The old value is never read, so every call writes false again.
        mainActivity.getOnFlashlightOffHandler().settings.preferences.setBoolean("FLASHLIGHT_NOTIFICATION_ENABLED", false);
        return Unit.INSTANCE;
    }
}
