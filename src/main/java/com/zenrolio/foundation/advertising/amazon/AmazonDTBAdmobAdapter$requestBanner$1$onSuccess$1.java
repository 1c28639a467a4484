/*
 * Banner bid configuration helper that carries an Amazon DTB ad response and supplies the
 * response's MoPub keywords as key/value pairs through the base helper's parser.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.util.Pair;

import com.amazon.device.ads.DTBAdResponse;
import com.zenrolio.foundation.advertising.mopub.MoPubBannerBidConfigurationHelper;

import java.util.Collection;

import logging.LogWriter;

public final class AmazonDTBAdmobAdapter$requestBanner$1$onSuccess$1 extends MoPubBannerBidConfigurationHelper {

    public final DTBAdResponse dtbAdResponse;

    public AmazonDTBAdmobAdapter$requestBanner$1$onSuccess$1(DTBAdResponse dtbAdResponse, LogWriter log) {
        super(log);
        this.dtbAdResponse = dtbAdResponse;
    }

    @Override
    public Collection<Pair<String, String>> getKeywords() {
        // The keywords are parsed again from the stored response on every call, not cached.
        Collection<Pair<String, String>> keywords = MoPubBannerBidConfigurationHelper.parseKeywords(this.dtbAdResponse.getMoPubKeywords());
        return keywords;
    }
}
