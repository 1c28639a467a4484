/*
 * Runs one consent-status check for a ConsentController. It first logs a status-update event with
 * a bucketed elapsed-time range and the consent type id. Then it branches on the UMP consent
 * status. An obtained status reports granted or denied, a required status starts loading the
 * consent form, and any other status reports NOT_REQUIRED. Both branches that report a result
 * first clear every pending message on the controller's handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentStatusTask implements Function0 {
    public final long timestampMillis;
    public final ConsentController controller;

    public ConsentStatusTask(long ms, ConsentController controller) {
        timestampMillis = ms;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        ConsentController controller = this.controller;
        boolean debug = ConsentController.debug;
        // The elapsed time comes from the stored timestamp via Clock.fromMillis and is then
        // bucketed by TimeRanges for the event.
        long elapsedTime = Clock.fromMillis(this.timestampMillis);
        ConsentType consentType = controller.consentType;
        ConsentCallback callback = controller.callback;
        Handler handler = controller.handler;

        int id = consentType.getValue();
        EventParam[] statusParams = new EventParam[2];
        EventParam.Companion params = EventParam.Companion;
        String timeRange = ConsentHelpers.formatTime(TimeRanges.of(elapsedTime));
        statusParams[0] = params.with("timeRange", timeRange);
        statusParams[1] = params.with("type", String.valueOf(id));
        AnalyticsEvent event = new AnalyticsEvent("GoogleConsentStatusUpdate", statusParams);
        AnalyticsEventLogger analytics = AnalyticsEventLogger.INSTANCE;
        analytics.logEvent(event);

        ConsentInformation consentInformation = controller.consentInformation;
        // In the UMP library, status 3 is OBTAINED; if consent is still not granted, the form is
        // shown before the result is reported.
        if (consentInformation.getConsentStatus() == 3) {
            if (!ConsentHelpers.isGranted()) {
                controller.showConsentForm();
            }
            // Passing null removes every pending callback and message, so no queued check runs
            // after a result has been delivered.
            handler.removeCallbacksAndMessages(null);
            ConsentStatus status = ConsentHelpers.isGranted() ? ConsentStatus.CONSENT_GRANTED : ConsentStatus.CONSENT_DENIED;
            boolean test = controller.isTest;
            ((PurchaseListener) callback).onConsentStatus(status, test);
        } else if (consentInformation.getConsentStatus() == 2) {
            // Status 2 is REQUIRED. No result is reported and the handler is left alone, because
            // the result comes later through controller actions 3 (loaded) or 4 (failed).
            int typeValue = controller.consentType.getValue();
            EventParam[] formParams = new EventParam[1];
            EventParam.Companion formParamFactory = EventParam.Companion;
            String typeString = String.valueOf(typeValue);
            formParams[0] = formParamFactory.with("type", typeString);
            analytics.logEvent(new AnalyticsEvent("GoogleConsentFormRequest", formParams));
            Activity activity = controller.activity;
            ConsentControllerAction onFormLoaded = new ConsentControllerAction(controller, 3);
            ConsentControllerAction onFormLoadFailed = new ConsentControllerAction(controller, 4);

            // The consent form still has to be shown; load it with success and failure handlers
            UserMessagingPlatform.loadConsentForm(
                activity, new ConsentFormCallback(onFormLoaded, 1),
                new ConsentFormCallback(onFormLoadFailed, 2));

        } else {
            // Covers every other status, such as UNKNOWN or NOT_REQUIRED. It reports NOT_REQUIRED
            // and then resets AdSdkRegistry.
            handler.removeCallbacksAndMessages(null);
            ConsentStatus status = ConsentStatus.NOT_REQUIRED;
            boolean test = controller.isTest;
            ((PurchaseListener) callback).onConsentStatus(status, test);
            AdSdkRegistry.reset();
        }

        return Unit.INSTANCE;
    }
}
