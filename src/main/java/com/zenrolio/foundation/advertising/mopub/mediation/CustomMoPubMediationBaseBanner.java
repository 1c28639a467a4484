/*
 * Fixes the server-extras keys a banner subclass reads: the ad unit id comes from "id" and the
 * size from "width" and "height", so extras such as width "320" and height "50" pass the base
 * class's size check.
 */
package com.zenrolio.foundation.advertising.mopub.mediation;

import c.b.c.f.g.f_2;

public abstract class CustomMoPubMediationBaseBanner extends MoPubMediationBaseBanner {
    
    static final String AD_UNIT_ID_KEY = "id";
    static final String AD_WIDTH_KEY = "width";
    static final String AD_HEIGHT_KEY = "height";
    
    protected CustomMoPubMediationBaseBanner(f_2 log) {
        super(log);
    }
    
    @Override
    public String getAdHeightKey() {
        return AD_HEIGHT_KEY;
    }
    
    @Override
    protected String getAdUnitIdKey() {
        return AD_UNIT_ID_KEY;
    }
    
    @Override
    public String getAdWidthKey() {
        return AD_WIDTH_KEY;
    }
}
