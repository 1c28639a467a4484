package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Logs why the privacy options form could not be shown; a plain dismissal needs nothing.
 */
public final class PrivacyFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            AnalyticsEventLogger.log("Privacy options form: " + formError.getMessage());
        }
    }
}
