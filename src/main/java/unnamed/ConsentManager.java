/*
 * Builds one Session per manager at construction. Session.start asks UMP for a consent info update
 * and then runs the form step; finish maps the outcome to a ConsentStatus, tells the callback and
 * runs the ready action. start and finish each act only once per session. setOnReady covers an
 * action that is set after finish has already run.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function0;

/**
 * Gathers the user's consent (UMP) when a screen opens: a session updates the consent state, shows
 * the consent form if one is required, and then runs its ready action.
 */
public final class ConsentManager {
    public final Activity activity;
    public final ConsentCallback callback;
    /**
     * Created once here, so every start on this manager goes to the same session and its once-only
     * flags.
     */
    public final Session session;

    public ConsentManager(Activity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.session = new Session();
    }

    public final class Session {
        /**
         * Set by the first start; later calls return at once, so at most one update request is
         * sent.
         */
        private boolean started;
        /**
         * Becomes true in the first finish and keeps a second outcome from reaching the callback
         * or the ready action.
         */
        private boolean ready;
        private Function0<?> onReady;

        public final void start() {
            if (started) {
                return;
            }
            started = true;
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
            // The form step follows each successful update; its error, or else the consent status
            // read afterwards, decides the outcome, while an update error ends the session as
            // FAILED_TO_LOAD.
            consentInformation.requestConsentInfoUpdate(activity, params,
                    () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                        if (formError != null) {
                            finish(ConsentStatus.FAILED_TO_SHOW);
                        } else if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                            finish(ConsentStatus.NOT_REQUIRED);
                        } else {
                            finish(consentInformation.canRequestAds() ? ConsentStatus.CONSENT_GRANTED : ConsentStatus.CONSENT_DENIED);
                        }
                    }),
                    formError -> finish(ConsentStatus.FAILED_TO_LOAD));
        }

        /**
         * The action runs once the session is done; set after that, it runs at once.
         */
        public final void setOnReady(Function0<?> onReady) {
            this.onReady = onReady;
            if (ready) {
                onReady.invoke();
            }
        }

        private void finish(ConsentStatus status) {
            if (ready) {
                return;
            }
            ready = true;
            // The callback is optional, and isTest is always reported as false here.
            if (callback != null) {
                callback.onStatus(status, false);
            }
            // A still-null onReady is not lost: because ready is now true, setOnReady runs the
            // action as soon as it is set.
            if (onReady != null) {
                onReady.invoke();
            }
        }
    }
}
