package unnamed;

/**
 * Ends the consent step of a BannerAdActivity: once consent is settled (or could not be settled)
 * ad loading starts. A repeated request (ALREADY_REQUESTED) waits for the one in flight.
 */
public final class ConsentCallbackImpl implements ConsentCallback {
    public final BannerAdActivity activity;

    public ConsentCallbackImpl(BannerAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStatus(ConsentStatus status, boolean isTest) {
        AnalyticsEventLogger.logEvent(new AnalyticsEvent("AdsConsentStatus", AnalyticsParam.string("status", status.name())));
        if (status == ConsentStatus.ALREADY_REQUESTED) {
            return;
        }
        this.activity.start();
    }
}
