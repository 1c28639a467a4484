/*
 * Mediates a prioritized list of banner ad units. prepareNextAd starts a search at index zero
 * through tryRequestNextAd, which reuses a unit's already loaded ad, skips busy, rate-limited or
 * startup units, or requests an ad and schedules a soft timeout that moves on to the next index.
 * Unit callbacks come back through the listener installed by add and reach handleReceivedAd and
 * handleFailedToReceiveAd, which decide whether the search stops or advances. showPreparedAd shows
 * one unit with a loaded ad and hides the rest. The state, the list position currentAd and the two
 * sequence counters are shared by all these paths, and paused stops further advancing.
 */
package com.zenrolio.foundation.advertising.mediation;

import H6.b_2;
import H6.e_2;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;
import com.zenrolio.foundation.advertising.provider.SimpleBannerAdUnitListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import p3.a_2;

import q3.d_2;
import q3.f_2;
import q3.g_2;

public class AdUnitMediator implements IAdUnitMediator {
  /**
   * Fraction of a unit's soft timeout that getMinimumDisplayTime returns.
   */
  private static final float MINIMUM_AD_DISPLAY_TIME_FACTOR = 0.666f;
  private static final d_2 log = f_2.a("AdUnitMediator", g_2.Info);
  /**
   * Copy of adRequestSequenceId taken when showPreparedAd last showed a unit; a failure advances
   * the search only if no advance has happened since.
   */
  private int adDisplayingRequestSequenceId;
  /**
   * Incremented on every advance of tryRequestNextAd past its pause check; each pending timeout
   * action compares its captured copy against it to detect that the search has moved on.
   */
  private int adRequestSequenceId;
  private final IAdDiagnostics adDiagnostics;
  private final H6.d_2 adDisplayed;
  private final H6.d_2 adReady;
  private AdState adState;
  private final IAdUsageLogger adUsageLogger;
  private final ArrayList<IAdUnitLogic> adUnits;
  private final IAdExecutionContext executionContext;
  private IAdUnitLogic currentDisplayingUnit;
  /**
   * The unit most recently asked for an ad; it is paused when another unit replaces it and on
   * pauseAds.
   */
  private IAdUnitLogic currentRequestingUnit;
  /**
   * Index into adUnits of the search position: -1 before a search, and it can end equal to
   * adUnits.size() once the list is exhausted.
   */
  private int currentAd;
  /**
   * Set by pauseAds and cleared by resumeAds; while set, tryRequestNextAd and showPreparedAd
   * return early.
   */
  private boolean paused;
  private final Random randomGenerator;

  public AdUnitMediator(
      IAdUsageLogger adUsageLogger,
      IAdExecutionContext executionContext,
      IAdDiagnostics adDiagnostics) {
    this.executionContext = executionContext;
    this.adDiagnostics = adDiagnostics;
    this.adUnits = new ArrayList<>();
    this.adUsageLogger = adUsageLogger;
    this.randomGenerator =
        new Random(System.currentTimeMillis()); // Use the system clock as a random seed
    this.adReady = new H6.d_2();
    this.adDisplayed = new H6.d_2();
    this.adState = AdState.Idle;
    this.currentAd = -1;
  }

  public static int getMinimumDisplayTime(int softTimeoutSeconds) {
    // Truncates toward zero: a 30-second soft timeout gives 30 * 0.666 = 19.98, returned as 19.
    return (int) (softTimeoutSeconds * MINIMUM_AD_DISPLAY_TIME_FACTOR);
  }

