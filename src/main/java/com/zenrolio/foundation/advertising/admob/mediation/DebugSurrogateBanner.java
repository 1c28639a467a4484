/*
 * Wraps a BaseCustomEventBanner and forwards every CustomEventBanner lifecycle and request call to
 * it unchanged, except that the server parameter passed at request time is replaced by the one
 * fixed when the wrapper is built.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

public class DebugSurrogateBanner implements CustomEventBanner {
	
	private final BaseCustomEventBanner target;
	private final String serverParameter;
	
	public DebugSurrogateBanner(BaseCustomEventBanner target, String serverParameter) {
		this.target = target;
		this.serverParameter = serverParameter;
		// Flags the wrapped banner as driven through this wrapper; the flag is set once here,
		// before any forwarded call can reach the target.
		this.target.thisInstanceIsTheSurrogate = true;
	}
	
	@Override
	public void onDestroy() {
		target.onDestroy();
	}

	@Override
	public void onPause() {
		target.onPause();
	}

	@Override
	public void onResume() {
		target.onResume();
	}

	@Override
	public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter,
			AdSize adSize, MediationAdRequest mediationAdRequest, Bundle customEventExtra) {
		// The incoming serverParameter argument is ignored and this.serverParameter from the
		// constructor goes on instead, so every request uses that same value.
		target.requestBannerAd(context, listener, this.serverParameter, adSize, mediationAdRequest, customEventExtra);
	}

}
