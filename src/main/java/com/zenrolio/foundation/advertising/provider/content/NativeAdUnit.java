/*
 * Base for native ad units whose subclasses supply a view wrapper for each NativeAdViewConfig.
 * Showing only reports the unit as displayed. The shown and closed callbacks push showing and
 * dismissing status, and a close notifies dismissal first.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.mediation.AdStatus;

import unnamed.Logger2;

public abstract class NativeAdUnit extends ContentAdUnit {
    public abstract INativeAdViewWrapper getAdViewWrapper(NativeAdViewConfig nativeAdViewConfig);

    @Override // com.zenrolio.foundation.advertising.provider.content.ContentAdUnit
    public void internalShowAd() {
        super.notifyDisplayed();
    }

    public void onAdClosed() {
        notifyDismissed();
        onStatusUpdate(getName(), AdStatus.dismissing());
    }

    public void onAdShown() {
        onStatusUpdate(getName(), AdStatus.showing());
    }

    public NativeAdUnit(Logger2 logger) {
        super(logger);
    }
}
