/*
 * Configures banner subclasses that read "adUnitID", "adWidth" and "adHeight" from the server
 * extras instead of the generic keys.
 */
package com.zenrolio.foundation.advertising.mopub.mediation;

import c.b.c.f.g.f_2;

public abstract class NativeMoPubMediationBaseBanner extends MoPubMediationBaseBanner {
    
    public static final String AD_UNIT_ID_KEY = "adUnitID";
    public static final String AD_WIDTH_KEY = "adWidth";
    public static final String AD_HEIGHT_KEY = "adHeight";
    
    protected NativeMoPubMediationBaseBanner(f_2 log) {
        super(log);
    }
    
    /**
     * Appends "Native" to the provider name, so these banners get a label distinct from the
     * generic banner's whenever no label extra is given.
     */
    @Override
    protected String getDefaultLabel() {
        return super.getDefaultLabel() + "Native";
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
