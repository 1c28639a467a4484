package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes event parameters taken from the app's settings into a ParamBuilder. Kind 2 writes the
 * AppOpen parameters: the state of each feature when the app starts.
 */
public final class ParamsWriter implements Function1 {
    public final AppComponent component;
    public final int kind;

    public ParamsWriter(AppComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        ParamBuilder builder = (ParamBuilder) o;
        if (this.kind == 2) {
            LocalStorage preferences = this.component.preferences;
            builder.put("NotificationEnabled", this.component.isNotificationEnabled());
            builder.put("ChargeEnabled", preferences.getBoolean("chargeRate", false));
            builder.put("LightStatus", this.component.getLightOn());
            builder.put("CameraEnabled", preferences.getBoolean("opticViewOn", false));
            builder.put("VibrationEnabled", this.component.isVibrationOn());
            builder.put("SoundEnabled", this.component.isSoundOn());
        }
        return Unit.INSTANCE;
    }
}
