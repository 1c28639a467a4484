/*
 * Holds the settings for an AdMob app open ad, meaning the ad unit id plus a timeout passed to
 * AppOpenAdConfigBase. createAdUnit builds a new AdMobAppOpenAdUnit for that id on each call.
 */
package com.zenrolio.foundation.advertising.admob.appopen;

import runtime.ConstructorMarker;
import runtime.Preconditions;

import adunits.AppOpenAdConfigBase;
import adunits.AppOpenAdUnit;

public final class AdMobAppOpenAdConfiguration extends AppOpenAdConfigBase {
  private final String adUnitId;

  public AdMobAppOpenAdConfiguration(String adUnitId) {
    // Goes through the masked constructor with bit 2 set, so the 0 is replaced by the default
    // timeout of 60.
    this(adUnitId, 0, 2, null);
    Preconditions.checkNotNull(adUnitId, "adUnitId");
  }

  public AdMobAppOpenAdConfiguration(String adUnitId, int timeout) {
    super(timeout);
    Preconditions.checkNotNull(adUnitId, "adUnitId");
    this.adUnitId = adUnitId;
  }

  public /* synthetic */ AdMobAppOpenAdConfiguration(String adUnitId, int timeout, int mask, ConstructorMarker marker) {
    // Bit 2 of mask marks the timeout as defaulted: ("id", 0, 2, null) becomes ("id", 60), while a
    // mask of 0 keeps the given timeout.
    this(adUnitId, (mask & 2) != 0 ? 60 : timeout);
  }

  public AppOpenAdUnit createAdUnit() {
    return new AdMobAppOpenAdUnit(adUnitId);
  }

  public final String getAdUnitId() {
    return adUnitId;
  }
}