  @Override
  public void add(IAdUnitLogic adUnitLogic) {
    // Forwards each callback of this unit to the mediator's handlers together with the unit it
    // came from.
    class MediatorSimpleAdUnitListener extends SimpleBannerAdUnitListener {
      @Override
      public void onAdCollapsed() {
        handleAdCollapsed(adUnitLogic);
      }

      @Override
      public void onAdExpanded(String destinationUrl) {
        handleAdExpanded(adUnitLogic, destinationUrl);
      }

      @Override
      public void onAdFailure(String errorMessage) {
        handleFailedToReceiveAd(adUnitLogic, errorMessage);
      }

      @Override
      public void onReceivedAd() {
        handleReceivedAd(adUnitLogic);
      }

      @Override
      public void onUpdateMediatedProviderStatus(
          Class<? extends AdUnitConfiguration> mediatedAdType, String subStatus, AdStatus status) {
        handleUpdateMediatedProviderStatus(adUnitLogic, subStatus, mediatedAdType, status);
      }
    }

    adUnitLogic.addListener(new MediatorSimpleAdUnitListener());
    // New units start hidden; only showPreparedAd shows one.
    adUnitLogic.hideAd(false);
    adUnits.add(adUnitLogic);
    // True when a search already ran past the end of the list before this unit arrived: with two
    // units exhausted currentAd is 2; after adding a third, size is 3, currentAd becomes 1 and
    // tryRequestNextAd increments it to 2, the new unit. Adding the first unit does not trigger
    // this, since -1 >= 0 is false.
    if (currentAd >= adUnits.size() - 1) {
      currentAd = adUnits.size() - 2;
      tryRequestNextAd();
    }
  }

  @Override
  public void destroyAds() {
    // The search position and the state are left as they are.
    for (IAdUnitLogic adUnit : adUnits) {
      adUnit.destroyAd();
    }
    adUnits.clear();
  }

  @Override
  public H6.d_2 getAdDisplayed() {
    return adDisplayed;
  }

  @Override
  public H6.d_2 getAdReady() {
    return adReady;
  }

  private void handleAdCollapsed(IAdUnitLogic adUnitLogic) {
    log.g(adUnitLogic.getAdUnitId(), "Collapsed ad for %s");
  }

  private void handleAdExpanded(IAdUnitLogic adUnitLogic, String destinationUrl) {
    adUsageLogger.logAdExpanded(adUnitLogic, destinationUrl);
    log.g(adUnitLogic.getAdUnitId(), "Expanding ad for %s");
  }

  private void handleFailedToReceiveAd(IAdUnitLogic adUnitLogic, String errorMessage) {
    log.h(
        "Ad request failed for %s - %s", adUnitLogic.getSettingsName(), errorMessage);
    adDiagnostics.setAdProviderFailedStatus(
        IAdDiagnostics.AdType.BANNER, adUnitLogic.getSettingsName(), errorMessage);
    adUsageLogger.logAdFailed(adUnitLogic, errorMessage);
    // Advance when no advance has happened since the last display, or when the failing unit is the
    // one being waited on during a search; other failures are only logged.
    if (adDisplayingRequestSequenceId == adRequestSequenceId
        || (adState == AdState.Searching && currentRequestingUnit == adUnitLogic)) {
      tryRequestNextAd();
    }
  }

  private void handleReceivedAd(IAdUnitLogic adUnitLogic) {
    String settingsName = adUnitLogic.getSettingsName();
    // True only when the unit on screen is a startup unit, which lets a newly received ad end the
    // search even while Displaying.
    boolean noAdsAreShown =
        currentDisplayingUnit != null
            && currentDisplayingUnit.showDuringStartup();
    // Showing a regular ad already, so the loaded ad stays pending for a later showPreparedAd.
    if (adState == AdState.Displaying && !noAdsAreShown) {
      adUsageLogger.logAdLoaded(adUnitLogic, "Already displaying");
      logSearchStatus(settingsName, "Received ad while displaying ad... (will display later)");
    } else if (indexOfAdUnit(adUnitLogic) > currentAd) {
      adUsageLogger.logAdLoaded(adUnitLogic, "Out of sequence");
      logSearchStatus(settingsName, "Received ad out of sequence... (will display later)");
    } else {
      logSearchStatus(settingsName, "Received ad");
      adUsageLogger.logAdLoaded(adUnitLogic, "");
      // Only a search, or a startup unit on screen, is ended here; in the Idle state a received ad
      // is just logged.
      if (adState == AdState.Searching || noAdsAreShown) {
        adState = AdState.Idle;
        adReady.a(this, e_2.a);
      }
    }
  }

