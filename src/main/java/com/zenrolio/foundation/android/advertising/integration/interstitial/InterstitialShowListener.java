/*
 * As a show listener, every callback first forwards to the wrapped InterstitialAdListener and then
 * updates the owning BaseInterstitialAds. A display records the show time, while a dismiss or an
 * error clears the showing flag and unregisters the owner's activity callbacks. As a property
 * delegate, it resolves the preference key lazily from the KeyProvider and caches it. Calling a
 * method of the other role fails with a ClassCastException.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;

import delegates.PropertyDelegate;

import functions.KeyProvider;

import listeners.InterstitialAdListener;

import properties.BannerSettingsProperty;

/**
 * Serves either as the show listener of an interstitial or as a boolean
 * SharedPreferences property delegate, depending on the constructor used.
 */
public final class InterstitialShowListener implements OnAdShowListener, PropertyDelegate {
    
    /**
     * Holds the BaseInterstitialAds object in listener role, or the SharedPreferences in delegate
     * role.
     */
    public final Object owner;

    /**
     * Holds the wrapped listener, or the preference key once it has been resolved in delegate
     * role.
     */
    public Object target;

    /**
     * Holds the ad configuration, or the KeyProvider in delegate role.
     */
    public final Object source;

    public InterstitialShowListener(final BaseInterstitialAds ads, final InterstitialAdListener listener, final AdMobInterstitialAdConfiguration config) {
         owner = ads;
         target =listener;
         source=config;
    }

    public InterstitialShowListener(final KeyProvider keys, final SharedPreferences sharedPrefs) {
        source =keys;
        owner = sharedPrefs;
    }

    @Override
    public Object getValue(final Object thisRef, final BannerSettingsProperty bannerSettingsProperty) {
        // The key is resolved from the first property passed in and is reused on every later call.
        if (target == null) {
            target = (String) ((KeyProvider) source).invoke(bannerSettingsProperty);
        }
        // An unset preference reads as false.
        return ((SharedPreferences) owner).getBoolean((String) target, false);
    }

    @Override
    public void onDismiss(final AdInfo adInfo) {
        ((InterstitialAdListener) target).onDismiss(adInfo);
        // The flag is captured before it is reset; it is true when InterstitialActivityCloser
        // finished the ad activity itself.
        final boolean showing = ((BaseInterstitialAds) owner).showing;
        ((BaseInterstitialAds) owner).showing = false;
        com.zenrolio.foundation.android.BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(((BaseInterstitialAds)owner).activityCallbacks);
        if (!showing) {
            ((AdMobInterstitialAdConfiguration) source).isPoststitial();
        }
    }

    @Override
    public void onDisplay(final AdInfo adInfo) {
        ((InterstitialAdListener) target).onDisplay(adInfo);
        // The same elapsed-realtime value goes into the in-memory map and into preferences.
        final long l = SystemClock.elapsedRealtime();
        ((BaseInterstitialAds) owner).lastShownTimes.put(((AdMobInterstitialAdConfiguration)source).getAdUnitId(), l);
        // With an ad unit id of "abc", the key becomes "inter-show-timestamp-abc".
        final String s = "inter-show-timestamp-" + ((AdMobInterstitialAdConfiguration) source).getAdUnitId();
        ((BaseInterstitialAds) owner).preferences.putLong2(s, l);
        ((AdMobInterstitialAdConfiguration) source).isPoststitial();
    }

    @Override
    public void onError(final String s, final AdInfo adInfo) {
        ((InterstitialAdListener) target).onError(s, adInfo);
        ((BaseInterstitialAds) owner).showing = false;
        // On an error the owner is cleaned up as on a dismiss, but with no poststitial check.
        com.zenrolio.foundation.android.BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(((BaseInterstitialAds)owner).activityCallbacks);
    }

    @Override
    public void setValue(final Object thisRef, final BannerSettingsProperty bannerSettingsProperty, final Object value) {
        // Unboxing here throws if value is null.
        final boolean booleanValue = (Boolean) value;
        if (target == null) {
            target = (String) ((KeyProvider) source).invoke(bannerSettingsProperty);
        }
        final SharedPreferences.Editor edit = ((SharedPreferences) owner).edit();
        edit.putBoolean((String) target, booleanValue);
        // apply writes to disk asynchronously and does not report failure.
        edit.apply();
    }
}
