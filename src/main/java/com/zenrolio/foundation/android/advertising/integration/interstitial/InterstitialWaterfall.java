/*
 * Holds the state an interstitial waterfall shares with its unit factory: the ad configuration, an
 * ad execution context that wraps the given execution context, and one ad request built on that
 * context. It also keeps mutable fields for the dispatcher, the paused flag, the last load time
 * and the current activity.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;

import adexecution.AdExecutionContext;
import adrequest.AdRequest;
import adunits.AdUnitWaterfall;
import execution.ExecutionContext;
import logging.Logger;

public final class InterstitialWaterfall extends AdUnitWaterfall<InterstitialAdUnit> {
  public final InterstitialAdConfiguration config;
  public final AdExecutionContext context;
  public final AdRequest adRequest;
  public final boolean postStitialDefault = false;
  public InterstitialAdsDispatcher dispatcher;
  /**
   * A new waterfall starts out paused.
   */
  public boolean paused = true;
  public long lastLoadTime;
  public Activity activity;

  public InterstitialWaterfall(InterstitialAdConfiguration interstitialAdConfiguration, ExecutionContext executionContext, Logger logger)
  {
    super(executionContext, logger);
    this.config = interstitialAdConfiguration;
    // The request is built on the wrapped context, so the context has to exist first.
    this.context = new AdExecutionContext(executionContext);
    this.adRequest = new AdRequest(this.context);
  }
}
