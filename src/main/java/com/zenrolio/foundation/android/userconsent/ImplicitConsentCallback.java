package com.zenrolio.foundation.android.userconsent;

import analytics.RedistributionEvent;
import platform.PlatformSpecifics;

/**
 * Re-checks an IMPLICIT status: an EEA-or-unknown reply resets it to UNKNOWN, any other reply
 * leaves it unchanged.
 */
public final class ImplicitConsentCallback implements ConsentCallback {
  public final Consent consent;

  public ImplicitConsentCallback(Consent consent) {
    this.consent = consent;
  }

  @Override
  public final void onResult(boolean isRequestLocationInEeaOrUnknown) {
    Consent.LOG.infoWithArg(isRequestLocationInEeaOrUnknown ? "UNKNOWN" : "same", "request: IMPLICIT status update to %s");
    if (isRequestLocationInEeaOrUnknown)
      consent.statusStore.setStatus(ConsentStatus2.UNKNOWN);
  }

  @Override
  public final void onDismissed() {
    // A failed request only logs an event; the stored status stays as it was.
    PlatformSpecifics.getInstance().getUsageTracker().logEvent(new RedistributionEvent("ConsentStatusError"));
  }
}
