/*
 * Decides whether a string resource has a translation for the current language by comparing it
 * with its US English text.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleUtils {

    public static boolean hasLocalizedString(Context context, int resId) {
        // English locales count as localized without looking at resources.
        if (LocaleManager.getInstance().currentLocale.toString().startsWith("en")) return true;

        LocaleManager.getInstance();
        Locale preferredLocale = Locale.US;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(preferredLocale);
        Context preferredContext = context.createConfigurationContext(config);

        String preferredString = preferredContext.getResources().getString(resId);
        String systemString = context.getResources().getString(resId); // 系统首选语言所对应的字符串

        // Identical text under US English and under the context's own configuration is taken as no
        // translation.
        if (preferredString.equals(systemString)) {
            return false;
        }
        return true;
    }

}
