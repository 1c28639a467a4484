package unnamed;

/**
 * The light and view settings of the main screen, kept in the app's preferences.
 */
public final class Analytics2 {
    public final LocalStorage storage;
    public final LocalStorage settings;

    public Analytics2(LocalStorage storage) {
        this.storage = storage;
        this.settings = storage;
    }

    public final boolean isLightOn() {
        return this.storage.getBoolean("lightOn", false);
    }
}
