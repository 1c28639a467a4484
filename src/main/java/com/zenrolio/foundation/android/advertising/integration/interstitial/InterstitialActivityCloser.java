/*
 * Closes ad activities by hand: when any activity pauses, its class name is checked against the
 * provider name prefixes in the registry set, and the first matching prefix decides. A matching
 * activity that is not already finishing is logged and finished, and the owning ads object is
 * marked as showing.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import ads.startup.ProviderRegistry;

import lifecycle.ActivityLifecycleAdapter;

import android.app.Activity;

import java.util.HashSet;
import java.util.Iterator;

public final class InterstitialActivityCloser extends ActivityLifecycleAdapter {
    
    public final BaseInterstitialAds ads;

    public InterstitialActivityCloser(final BaseInterstitialAds foo) {
        super();
        this.ads=foo;
    }
    
    @Override
    public final void onActivityPaused(final Activity activity) {
        final String name = activity.getClass().getName();
        // The registry set is iterated in HashSet order, so only the first matching prefix found
        // counts.
        final Iterator<String> iterator = ((HashSet<String>) ProviderRegistry.providerNames).iterator();
        while (iterator.hasNext()) {
            if (name.startsWith(iterator.next())) {
                // An activity that is already finishing ends the scan without touching the showing
                // flag.
                if (!activity.isFinishing()) {
                    BaseInterstitialAds.log.info("Manually closing activity ".concat(name));
                    // InterstitialShowListener.onDismiss reads this flag to tell a manual close
                    // from a normal dismiss, then resets it.
                    this.ads.showing = true;
                    activity.finish();
                    return;
                }
                break;
            }
        }
    }
    
}
