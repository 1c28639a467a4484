/*
 * Packs a banner view and a selector index into a Runnable, so running it later calls one of two
 * static handlers with that view.
 */
package com.zenrolio.foundation.advertising.admob.banner;

public final class AdMobBannerRunnable implements Runnable {
    public final int index;
    public final AdMobBannerAdView view;

    public AdMobBannerRunnable(AdMobBannerAdView view, int index) {
        this.index = index;
        this.view = view;
    }

    // The index selects which of the banner view's callbacks runs.
    @Override
    public final void run() {
        // Index 0 goes to the view's own handler, and every other value, negative included, goes
        // to the network callback's handler.
        switch (this.index) {
            case 0:
                AdMobBannerAdView.a(this.view);
                return;
            default:
                AdMobBannerAdView$networkCallback$1.a(this.view);
                return;
        }
    }
}
