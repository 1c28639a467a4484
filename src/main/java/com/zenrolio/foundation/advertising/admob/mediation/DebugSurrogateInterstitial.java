/*
 * Wraps a BaseCustomEventInterstitial and passes each CustomEventInterstitial call straight
 * through, including showInterstitial. Requests swap the caller's server parameter for the one
 * given at construction, and the constructor flags the target before any call is forwarded.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class DebugSurrogateInterstitial implements CustomEventInterstitial {
  
  private final CustomEventInterstitial target;
  private final String serverParameter;
  
  public DebugSurrogateInterstitial(BaseCustomEventInterstitial target, String serverParameter) {
    this.target = target;
    this.serverParameter = serverParameter;
    // Set through the constructor parameter, not the field, because the field's
    // CustomEventInterstitial type does not expose this flag.
    target.thisInstanceIsTheSurrogate = true;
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
  public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter,
                                    MediationAdRequest mediationAdRequest, Bundle customEventExtra) {
    // The serverParameter argument is ignored in favour of the stored value.
    target.requestInterstitialAd(context, listener, this.serverParameter, mediationAdRequest, customEventExtra);
  }

  @Override
  public void showInterstitial() {
    target.showInterstitial();
  }
}
