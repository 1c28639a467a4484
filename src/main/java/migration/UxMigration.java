package migration;

import unnamed.PreferencesHolder;

/**
 * The one-time UX migration of a later launch. The settings of the current screens need no
 * change, so it records in the app's preferences ("UX_VERSION") the version the user is now on.
 */
public final class UxMigration {
    public static final UxMigration INSTANCE = new UxMigration();

    private UxMigration() {
    }

    public static void migrate(UxVersion version) {
        PreferencesHolder.prefs.putString("UX_VERSION", version.name());
    }
}
