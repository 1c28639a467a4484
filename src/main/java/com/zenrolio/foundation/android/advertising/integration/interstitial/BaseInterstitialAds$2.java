/*
 * Forwards lifecycle pause and resume to the owning BaseInterstitialAds, which pauses or resumes
 * all of its dispatchers. It does nothing while that object is stopped, so after stop only start
 * brings the dispatchers back.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import unnamed.ho1;
import unnamed.zh0;

class BaseInterstitialAds$2 implements zh0 {
    public final BaseInterstitialAds ads;

    public BaseInterstitialAds$2(BaseInterstitialAds baseInterstitialAds) {
        this.ads = baseInterstitialAds;
    }

    @Override
    public final void onPause(ho1 owner) {
        BaseInterstitialAds baseInterstitialAds = this.ads;
        if (baseInterstitialAds.stopped) {
            return;
        }
        baseInterstitialAds.pauseAll();
    }

    @Override
    public final void onResume(ho1 owner) {
        BaseInterstitialAds baseInterstitialAds = this.ads;
        if (baseInterstitialAds.stopped) {
            return;
        }
        baseInterstitialAds.resumeAll();
    }
}
