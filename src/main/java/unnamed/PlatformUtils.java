package unnamed;

import android.os.PowerManager;

import java.util.Locale;

/**
 * Static wrappers that forward directly to PowerManager and Locale methods.
 */
public abstract class PlatformUtils {

    public static boolean isPowerSaveEnabled(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }

    public static String languageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
