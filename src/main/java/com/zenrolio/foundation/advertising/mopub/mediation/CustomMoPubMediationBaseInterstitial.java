/*
 * Makes interstitial subclasses read their ad unit id from the "id" server extra, leaving all
 * loading behaviour to the base class.
 */
package com.zenrolio.foundation.advertising.mopub.mediation;

import c.b.c.f.g.f_2;

public abstract class CustomMoPubMediationBaseInterstitial extends MoPubMediationBaseInterstitial {
    
    protected CustomMoPubMediationBaseInterstitial(f_2 log) {
        super(log);
    }
    
    @Override
    protected String getAdUnitIdKey() {
        return "id";
    }
}
