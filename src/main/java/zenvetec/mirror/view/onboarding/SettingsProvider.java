package zenvetec.mirror.view.onboarding;

import aj.k_2;

import app.flashlight.FlashlightApp;

import zi.a_2;

/**
 * Single instance shared by every page holder. e() hands back the app-wide FlashlightApp.appConfig
 * itself.
 */
public final class SettingsProvider extends k_2 implements a_2 {
    public static final SettingsProvider INSTANCE = new SettingsProvider();

    public SettingsProvider() {
        super(0);
    }

    @Override
    public final Object e() {
        return FlashlightApp.appConfig;
    }
}
