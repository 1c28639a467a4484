package zenvetec.mirror.view.onboarding;

import zenvetec.mirror.MirrorBaseApplication;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the settings object to every page holder.
 */
public final class SettingsLookup extends Lambda
        implements Function0 {
    /**
     * One instance is shared by all holders. invoke() reads the app component at call time.
     */
    public static final SettingsLookup INSTANCE = new SettingsLookup();

    public SettingsLookup() {
        super(0);
    }

    @Override
    public Object invoke() {
        return MirrorBaseApplication.Companion.getComponent();
    }
}
