/*
 * Cycles banner ads through two alternating states, showing the current ad and then, after the
 * display time, preparing the next, using BaseAdSequencer's delayed state moves. Events from the
 * mediator feed back in. The ad-ready event marks an ad as showable and tries to show it. The
 * ad-displayed event records what is on screen and may reschedule the next preparation from the
 * unit's own display time. Three flags, canDisplayAd, isAdReady and isDisplayingAd, decide when
 * showPreparedAd is called, and static startup ads get at least 4000 ms on screen.
 */
package com.zenrolio.foundation.advertising;

import com.zenrolio.foundation.advertising.mediation.AdUnitMediator;
import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.mediation.IAdUnitMediator;
import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;

import common.EventArgs;
import common.EventHandler;

import timing.Clock;

import app.log.LoggerFacade;
import app.log.LoggerFactory;

public class SimpleAdSequencer extends BaseAdSequencer {
    private static final int PREPARE_NEXT_AD_MILLIS = 0;
    private static final int STATIC_AD_UNIT_MIN_DISPLAY_TIME_MS = 4000;
    private static final LoggerFacade log = LoggerFactory.createLogger("SimpleAdSequencer");
    private final int adDisplayTimeMillis;
    /**
     * Clock time when the current display window opened. Both startAds and the show step set it.
     */
    private long adShownTimeMillis;
    private boolean canDisplayAd;
    private boolean isAdReady;
    private boolean isDisplayingAd;
    private boolean isStaticAd;
    private final StateAction prepareNextAdAction;
    private final StateAction showCurrentAdAction;

    public SimpleAdSequencer(IAdUnitMediator adUnitMediator, int adDisplayTimeSeconds, IAdExecutionContext adExecutionContext, IAdDiagnostics adDiagnostics) {
        super(adExecutionContext, log, adDiagnostics, adUnitMediator);
        // The time is given in seconds and stored in ms; for example, 30 becomes 30000.
        this.adDisplayTimeMillis = adDisplayTimeSeconds * 1000;
        class AdReadyAction implements EventHandler<Object, EventArgs> {
            AdReadyAction() {
            }

            public void Invoke(Object obj, EventArgs eventArgs) {
                log.info("Ad is ready.");
                isAdReady = true;
                handleShowAd();
            }
        }

        this.adUnitMediator.getAdReady().handlers.add(new AdReadyAction());

        class AdDisplayedAction implements EventHandler<Object, IAdUnitLogic> {
            AdDisplayedAction() {
            }

            public void Invoke(Object obj, IAdUnitLogic adUnitLogic) {
                isDisplayingAd = true;
                isAdReady = false;
                isStaticAd = adUnitLogic.showDuringStartup();
                // Despite its name, this variable holds milliseconds. A unit time of zero or less
                // falls back to the sequencer's own time; for example, 0 with a 15-second setting
                // gives 15000.
                int displayTimeSeconds = adUnitLogic.getDisplayTimeSeconds() * 1000;
                if (displayTimeSeconds <= 0) {
                    displayTimeSeconds = adDisplayTimeMillis;
                }
                // This is the time left in the current window. For example, with 30000 ms and the
                // ad shown 20000 ms ago, 10000 ms remain.
                int currentTimeMillis = (int) (((long) displayTimeSeconds) - (Clock.currentTimeMillis() - adShownTimeMillis));
                int minimumDisplayTime = AdUnitMediator.getMinimumDisplayTime(displayTimeSeconds);
                // If too little time is left, the next preparation is pushed out to the mediator's
                // minimum. Startup ads are rescheduled to the exact remainder, and any other ad
                // keeps the schedule that is already set.
                if (currentTimeMillis < minimumDisplayTime) {
                    moveNextState(prepareNextAdAction, Math.max(minimumDisplayTime - 0, 0));
                } else if (adUnitLogic.showDuringStartup()) {
                    moveNextState(prepareNextAdAction, currentTimeMillis > 0 ? currentTimeMillis : 0);
                }
            }
        }

        this.adUnitMediator.getAdDisplayed().handlers.add(new AdDisplayedAction());
        class PrepareNextAdAction extends StateAction {
            public PrepareNextAdAction(String str) {
                super(str);
            }

            /**
             * The slot was cleared before this runs, so the zero-delay move below runs the show
             * step synchronously within this call.
             */
            public void Invoke() {
                isDisplayingAd = false;
                canDisplayAd = false;
                adUnitMediator.prepareNextAd();
                moveNextState(showCurrentAdAction, 0);
            }
        }
        this.prepareNextAdAction = new PrepareNextAdAction("Prepare next ad");
        class ShowCurrentAdAction extends StateAction {
            public ShowCurrentAdAction(String str) {
                super(str);
            }

            public void Invoke() {
                canDisplayAd = true;
                adShownTimeMillis = Clock.currentTimeMillis();
                // The next preparation is scheduled before any attempt to show, so the cycle keeps
                // going even when no ad is ready yet.
                moveNextState(prepareNextAdAction, adDisplayTimeMillis + 0);
                handleShowAd();
            }
        }
        this.showCurrentAdAction = new ShowCurrentAdAction("Show current ad");
    }

    private void handleShowAd() {
        // An ad is shown only when nothing is on screen, the window is open and an ad is ready.
        if (!this.isDisplayingAd && this.canDisplayAd && this.isAdReady) {
            this.adUnitMediator.showPreparedAd();
        } else if (this.isStaticAd) {
            long currentTimeMillis = Clock.currentTimeMillis() - this.adShownTimeMillis;
            // Example: a static ad shown 1500 ms ago has the next preparation moved to 2500 ms
            // from now. At 4000 ms or more, the prepared ad is shown at once.
            if (currentTimeMillis >= 4000L) {
                this.adUnitMediator.showPreparedAd();
            } else {
                moveNextState(this.prepareNextAdAction, 4000 - ((int) currentTimeMillis));
            }
            // The flag is cleared, so this branch runs once per static ad that is displayed.
            this.isStaticAd = false;
        }
    }

    /**
     * Like the show step, but it prepares the first ad itself and waits the full display time
     * before the next preparation.
     */
    private void startAds() {
        this.canDisplayAd = true;
        this.adShownTimeMillis = Clock.currentTimeMillis();
        this.adUnitMediator.prepareNextAd();
        moveNextState(this.prepareNextAdAction, this.adDisplayTimeMillis + 0);
    }

    @Override // com.zenrolio.foundation.advertising.BaseAdSequencer
    public void resumeAds() {
        super.resumeAds();
        // The cycle restarts when nothing is pending or an ad is already ready. moveNextState
        // inside startAds replaces any state still waiting.
        if (!isActive() || this.isAdReady) {
            startAds();
        }
    }
}
