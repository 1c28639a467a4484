/*
 * A plain holder whose four fields are set once in the constructor and read directly.
 */
package unnamed;

import android.app.Activity;

import kotlin.Lazy;

/**
 * What the banner presenter of an activity needs for its interstitials.
 */
public final class AdDependencies {
    public final Activity activity;
    public final AdUnitIds adUnitIds;
    public final InterstitialSettings interstitialSettings;
    /**
     * Held as a Lazy, so building this holder does not touch the cache; it is reached on first
     * get.
     */
    public final Lazy<AdsCache> adsCache;

    public AdDependencies(Activity activity, AdUnitIds adUnitIds, InterstitialSettings interstitialSettings, Lazy<AdsCache> adsCache) {
        this.activity = activity;
        this.adUnitIds = adUnitIds;
        this.interstitialSettings = interstitialSettings;
        this.adsCache = adsCache;
    }
}
