/*
 * Mutable per-configuration state for an interstitial slot. It keeps the configuration, a cap
 * tracker, the time of the last request, the current dispatcher, the activity context and an idle
 * flag, all open for direct access by callers.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import ads.config.InterstitialAdActivity;

import ads.startup.WeakExecutionContext;

import platform.MainThreadScheduler;

import logging.Logger;

import units.AdUnitSlot;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;

public final class InterstitialAdSlot extends AdUnitSlot {
    
    public final InterstitialAdConfiguration config;

    public final WeakExecutionContext capTracker;

    public long lastRequestTime;

    public InterstitialAdsDispatcher dispatcher;

    /**
     * A new slot starts idle, before any request is made.
     */
    public boolean idle = true;

    public InterstitialAdActivity context;

    public InterstitialAdSlot(final InterstitialAdConfiguration config, final MainThreadScheduler scheduler, Logger log) {
        super(config, scheduler, log);
        this.config = config;
        // The cap tracker runs on the same scheduler that is passed to the base slot.
        this.capTracker = new WeakExecutionContext(scheduler);
    }
}
