/*
 * Lifecycle observer bound to one BaseInterstitialAds object that passes the owner's pause and
 * resume on to its pauseAll and resumeAll; the create, start, stop and destroy callbacks do
 * nothing.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class BaseInterstitialAds$1 implements DefaultLifecycleObserver {

	public final BaseInterstitialAds ads;

	public BaseInterstitialAds$1(BaseInterstitialAds interstitialAds) {
		super();
		this.ads = interstitialAds;
	}

	@Override
	public final void onCreate(LifecycleOwner lifecycleOwner) {
	}

	@Override
	public final void onDestroy(LifecycleOwner lifecycleOwner) {
	}

	@Override
	public final void onPause(LifecycleOwner lifecycleOwner) {
		// Once the ads object's stopped flag is set, pause and resume both return early, so a
		// stopped object gets no further pauseAll or resumeAll calls.
		if (ads.stopped) {
			return;
		}
		ads.pauseAll();
	}

	@Override
	public final void onResume(LifecycleOwner lifecycleOwner) {
		if (ads.stopped) {
			return;
		}
		ads.resumeAll();
	}

	@Override
	public final void onStart(LifecycleOwner lifecycleOwner) {
	}

	@Override
	public final void onStop(LifecycleOwner lifecycleOwner) {
	}
}
