package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Asks UMP for the consent state before ads load, shows the consent form when one is required and
 * reports the outcome to its callback, at the latest after the timeout.
 */
public final class ConsentController {
    public final Activity activity;
    public final ConsentCallback callback;
    public ConsentInformation consentInformation;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean inFlight;
    public boolean isTest;

    public ConsentController(Activity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Requests the consent state; when showForm is set a required form is shown. The callback hears
     * TIMEOUT if nothing is settled within timeoutMillis, and nothing more after that.
     */
    public final void requestConsent(long timeoutMillis, boolean showForm) {
        inFlight = true;
        // Read when first needed: the controller is built with its activity, before it is attached.
        if (consentInformation == null) {
            consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        }
        handler.postDelayed(() -> finish(ConsentStatus.TIMEOUT), timeoutMillis);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(activity, params, () -> {
            int consentStatus = consentInformation.getConsentStatus();
            if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                finish(ConsentStatus.NOT_REQUIRED);
            } else if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                finish(ConsentStatus.ALREADY_OBTAINED);
            } else if (consentStatus == ConsentInformation.ConsentStatus.REQUIRED && showForm) {
                // The form may take longer than the timeout; the user's answer still counts.
                handler.removeCallbacksAndMessages(null);
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                    if (formError != null) {
                        finish(ConsentStatus.FAILED_TO_SHOW);
                    } else {
                        finish(consentInformation.canRequestAds() ? ConsentStatus.CONSENT_GRANTED : ConsentStatus.CONSENT_DENIED);
                    }
                });
            } else {
                finish(ConsentStatus.REQUIRED);
            }
        }, formError -> finish(ConsentStatus.FAILED_TO_LOAD));
    }

    private void finish(ConsentStatus status) {
        if (!inFlight) {
            return;
        }
        inFlight = false;
        handler.removeCallbacksAndMessages(null);
        callback.onStatus(status, isTest);
    }
}
