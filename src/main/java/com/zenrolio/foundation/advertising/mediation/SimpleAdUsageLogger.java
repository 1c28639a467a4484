/*
 * Adds one extra event to the base events. It times the first non-in-house banner from its first
 * request to its first display and includes the value of S5.a_2.D() read at request time.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;

import o2.d_2;
import o2.g_2;
import o2.k_2;
import o2.m_2;

import v3.a_2;

public class SimpleAdUsageLogger extends BaseAdUsageLogger {
  /**
   * Static, so it is shared by all instances: once set, by a first display or by pause, no
   * instance logs the event again.
   */
  private static boolean firstAdLoadedEventLogged;
  private boolean isOnline;
  private long startAdRequestTime;

  private boolean isInHouseAdUnit(IAdUnitLogic adUnitLogic) {
    // A null unit is compared against "", so it counts as not in-house.
    return "InHouse".equals(adUnitLogic == null ? "" : adUnitLogic.getAdUnitId());
  }

  @Override
  public void logAdDisplayed(IAdUnitLogic adUnitLogic) {
    super.logAdDisplayed(adUnitLogic);
    if (!isInHouseAdUnit(adUnitLogic) && !firstAdLoadedEventLogged) {
      firstAdLoadedEventLogged = true;
      long loadTime = System.currentTimeMillis() - startAdRequestTime;
      m_2 usageLogger = a_2.a().b();
      String loadTimeName = g_2.a(loadTime, d_2.class);
      Long loadTimeValue = loadTime;
      Boolean enabled = isOnline;
      o2.a_2 event =
          new o2.a_2(
              "FirstBannerAdsLoadTime",
              new k_2[] {
                new k_2("timeRange", loadTimeName),
                new k_2("time", loadTimeValue),
                new k_2("enabled", enabled)
              });
      usageLogger.d(event);
    }
  }

  @Override
  public void logAdRequested(IAdUnitLogic adUnitLogic) {
    super.logAdRequested(adUnitLogic);
    // Only the first qualifying request starts the clock; startAdRequestTime is never reset.
    if (!isInHouseAdUnit(adUnitLogic) && !firstAdLoadedEventLogged && startAdRequestTime == 0) {
      startAdRequestTime = System.currentTimeMillis();
      isOnline = S5.a_2.D();
    }
  }

  @Override
  public void pause() {
    firstAdLoadedEventLogged = true;
  }
}