  private void handleUpdateMediatedProviderStatus(
      IAdUnitLogic adUnitLogic,
      String subStatus,
      Class<? extends AdUnitConfiguration> mediatedAdType,
      AdStatus status) {
    final String settingsName = adUnitLogic.getSettingsName();
    // When a_2.a accepts subStatus, the configured provider name of mediatedAdType is used in its
    // place.
    final String mediatedName =
        a_2.a(subStatus) ? AdUnitConfiguration.getProviderName(mediatedAdType) : subStatus;
    adUsageLogger.logUpdateMediatedProviderStatus(settingsName, mediatedName, status);
    String statusString = status.toString();
    log.i("%s (%s) - %s", settingsName, mediatedName, statusString);

    adDiagnostics.setAdProviderStatus(
        IAdDiagnostics.AdType.BANNER, settingsName, mediatedName, statusString);
  }

  private int indexOfAdUnit(IAdUnitLogic adUnitLogic) {
    return adUnits.indexOf(adUnitLogic);
  }

  private void logSearchStatus(String adUnitName, String statusFormat, Object... arguments) {
    String status = a_2.c(statusFormat, arguments);
    log.h("%s - %s", status, adUnitName);
    adDiagnostics.setAdSearchStatus(IAdDiagnostics.AdType.BANNER, adUnitName, status);
  }

  private void requestAdForAdUnitLogic(IAdUnitLogic adUnitLogic) {
    final String adSettingsName = adUnitLogic.getSettingsName();
    // Copies taken now let the timeout action below detect that the search has moved on and report
    // the index it was started for.
    final int adUnitIndex = currentAd;
    final int currentAdRequestSequenceId = adRequestSequenceId;
    logSearchStatus(adSettingsName, "Requesting ad (%d)", adUnitIndex);
    setCurrentRequestingUnit(adUnitLogic);
    adUsageLogger.logAdRequested(adUnitLogic);

    adUnitLogic.requestAd();

    // Start the countdown for this ad to timeout
    int softTimeoutSeconds = adUnitLogic.getSoftTimeoutSeconds();
    final int softTimeoutMilliseconds = softTimeoutSeconds * 1000;
    // Held weakly so the pending action does not keep the unit reachable; once it is collected the
    // heartbeat stays -1 and the search moves on.
    final WeakReference<IAdUnitLogic> adUnitLogicReference = new WeakReference<>(adUnitLogic);
    class TryRequestNextAdAction extends b_2 {
      @Override
      public void Invoke() {
        if (AdUnitMediator.this == null) {
          return;
        }
        // Stale once any later advance ran or the search ended, and then this timeout does
        // nothing.
        if (currentAdRequestSequenceId != adRequestSequenceId
            || adState != AdState.Searching) {
          return;
        }
        int timeSinceLastHeartbeatMilliseconds = -1;
        IAdUnitLogic adUnitReference = adUnitLogicReference.get();
        if (adUnitReference != null) {
          timeSinceLastHeartbeatMilliseconds = adUnitReference.getTimeSinceLastHeartbeatMilliseconds();
        }
        // A 10-second soft timeout (10000 ms) with a heartbeat 4000 ms ago reschedules this action
        // for 6000 ms; a negative value, or one at or past 10000, moves to the next unit.
        if (timeSinceLastHeartbeatMilliseconds >= 0
            && timeSinceLastHeartbeatMilliseconds < softTimeoutMilliseconds) {
          // Ad unit is still alive; check again once the soft timeout has elapsed since its heartbeat
          logSearchStatus(adSettingsName, "Soft timeout delayed (%d)", adUnitIndex);
          executionContext.scheduleOnUiThread(
              this, softTimeoutMilliseconds - timeSinceLastHeartbeatMilliseconds);
          return;
        }
        logSearchStatus(adSettingsName, "Soft timeout (%d)... trying next ad", adUnitIndex);
        tryRequestNextAd();
      }
    }

    executionContext.scheduleOnUiThread(new TryRequestNextAdAction(), softTimeoutMilliseconds);

    // If it's a static banner, we should try the next ad immediately
    if (adUnitLogic.showDuringStartup()) {
      // Attempt to load the next ad in the chain
      tryRequestNextAd();
    }
  }

