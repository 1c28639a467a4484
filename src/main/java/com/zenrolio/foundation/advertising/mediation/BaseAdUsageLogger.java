/*
 * Turns mediator callbacks into banner usage events, each built from an event name and, for most
 * calls, a provider parameter, and sent through getUsageLogger on every call. A RECEIVED mediated
 * status remembers its combined name so that the next display of that unit is also reported under
 * it.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;

import o2.a_2;
import o2.k_2;
import o2.m_2;

public abstract class BaseAdUsageLogger implements IAdUsageLogger {
  private static final String AdClicked = "BannerAdsClick";
  private static final String AdDisplayed = "BannerAdsDisplay";
  private static final String AdFailed = "BannerAdsFail";
  private static final String AdLoaded = "BannerAdsLoad";
  private static final String AdRequested = "BannerAdsRequest";
  /**
   * Set by a RECEIVED status to "settings (mediated)"; read and cleared by logAdDisplayed.
   */
  private String lastLoadedMediatedAdName;

  private void logBannerProviderEvent(String EventName) {
    a_2 event = new a_2(EventName);
    getUsageLogger().d(event);
  }

  private void logBannerProviderEvent(final String EventName, final String Provider) {
    a_2 event =
        new a_2(EventName, new k_2[] {new k_2("provider", Provider)});
    getUsageLogger().d(event);
  }

  /**
   * @return the usage logger to use; can be overridden
   */
  public m_2 getUsageLogger() {
    // Called for each event rather than cached, so an override applies to every later log call.
    return v3.a_2.a().b();
  }

  @Override
  public void logAdDisplayed(IAdUnitLogic adUnitLogic) {
    String providerName = adUnitLogic.getSettingsName();

    if (adUnitLogic.getMediatedAdType() != null) {
      // Matches names built in logUpdateMediatedProviderStatus: after RECEIVED for settings
      // "Alpha" and mediated "Beta", the display is logged once as "Alpha" and once as "Alpha
      // (Beta)".
      if (lastLoadedMediatedAdName != null
          && lastLoadedMediatedAdName.startsWith(providerName)) {
        logBannerProviderEvent(AdDisplayed, providerName);
        providerName = lastLoadedMediatedAdName;
        lastLoadedMediatedAdName = null;
      }
    }
    logBannerProviderEvent(AdDisplayed, providerName);
  }

  @Override
  public void logAdExpanded(IAdUnitLogic adUnitLogic, String destinationUrl) {
    logBannerProviderEvent(
        AdClicked,
        (destinationUrl != null && destinationUrl.indexOf('.') != -1)
            ? destinationUrl.substring(destinationUrl.lastIndexOf('.') + 1)
            : adUnitLogic.getSettingsName());
  }

  @Override
  public void logAdFailed(IAdUnitLogic adUnitLogic, String errorMessage) {
    // Failures here and requests in logAdRequested are logged without a provider parameter.
    logBannerProviderEvent(AdFailed);
  }

  @Override
  public void logAdLoaded(IAdUnitLogic adUnitLogic, String extraData) {
    logBannerProviderEvent(AdLoaded, adUnitLogic.getSettingsName());
  }

  @Override
  public void logAdMissedCycle() {}

  @Override
  public void logAdRequested(IAdUnitLogic adUnitLogic) {
    logBannerProviderEvent(AdRequested);
  }

  @Override
  public void logEndInitializeAds() {}

  @Override
  public void logInternalError(String message, Throwable exception) {
    getUsageLogger().b(message, exception);
  }

  @Override
  public void logStartInitializeAds() {}

  @Override
  public void logUpdateMediatedProviderStatus(
      String settingsName, String mediatedName, AdStatus status) {
    String providerName = settingsName + " (" + mediatedName + ")";

    // Status types other than these three log nothing.
    switch (status.getType()) {
      case REQUESTING:
        logBannerProviderEvent(AdRequested, providerName);
        break;
      case RECEIVED:
        logBannerProviderEvent(AdLoaded, providerName);
        lastLoadedMediatedAdName = providerName;
        break;
      case FAILED:
        logBannerProviderEvent(AdFailed, providerName);
        break;
    }
  }
}
