/*
 * Interstitial bid configuration helper that keeps an Amazon DTB ad response and turns its MoPub
 * keywords into key/value pairs through the base interstitial helper's parser.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.util.Pair;

import com.amazon.device.ads.DTBAdResponse;
import com.zenrolio.foundation.advertising.mopub.MoPubInterstitialBidConfigurationHelper;

import java.util.Collection;

import logging.LogWriter;

public final class AmazonDTBAdmobAdapter$requestInterstitial$1$onSuccess$1 extends MoPubInterstitialBidConfigurationHelper {

    public final DTBAdResponse dtbAdResponse;

    public AmazonDTBAdmobAdapter$requestInterstitial$1$onSuccess$1(DTBAdResponse dtbAdResponse, LogWriter log) {
        super(log);
        this.dtbAdResponse = dtbAdResponse;
    }

    @Override
    public Collection<Pair<String, String>> getKeywords() {
        // The stored response is parsed again on every call, so each caller gets a freshly built
        // collection.
        Collection<Pair<String, String>> keywords = MoPubInterstitialBidConfigurationHelper.parseKeywords(this.dtbAdResponse.getMoPubKeywords());
        return keywords;
    }
}
