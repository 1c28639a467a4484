/*
 * Turns MaxAdView callbacks into the base class's banner events. The constructor installs one
 * anonymous MaxAdViewAdListener on the given view, and each handled callback forwards to the
 * matching BannerAdUnitListenerAdapterBase method. A load success records the serving network
 * first and a load failure reports a message, while display, hide and display-failure callbacks
 * are ignored.
 */
package com.zenrolio.foundation.advertising.applovin.banner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.zenrolio.foundation.advertising.applovin.configuration.AppLovinBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;

public final class AppLovinAdListenerAdapter extends BannerAdUnitListenerAdapterBase {

    public AppLovinAdListenerAdapter(MaxAdView adView) {
        adView.setListener(new MaxAdViewAdListener() {

            @Override
            public void onAdExpanded(final MaxAd ad) {
                // The MaxAd is not passed on; the base method always receives null here.
                AppLovinAdListenerAdapter.this.onAdExpanded(null);
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
                AppLovinAdListenerAdapter.this.onAdCollapsed();
            }

            @Override
            public void onAdLoaded(final MaxAd maxAd) {
                var networkName = maxAd == null ? null : maxAd.getNetworkName();
                // The mediated network is recorded with a received status before onReceivedAd, and
                // an empty string is used when the ad or its network name is null.
                setMediatedProviderStatus(AppLovinBannerAdUnitConfiguration.class,
                        networkName == null ? "" : networkName,
                        AdStatus.received());
                onReceivedAd();
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                String networkMessage = error == null ? null : error.getMessage();
                // A null error and a null message both fall back to the fixed text, so onAdFailure
                // never gets null from this path.
                if (networkMessage == null) {
                    networkMessage = "Failed to load banner ad";
                }
                onAdFailure(networkMessage);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
                AppLovinAdListenerAdapter.this.onAdClicked();
            }
        });
    }
}
