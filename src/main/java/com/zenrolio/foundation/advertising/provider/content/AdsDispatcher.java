/*
 * Drives the load, timeout, expiry and retry cycle for one kind of content ad using up to three
 * units: a live unit being loaded or ready, an expired unit kept showable until a replacement
 * loads, and a static fallback unit. At most one delayed action (start loading, load timeout or
 * expire) is scheduled on the execution context, because scheduling another first cancels the
 * current one. While paused, a new action and its due time are saved, and resume reschedules it.
 * Unit callbacks (onLoad, onError, onDisplay, onDismiss) move units between these roles, and
 * showAd picks the first showable unit. start triggers the first load.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;

import com.zenrolio.foundation.advertising.Action;

import com.zenrolio.foundation.advertising.IExecutionContext;

import unnamed.Analytics;

import unnamed.Clock;

import unnamed.Logger2;


public abstract class AdsDispatcher<TAdUnit extends ContentAdUnit, TAdUnitFactory extends ContentAdUnitFactory<TAdUnit>> implements AdUnitListener<TAdUnit> {

    /**
     * A NO_FILL that arrives sooner than this after the load request is recorded as AD_THROTTLED.
     */
    private static final int THROTTLING_THRESHOLD_MS = 750;

    /**
     * Subtracted from the timeout in the heartbeat check, so a unit that has been silent for more
     * than timeoutSeconds minus 5 counts as timed out.
     */
    private static final int TIMEOUT_SLOP_SECONDS = 5;

    private static final int DEFAULT_RETRY_DELAY_SECONDS = 15;
    private static final int DEFAULT_TIMEOUT_SECONDS = 30;
    private static final int DEFAULT_EXPIRE_SECONDS = 5 * 60;
    /**
     * Age past which resume discards a held expired unit: 12 hours.
     */
    private static final int DEFAULT_BACKGROUND_EXPIRE_SECONDS = 12 * 60 * 60;

    private final TAdUnitFactory adUnitFactory;
    private final IExecutionContext executionContext;
    public final IAdDiagnostics adDiagnostics;
    /**
     * When true, loadAd reloads the existing unit instead of destroying it, and onLoad schedules
     * no expiry.
     */
    private final boolean useSingleAdUnit;
    public final Logger2 log;
    public final Analytics usageLogger;

    /**
     * Stays null if the factory's createStatic returns null, in which case every later loadAd asks
     * the factory again.
     */
    public TAdUnit staticAdUnit;
    public TAdUnit adUnit;
    /**
     * The former live unit after expiry; it stays showable until a new ad loads, resume finds it
     * too old, or a dismiss clears it.
     */
    public TAdUnit expiredAdUnit;
    /**
     * Set only when showAd shows the live unit; cleared on dismiss or on that unit's error.
     */
    public TAdUnit currentAdUnit;
    /**
     * The latest load failure, cleared by onLoad; showAd reports it when nothing is showable.
     */
    public DetailedError lastAdRequestError;

    /**
     * True once the live unit has loaded, or while an expired unit is held; isAdLoaded also
     * accepts a loaded static unit.
     */
    private boolean adLoaded;

    private long loadAdRequestTime;

    private int expireSeconds;
    private int retryDelaySeconds;
    private int timeoutSeconds;

    /**
     * The one action currently scheduled on the execution context, kept so that it can be
     * cancelled.
     */
    private PendingAction pendingAction;
    /**
     * An action deferred while paused; savedActionTargetExecutionTimeMillis holds its absolute due
     * time.
     */
    private PendingAction savedAction;
    private long savedActionTargetExecutionTimeMillis;

    private boolean isPaused;

    public IAdLoadedListener adLoadedListener;

    private final PendingAction startLoadingAdAction;
    private final PendingAction expireCurrentAdAction;
    private final PendingAction loadTimeoutAction;

    public AdsDispatcher(TAdUnitFactory adUnitFactory, IExecutionContext executionContext, IAdDiagnostics adDiagnostics, boolean useSingleAdUnit, Logger2 log) {

        this.adUnitFactory = adUnitFactory;
        this.executionContext = executionContext;
        this.adDiagnostics = adDiagnostics;
        this.useSingleAdUnit = useSingleAdUnit;
        this.log = log;
        this.usageLogger = Analytics.logger;

        // A value of 0 passed to the setters selects these defaults: 15 s retry, 30 s timeout and
        // 5 min expiry.
        setRetryDelaySeconds(DEFAULT_RETRY_DELAY_SECONDS);
        setTimeoutSeconds(DEFAULT_TIMEOUT_SECONDS);
        setExpireSeconds(DEFAULT_EXPIRE_SECONDS);

        startLoadingAdAction = new LoadAdsPendingAction("startLoading");
        expireCurrentAdAction = new ExpireCurrentPendingAction("expireCurrent");
        loadTimeoutAction = new LoadAdTimeoutPendingAction("loadTimeout");
    }

    /**
     * Cancels only the scheduled action; an action saved during a pause is left alone.
     */
    private void cancelPendingAction() {
        if (pendingAction != null) {
            executionContext.cancelAction(pendingAction);
            pendingAction = null;
        }
    }

    /**
     * Detaches this dispatcher as listener before destroying the unit, then drops the reference.
     */
    private void clearExpiredAd() {
        if (expiredAdUnit != null) {
            expiredAdUnit.setAdUnitListener(null);
            expiredAdUnit.destroyAd();
            expiredAdUnit = null;
        }
    }

    private TAdUnit createAdUnit() {
        return adUnitFactory.create();
    }

    private TAdUnit createStaticAdUnit() {
        return adUnitFactory.createStatic();
    }

    /**
     * Run by the expiry action. The live unit becomes the expired unit, which stays showable while
     * loadAd fetches a replacement. If an older expired unit is still on screen, the live unit
     * stays in place and loadAd destroys it, since expiry is only scheduled outside single-unit
     * mode.
     */
    private void expireAd() {

        if (expiredAdUnit != null && expiredAdUnit.isActive()) {
            log.warn("Currently loaded ad expired while displaying previous expired ad... discarding it.");
        } else {
            adUnit.expire();
            expiredAdUnit = adUnit;
            adUnit = null;
        }

        loadAd();
    }

    /**
     * Measures from the unit's last heartbeat rather than from the request. With a 30 s timeout,
     * 26 000 ms since the heartbeat is over 25 000 and triggers a reload. 12 500 ms gives 12 whole
     * seconds, so the check runs again in 18 s.
     */
    private void loadAdTimeout() {

        final int milliseconds = adUnit.getTimeSinceLastHeartbeatMilliseconds();

        if (milliseconds > (timeoutSeconds - TIMEOUT_SLOP_SECONDS) * 1000) {

            log.warnWithArg(adUnit.getName(), "Timed out attempting to load ad for %s (%08X)", adUnit.hashCode());

            loadAd();
        } else {

            final int remainingSeconds = timeoutSeconds - (milliseconds / 1000);

            schedulePendingAction(loadTimeoutAction, remainingSeconds);
        }
    }

    /**
     * Cancels the scheduled action first, so at most one is ever scheduled. Seconds are converted
     * to whole milliseconds (0.4 becomes 400). While paused nothing is scheduled: the action and
     * its absolute due time replace any earlier saved action.
     */
    private void schedulePendingAction(PendingAction action, float delaySeconds) {

        cancelPendingAction();

        int delayMillis = (int) (delaySeconds * 1000);

        if (isPaused) {
            savedAction = action;
            savedActionTargetExecutionTimeMillis = Clock.currentTimeMillis() + delayMillis;
        } else {
            pendingAction = action;
            executionContext.invokeDelayed(action, delayMillis);
        }
    }

    public AdInfo createAdInfoFromAdUnit(TAdUnit adUnit) {
        return new AdInfo(adUnit);
    }

    public abstract IAdDiagnostics.AdType getAdType();

    /**
     * Counts the held expired unit (through adLoaded) and a loaded static unit, matching the units
     * that showAd can fall back to.
     */
    public boolean isAdLoaded() {
        return adLoaded || (staticAdUnit != null && staticAdUnit.isAdLoaded());
    }

    public boolean isPaused() {
        return isPaused;
    }

    public void loadAd() {

        if (isPaused) {
            // While paused, loadAd only reschedules itself for 1 s later, which
            // schedulePendingAction in turn saves until resume.
            schedulePendingAction(startLoadingAdAction, 1);
            return;
        }

        adDiagnostics.beginPreparingAd(getAdType());


        // Preload the static ad once; it is shown when no other ad is available
        if (staticAdUnit == null) {
            staticAdUnit = createStaticAdUnit();

            if (staticAdUnit != null) {
                staticAdUnit.setAdUnitListener(new StaticAdUnitListener());
                staticAdUnit.loadAd();
            }
        }

        // A held expired unit still counts as loaded while its replacement is fetched.
        adLoaded = expiredAdUnit != null;

        cancelPendingAction();

        // This only logs; the load still proceeds.
        if (adUnit != null && adUnit.isActive()) {

            log.error("Attempting to load next Ad while previous is being displayed!");
        }

        // Outside single-unit mode, each load gets a fresh unit from the factory.
        if (!useSingleAdUnit && adUnit != null) {
            adUnit.setAdUnitListener(null);
            adUnit.destroyAd();
            adUnit = null;
        }

        if (adUnit == null) {
            adUnit = createAdUnit();
            adUnit.setAdUnitListener(this);
        }

        // The timeout is armed before the request starts.
        schedulePendingAction(loadTimeoutAction, timeoutSeconds);

        // onError compares against this time to detect throttling.
        loadAdRequestTime = Clock.currentTimeMillis();
        adUnit.loadAd();
    }

    /**
     * The parameter shadows the field adUnit. With no expired ad, the next load starts in 1 s.
     * Otherwise the expired ad is dropped, adLoaded follows the field adUnit, and a load starts
     * in 1 s if that unit is not loaded.
     */
    @Override
    public void onDismiss(TAdUnit adUnit) {
        currentAdUnit = null;
        adLoaded = false;

        if (!adUnit.isActive()) {

            log.error("Ad being dismissed with no listener attached");

        } else {

            adUnit.onDismiss(createAdInfoFromAdUnit(adUnit));
        }

        if (expiredAdUnit == null) {
            schedulePendingAction(startLoadingAdAction, 1);
        } else {
            clearExpiredAd();
            adLoaded = this.adUnit != null && this.adUnit.isAdLoaded();
            if (!adLoaded) {
                schedulePendingAction(startLoadingAdAction, 1);
            }
        }
    }

    /**
     * Cancelling here stops a pending expiry or load from firing while the ad is on screen.
     */
    @Override
    public void onDisplay(TAdUnit adUnit) {
        cancelPendingAction();

        if (!adUnit.isActive()) {

            log.error("Ad being displayed with no listener attached");

        } else {

            adUnit.onDisplay(createAdInfoFromAdUnit(adUnit));
        }
    }

    /**
     * Any failure of the units listened to here schedules a retry after retryDelaySeconds (15 s by
     * default), replacing the timeout. Example: NO_FILL 400 ms after the request is under 750 ms
     * and is stored as AD_THROTTLED, while at 900 ms it stays NO_FILL. showAd reports the stored
     * error.
     */
    @Override
    public void onError(TAdUnit failedAdUnit, AdError error) {

        if (currentAdUnit == failedAdUnit) {
            currentAdUnit = null;
        }

        usageLogger.logActivity(String.format("%s.onError: %s", this.getClass().getSimpleName(), error.getMessage()));

        String name = failedAdUnit.getMediatedAdName();

        if (failedAdUnit.isActive()) {

            failedAdUnit.onError(error.getMessage(), createAdInfoFromAdUnit(failedAdUnit));
        } else {
            log.infoWithTwoArgs(name, "Error in ad '%s' (%08X)", failedAdUnit.hashCode());
        }

        cancelPendingAction();
        schedulePendingAction(startLoadingAdAction, retryDelaySeconds);

        boolean throttled = error == AdError.NO_FILL && Clock.currentTimeMillis() - loadAdRequestTime < THROTTLING_THRESHOLD_MS;

        lastAdRequestError = new DetailedError(name, throttled ? AdError.AD_THROTTLED : error);
    }

    /**
     * Stamps the load time and drops the expired unit unless it is on screen. It also arms expiry
     * (outside single-unit mode), clears the last error and notifies adLoadedListener.
     */
    @Override
    public void onLoad(TAdUnit adUnit) {

        adUnit.setAdLoadedTime(Clock.currentTimeMillis());

        cancelPendingAction();

        if (expiredAdUnit != null && expiredAdUnit.isActive()) {

            log.warn("Received new ad while displaying expired ad.");
        } else {

            clearExpiredAd();
        }

        // After the setter expireSeconds is never 0, but a negative value turns expiry off.
        if (expireSeconds > 0 && !useSingleAdUnit) {
            schedulePendingAction(expireCurrentAdAction, expireSeconds);
        }

        adLoaded = true;
        lastAdRequestError = null;

        if (adLoadedListener != null) {
            adLoadedListener.onAdLoaded();
        }
    }

    @Override
    public final void onUserEarnedReward(ContentAdUnit adUnit) {
        ContentAdUnitListeners.attachListener(this, adUnit);
    }

    /**
     * Only sets the flag. An action already scheduled still runs, and later schedule calls are
     * saved instead of scheduled.
     */
    public void pause() {
        usageLogger.logActivity(String.format("%s.pause", this.getClass().getSimpleName()));

        log.debug("AdsDispatcher.pause");

        isPaused = true;
    }

    /**
     * Drops an expired unit older than 12 hours, then reschedules the saved action with its
     * remaining time clamped at 0. Example: due 4 500 ms from now gives 4.5 s, and an overdue
     * action gives 0.
     */
    public void resume() {
        usageLogger.logActivity(String.format("%s.resume", this.getClass().getSimpleName()));

        log.debug("AdsDispatcher.resume");

        isPaused = false;

        if (expiredAdUnit != null && expiredAdUnit.isExpired(DEFAULT_BACKGROUND_EXPIRE_SECONDS)) {

            clearExpiredAd();
            adLoaded = adUnit != null && adUnit.isAdLoaded();
        }

        if (savedAction != null) {

            float delay = (float) Math.max(0, (savedActionTargetExecutionTimeMillis - Clock.currentTimeMillis()) / 1000.0f);

            schedulePendingAction(savedAction, delay);

            savedAction = null;
        }
    }

    public void setAdReadyListener(IAdLoadedListener listener) {
        this.adLoadedListener = listener;
    }

    /**
     * 0 selects the default; any other value, including a negative one, is kept.
     */
    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds != 0 ? expireSeconds : DEFAULT_EXPIRE_SECONDS;
    }

    public void setRetryDelaySeconds(int retryDelaySeconds) {
        this.retryDelaySeconds = retryDelaySeconds != 0 ? retryDelaySeconds : DEFAULT_RETRY_DELAY_SECONDS;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds != 0 ? timeoutSeconds : DEFAULT_TIMEOUT_SECONDS;
    }

    /**
     * Tries the loaded live unit, then any held expired unit, then the loaded static unit. If the
     * chosen unit is already showing, the listener gets an error and later candidates are not
     * tried. Only the live unit is recorded as currentAdUnit.
     */
    public void showAd(OnAdShowListener listener) {

        if (listener == null) {
            throw new NullPointerException("Listener cannot be null");
        }

        if (adUnit != null && adUnit.isAdLoaded()) {

            if (adUnit.isActive()) {

                log.error("Another caller is attempting to show the same ad!");

                listener.onError("Ad is already being shown", createAdInfoFromAdUnit(adUnit));
                return;
            }

            usageLogger.logActivity(String.format("%s.showAd(%s)", this.getClass().getSimpleName(), adUnit.getMediatedAdName()));

            (currentAdUnit = adUnit).setAdShowListener(listener);
            adUnit.showAd();

        } else if (expiredAdUnit != null) {

            if (expiredAdUnit.isActive()) {

                log.error("Another caller is attempting to show the same (expired) ad!");

                listener.onError("Ad is already being shown", createAdInfoFromAdUnit(expiredAdUnit));
                return;
            }

            usageLogger.logActivity(String.format("%s.showExpiredAd(%s)", this.getClass().getSimpleName(), expiredAdUnit.getMediatedAdName()));

            log.warn("Showing expired ad (still loading new one)");

            expiredAdUnit.setAdShowListener(listener);
            expiredAdUnit.showAd();

        } else if (staticAdUnit != null && staticAdUnit.isAdLoaded()) {

            if (staticAdUnit.isActive()) {

                log.error("Another caller is attempting to show the same (expired) ad!");

                listener.onError("Ad is already being shown", createAdInfoFromAdUnit(staticAdUnit));
                return;
            }

            usageLogger.logActivity(String.format("%s.showStaticAd(%s)", this.getClass().getSimpleName(), staticAdUnit.getName()));

            staticAdUnit.setAdShowListener(listener);
            staticAdUnit.showAd();

        } else {

            String reason;
            AdInfo info;

            // With nothing showable, the last load error supplies the unit name and the reason.
            // Otherwise the live unit's info or EmptyInfo is used.
            if (lastAdRequestError != null) {

                info = new AdInfo(lastAdRequestError.getAdUnitName(), false, 0);
                reason = "Ad is not loaded yet (" + lastAdRequestError.getError().getMessage() + ")";

            } else {

                info = adUnit != null ? createAdInfoFromAdUnit(adUnit) : AdInfo.EmptyInfo;
                reason = "Ad is not loaded yet (no errors yet)";
            }

            listener.onError(reason, info);
        }
    }

    public void start() {
        loadAd();
    }

    /**
     * Scheduled by onLoad to fire after expireSeconds.
     */
    public class ExpireCurrentPendingAction extends PendingAction {

        public ExpireCurrentPendingAction(String actionName) {
            super(actionName);
        }

        @Override
        public void Invoke() {
            expireAd();
        }
    }

    /**
     * Scheduled by loadAd, and by loadAdTimeout itself, to recheck the heartbeat.
     */
    public class LoadAdTimeoutPendingAction extends PendingAction {

        public LoadAdTimeoutPendingAction(String actionName) {
            super(actionName);
        }

        @Override
        public void Invoke() {
            loadAdTimeout();
        }
    }

    /**
     * Used for the 1 s deferrals after pause and dismiss and for the retries after errors.
     */
    public class LoadAdsPendingAction extends PendingAction {

        public LoadAdsPendingAction(String actionName) {
            super(actionName);
        }

        @Override
        public void Invoke() {
            loadAd();
        }
    }

    /**
     * Each subclass's Invoke calls a method of its enclosing dispatcher; the name only labels the
     * action.
     */
    public abstract static class PendingAction extends Action {

        private final String actionName;

        public PendingAction(String actionName) {
            this.actionName = actionName;
        }

        public String getName() {
            return actionName;
        }
    }

    /**
     * Forwards the static unit's display, dismiss and error to that unit's show listener without
     * touching dispatcher state, so a static unit failure schedules no retry.
     */
    private class StaticAdUnitListener implements AdUnitListener<TAdUnit> {

        @Override
        public void onDismiss(TAdUnit adUnit) {
            adUnit.onDismiss(createAdInfoFromAdUnit(adUnit));
        }

        @Override
        public void onDisplay(TAdUnit adUnit) {
            adUnit.onDisplay(createAdInfoFromAdUnit(adUnit));
        }

        @Override
        public void onError(TAdUnit adUnit, AdError error) {
            adUnit.onError(error.getMessage(), createAdInfoFromAdUnit(adUnit));
        }

        @Override
        public void onLoad(TAdUnit adUnit) {
            // Nothing to do when the static ad loads
        }

        @Override
        public final void onUserEarnedReward(ContentAdUnit adUnit) {
            ContentAdUnitListeners.attachListener(this, adUnit);
        }
    }
}