  private void setCurrentRequestingUnit(IAdUnitLogic adUnitLogic) {
    // Only a different unit is paused; setting the same unit again leaves it running.
    if (currentRequestingUnit != null && currentRequestingUnit != adUnitLogic) {
      log.b(
          adUnitLogic.getSettingsName(), "setCurrentRequestingUnit pause %s");
      currentRequestingUnit.pause();
    }
    currentRequestingUnit = adUnitLogic;
  }

  private void showAdUnitLogic(final IAdUnitLogic adUnitLogic) {
    class AdDisplayedAction extends b_2 {
      @Override
      public void Invoke() {
        adDiagnostics.setCurrentlyDisplayingAd(
            IAdDiagnostics.AdType.BANNER,
            adUnitLogic.getSettingsName(),
            AdUnitConfiguration.getProviderName(adUnitLogic.getMediatedAdType()));
        adDisplayed.a(AdUnitMediator.this, adUnitLogic);
      }
    }

    adUsageLogger.logAdDisplayed(adUnitLogic);
    log.g(adUnitLogic.getAdUnitId(), "Displaying ad for %s");
    // Set before showAd so handleReceivedAd can tell whether a startup unit is on screen.
    currentDisplayingUnit = adUnitLogic;
    adUnitLogic.showAd();
    // The diagnostics update and the adDisplayed call run later on the UI thread, after showAd has
    // returned.
    executionContext.scheduleOnUiThread(new AdDisplayedAction());
  }

  private void tryRequestNextAd() {
    // Returns without touching currentAd or the sequence id, so resumeAds does not restart the
    // search; a later prepareNextAd does.
    if (paused) {
      logSearchStatus(null, "Ending ad search because we are paused");
      return;
    }

    // Each advance makes the timeout of the previous request stale.
    adRequestSequenceId++;
    currentAd++;

    // Past the end the search stops silently, leaving currentAd at adUnits.size() and the state
    // unchanged.
    if (currentAd < adUnits.size()) {
      // Try to show the next ad immediately, if there is an inactive one
      final IAdUnitLogic nextAdUnitLogic = adUnits.get(currentAd);
      final int adUnitIndex = currentAd;
      final String adSettingsName = nextAdUnitLogic.getSettingsName();

      // A loaded ad ends the search through handleReceivedAd, since this unit's index equals
      // currentAd.
      if (nextAdUnitLogic.hasPendingAd()) {
        logSearchStatus(adSettingsName, "Displalying previously loaded ad (%d)", adUnitIndex);
        setCurrentRequestingUnit(nextAdUnitLogic);
        handleReceivedAd(nextAdUnitLogic);
        return;
      }
      // Each skip recurses and advances one index, so a run of skipped units ends at a requested
      // unit or past the end of the list.
      if (nextAdUnitLogic.hasPendingRequest()) {
        logSearchStatus(adSettingsName, "Skipping ad (%d) because it is still requesting", adUnitIndex);
        tryRequestNextAd();
        return;
      }
      // With a show rate of 0.3, a nextFloat() draw in [0, 1) at or above 0.3, about 70% of draws,
      // skips the unit; a rate of 1.0 or more never draws.
      if (nextAdUnitLogic.getShowRate() < 1.0
          && randomGenerator.nextFloat() >= nextAdUnitLogic.getShowRate()) {
        logSearchStatus(adSettingsName, "Skipping ad (%d) based on showRate", adUnitIndex);
        tryRequestNextAd();
        return;
      }
      // Startup units are requested only while no unit has been requested yet.
      if (nextAdUnitLogic.showDuringStartup() && currentRequestingUnit != null) {
        logSearchStatus(adSettingsName, "Skipping ad (%d) because it's static", adUnitIndex);
        tryRequestNextAd();
        return;
      }
      // Request "next" ad based on load order
      requestAdForAdUnitLogic(nextAdUnitLogic);
    }
  }

