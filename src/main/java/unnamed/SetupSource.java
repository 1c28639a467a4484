package unnamed;

/**
 * Where the services take their settings store from.
 */
public interface SetupSource {
    SettingsStore getSettings();
}
