/*
 * Handles the closing of a consent form. If the form reports an error, an analytics event carrying
 * the error message is logged. Otherwise the purpose-consents string is read from the app's
 * default shared preferences, and the ad SDK registry is then told that consent has been updated.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrolio.foundation.android.ApplicationBase;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener
{
    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            final String message = error.getMessage();
            AnalyticsEventLogger.INSTANCE.log(new AnalyticsEvent("GooglePrivacyFormErrorShow", DimensionUtils.createParam(AnalyticsParam.DEFAULT, "error", message, null)));
        }
        else {
            final Context instance = ApplicationBase.getInstance();
            // The package name plus "_preferences" with mode 0 (MODE_PRIVATE) names the app's
            // default preferences file, the one the consent values are read from.
            final SharedPreferences sharedPreferences = instance.getSharedPreferences(instance.getPackageName() + "_preferences", 0);
            final String string = sharedPreferences.getString("IABTCF_PurposeConsents", "empty");
            if (string != null) {
                StringUtils.containsChar(string, '0');
            }
            AdSdkRegistry.onConsentUpdated();
        }
    }
}