  @Override
  public void hideAds(boolean hideImmediately) {
    for (final IAdUnitLogic adUnit : adUnits) {
      adUnit.hideAd(hideImmediately);
    }
  }

  @Override
  public void pauseAds() {
    log.a("pauseAds");
    if (currentRequestingUnit != null) {
      log.b(
          currentRequestingUnit.getSettingsName(), "pauseAds pause %s");
      currentRequestingUnit.pause();
    }
    paused = true;
    adUsageLogger.pause();
  }

  @Override
  public void prepareNextAd() {
    adDiagnostics.beginPreparingAd(IAdDiagnostics.AdType.BANNER);
    if (adUnits.isEmpty()) {
      logSearchStatus(null, "No ad units are configured.");
      return;
    }

    // A search still running when the next cycle begins is counted as missed before the state is
    // reset.
    if (adState == AdState.Searching) {
      adUsageLogger.logAdMissedCycle();
    }
    adState = AdState.Idle;

    // Any unit already holding a loaded ad ends this call: adReady is triggered 50 ms later on the
    // UI thread and the state stays Idle.
    for (final IAdUnitLogic adUnitLogic : adUnits) {
      if (adUnitLogic.hasPendingAd()) {
        logSearchStatus(adUnitLogic.getSettingsName(), "Found ad already prepared.");

        class AdReadyAction extends b_2 {
          @Override
          public void Invoke() {
            adReady.a(AdUnitMediator.this, e_2.a);
          }
        }

        executionContext.scheduleOnUiThread(new AdReadyAction(), 50);
        return;
      }
    }
    log.f("Beginning search for next ad.");

    // Restarts at the top of the list, since tryRequestNextAd increments this to index 0.
    currentAd = -1;
    adState = AdState.Searching;
    tryRequestNextAd();
  }

  @Override
  public void resumeAds() {
    log.a("resumeAds");
    // Only the requesting unit is resumed; the search itself is not restarted here.
    if (currentRequestingUnit != null) {
      log.b(
          currentRequestingUnit.getSettingsName(), "resumeAds resume %s");
      currentRequestingUnit.resume();
    }
    paused = false;
  }

  @Override
  public void showPreparedAd() {
    if (paused) {
      if (currentRequestingUnit != null) {
        log.b(
            currentRequestingUnit
                .getSettingsName(),
            "showPreparedAd pause %s");
        currentRequestingUnit.pause();
      }
      logSearchStatus(null, "Not showing prepared ad because we are paused");
      return;
    }

    IAdUnitLogic adUnitLogic = null;
    // Picks the first loaded non-startup unit, else the last loaded startup unit: with [A startup
    // loaded, B loaded] B is chosen; with [A startup loaded, C not loaded] A is.
    for (final IAdUnitLogic adUnit : adUnits) {
      if (adUnit.hasPendingAd()) {
        adUnitLogic = adUnit;
        if (!adUnit.showDuringStartup()) {
          break;
        }
      }
    }

    if (adUnitLogic != null) {
      // Every other unit is hidden; if the state is already Displaying, the chosen unit is hidden
      // too and nothing new is shown.
      for (final IAdUnitLogic adUnit : adUnits) {
        if (adState != AdState.Displaying && adUnit == adUnitLogic) {
          showAdUnitLogic(adUnit);
          adState = AdState.Displaying;
          // Lets handleFailedToReceiveAd tell whether any advance has happened since this display.
          adDisplayingRequestSequenceId = adRequestSequenceId;
        } else {
          adUnit.hideAd(false);
        }
      }
    }
  }

  public enum AdState {

    /** The idle state indicates that ads are not requested or being displayed. */
    Idle,

    /** The displaying state indicates an ad is being displayed. */
    Displaying,

    /**
     * The searching state indicates that the ad mediator is searching through all the ad units for
     * a valid request.
     */
    Searching
  }
}
