package unnamed;

/**
 * Short forms of configuration values for analytics.
 */
public final class ConfigReader {
    private ConfigReader() {
    }

    /**
     * The last five characters of an ad unit id, enough to tell units apart in reports.
     */
    public static String describeAdUnit(String adUnitId) {
        return adUnitId.length() <= 5 ? adUnitId : adUnitId.substring(adUnitId.length() - 5);
    }

    /**
     * The view takes the window insets as its handler says (the feedback screen's root).
     */
    public static void applyInsets(android.view.View view, InsetsHandler handler) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, handler);
        androidx.core.view.ViewCompat.requestApplyInsets(view);
    }

    /**
     * The view takes the window insets as the listener says (the debug menu's container).
     */
    public static void setInsetsListener(android.view.View view, InsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        androidx.core.view.ViewCompat.requestApplyInsets(view);
    }
}
