/*
 * Banner request built from an Amazon DTB response already in hand. It reports the ad as received
 * once it has both been started and has a listener. In handleReceivedAd it renders the bid in a
 * MoPub HtmlBannerWebView and hands that view to the aggregator. The web view is created only
 * there and released in destroy.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;
import android.view.View;

import com.amazon.device.ads.DTBAdResponse;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAggregator;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;
import com.zenrolio.foundation.android.i.c.e.e_2;
import com.zenrolio.foundation.android.i.c.e.j_2;
import com.zenrolio.foundation.android.i.d.b_2;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.HtmlBannerWebView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.network.Networking;

public class AmazonDTBResultCacheableBannerAdRequest implements e_2 {

    private final Activity activity;
    private final DTBAdResponse dtbAdResponse;
    /**
     * The second colon-separated segment becomes the first argument of the loadAd script call, so
     * "a:b:c" gives "b"; a tag without a colon makes handleReceivedAd throw
     * ArrayIndexOutOfBoundsException.
     */
    private final String tag;
    private IBannerAdUnitListener adUnitListener;
    private boolean started;
    private HtmlBannerWebView bannerWebView;

    public AmazonDTBResultCacheableBannerAdRequest(Activity activity, DTBAdResponse dtbAdResponse, String tag) {
        this.activity = activity;
        this.dtbAdResponse = dtbAdResponse;
        this.tag = tag;
    }

    /**
     * Whichever of start and addListener comes second fires onReceivedAd; every later addListener
     * call fires it again on the combined listener.
     */
    private void synchronizeListener() {
        if (started) {
            IAdUnitListener listener = adUnitListener;
            if (listener != null) {
                listener.onReceivedAd();
            }
        }
    }

    @Override
    public void destroy() {
        if (bannerWebView != null) {
            bannerWebView.destroy();
        }
    }

    @Override
    public String getSearchModifier() {
        return b_2.b;
    }

    @Override
    public void start() {
        started = true;
        synchronizeListener();
    }

    @Override
    public void addListener(IBannerAdUnitListener listener) {
        // adUnitListener starts as null and is replaced by what BannerAdUnitListenerAggregator.add
        // returns for it and the new listener.
        adUnitListener = BannerAdUnitListenerAggregator.add(adUnitListener, listener);
        synchronizeListener();
    }

    @Override
    public void handleReceivedAd(final j_2 adUnitListenerAggregator) {
        // Each call creates a new web view and overwrites the field, so destroy reaches only the
        // latest one.
        bannerWebView = new HtmlBannerWebView(activity, null);
        bannerWebView.init(new CustomEventBanner.CustomEventBannerListener() {
            @Override
            public void onBannerLoaded(View view) {
            }

            @Override
            public void onBannerFailed(MoPubErrorCode errorCode) {
                // Load failures are reported with code 0 whatever the MoPub error code is; clicks
                // are forwarded and other events are ignored.
                adUnitListenerAggregator.onAdFailure(0);
            }

            @Override
            public void onBannerClicked() {
                adUnitListenerAggregator.onAdClicked();
            }

            public void onBannerExpanded() {
            }

            @Override
            public void onBannerCollapsed() {
            }

            public void onBannerImpression() {
            }

            public void onLeaveApplication() {
            }
        }, "", "");

        // Markup that loads the Amazon bid into the banner web view
        String html = "<div>\n" + "    <div id=\"__dtbAd__\" style=\"width:100%; height:auto; overflow:hidden;\">\n" + "        <!--Placeholder for the Ad -->  \n" + "    </div>\n" + "\n" + "    <script type=\"text/javascript\" src=\"mraid.js\"></script>\n" + "    <script type=\"text/javascript\" src=\"https://c.amazon-adsystem.com/dtb-m.js\"></script>\n" + "    <script type=\"text/javascript\">\n" + "      amzn.dtb.loadAd(\"" + tag.split(":")[1] + "\", \"" + dtbAdResponse.getBidId() + "\"" + ", \"" + dtbAdResponse.getHost() + "\");\n" + "    </script>\n" + "</div>";
        // The base URL is the MoPub ads host with the scheme from Networking.getBaseUrlScheme(),
        // and relative references such as mraid.js resolve against it.
        bannerWebView.loadDataWithBaseURL(Networking.getBaseUrlScheme() + "://ads.mopub.com/", html, "text/html", "utf-8", null);
        // The view is handed over at once; onBannerLoaded is empty, so nothing waits for it.
        adUnitListenerAggregator.onReceivedAd(bannerWebView);
    }
}
