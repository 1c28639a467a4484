package zenvetec.mirror.view.onboarding;

import kotlin.jvm.internal.Lambda;

import zenvetec.mirror.MirrorBaseApplication;

import kotlin.jvm.functions.Function0;

/**
 * Single instance shared by every page holder. invoke() hands back the app-wide component itself.
 */
public final class SettingsProvider extends Lambda implements Function0 {
    public static final SettingsProvider INSTANCE = new SettingsProvider();

    public SettingsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MirrorBaseApplication.Companion.getComponent();
    }
}
