package unnamed;

import java.util.Locale;

/**
 * The locale the app currently shows its texts in.
 */
public final class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();

    public Locale currentLocale = Locale.getDefault();

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        INSTANCE.currentLocale = Locale.getDefault();
        return INSTANCE;
    }
}
