/*
 * Holds the fixed settings of one interstitial ad unit: its id, whether it is poststitial, a
 * frequency cap and an expiry time, both in seconds. Subclasses supply createAdUnit to build the
 * concrete unit for an activity and execution context. The default constants are not applied here,
 * so callers must pass them in themselves.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;

import unnamed.InterstitialConfiguration;

public abstract class InterstitialAdConfiguration implements InterstitialConfiguration {
    public static final int DEFAULT_EXPIRE_SECONDS = 3000;
    public static final int DEFAULT_FREQ_CAP_SECONDS = 60;
    private final String adUnitId;
    private final int expireSeconds;
    private final int frequencyCapSeconds;
    private final boolean isPoststitial;

    /**
     * The frequency cap comes before the expiry in the parameter list, which is the reverse of the
     * field order, so callers must keep the two ints in this order.
     */
    public InterstitialAdConfiguration(final String adUnitId, final boolean isPoststitial, final int frequencyCapSeconds, final int expireSeconds) {
        this.adUnitId = adUnitId;
        this.isPoststitial = isPoststitial;
        this.frequencyCapSeconds = frequencyCapSeconds;
        this.expireSeconds = expireSeconds;
    }

    public abstract InterstitialAdUnit createAdUnit(final Activity activity, final IAdExecutionContext executionContext);

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public int getExpireSeconds() {
        return this.expireSeconds;
    }

    public int getFrequencyCapSeconds() {
        return this.frequencyCapSeconds;
    }

    public boolean isPoststitial() {
        return this.isPoststitial;
    }
}
