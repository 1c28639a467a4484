/*
 * Fills an event's parameter builder with six boolean settings flags, read from
 * FlashlightPlusSettings when invoke runs, so the values reflect the settings at that moment
 * rather than at construction.
 */
package zenvetec.mirror;

import runtime.Intrinsics;
import runtime.Lambda;

import app.flashlight2.FlashlightPlusSettings;
import app.logging.ParamsBuilder;

import core.Unit;

import functions.Function1;

public final class AppOpenEventBuilder extends Lambda implements Function1 {
    public final FlashlightPlusSettings $settings;

    public AppOpenEventBuilder(FlashlightPlusSettings flashlightPlusSettings) {
        super(1);
        this.$settings = flashlightPlusSettings;
    }

    @Override
    public final Object invoke(Object o) {
        ParamsBuilder paramsBuilder = (ParamsBuilder) o;
        // The builder arrives as the lambda's single argument and must not be null.
        Intrinsics.checkNotNullParameter(paramsBuilder, "$this$logEvent");
        paramsBuilder.addParam(paramsBuilder.booleanParam("NotificationEnabled", this.$settings.isNotificationEnabled()));
        // This flag and the camera flag are read straight from the settings' preferences by key
        // rather than through accessors; a missing key reads as false.
        paramsBuilder.addParam(paramsBuilder.booleanParam("ChargeEnabled", this.$settings.preferences.getBoolean("chargeRate", false)));
        paramsBuilder.addParam(paramsBuilder.booleanParam("LightStatus", this.$settings.isLightOn()));
        paramsBuilder.addParam(paramsBuilder.booleanParam("CameraEnabled", this.$settings.preferences.getBoolean("opticViewOn", false)));
        paramsBuilder.addParam(paramsBuilder.booleanParam("VibrationEnabled", this.$settings.isVibrationOn()));
        paramsBuilder.addParam(paramsBuilder.booleanParam("SoundEnabled", this.$settings.isSoundOn()));
        // Returns Unit because only the side effects on the builder matter.
        return Unit.INSTANCE;
    }
}
