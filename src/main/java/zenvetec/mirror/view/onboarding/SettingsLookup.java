package zenvetec.mirror.view.onboarding;

import app.Prefs;

import cj.a_2;

import dj.j_2;

/**
 * Supplies the settings object to every page holder.
 */
public final class SettingsLookup extends j_2
        implements a_2 {
    /**
     * One instance is shared by all holders. c() reads Prefs.settings at call time.
     */
    public static final SettingsLookup INSTANCE = new SettingsLookup();

    public SettingsLookup() {
        super(0);
    }

    @Override
    public Object c() {
        return Prefs.settings;
    }
}
