package unnamed;

/**
 * The app's preferences for flags kept by the screens (such as which permissions were asked
 * for before).
 */
public final class PreferencesHolder {
    public static final LocalStorage prefs = new LocalStorage();

    private PreferencesHolder() {
    }
}
