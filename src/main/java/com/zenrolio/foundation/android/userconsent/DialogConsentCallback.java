package com.zenrolio.foundation.android.userconsent;

import android.app.Activity;

import com.zenrolio.flashlight.R;

import analytics.EventParameter;
import analytics.RedistributionEvent;

import platform.PlatformSpecifics;

import app.functional.ConsentListener;
import app.log.Logger;
import app.log.LoggerFacade;

/**
 * Answers a consent update for one activity. An EEA-or-unknown reply opens the consent screen, and
 * the listener hears the choice later through resumePending. Any other reply, or a failed request,
 * sets IMPLICIT and calls the listener with true at once. Each path logs a usage event.
 */
public final class DialogConsentCallback implements ConsentCallback {
  public final Consent consent;
  public final Activity activity;
  public final ConsentAppInfo info;
  public final boolean darkTheme;
  public final int themeRes;
  public final ConsentListener callback;

  public DialogConsentCallback(Consent consent,
                               Activity activity,
                               ConsentAppInfo info,
                               ConsentListener callback) {
    this.consent = consent;
    this.activity = activity;
    this.info = info;
    // Every screen opened from here uses the light setting and the default consent theme.
    darkTheme = false;
    themeRes = R.style.Theme_ConsentActivity;
    this.callback = callback;
  }

  @Override
  public final void onResult(boolean isRequestLocationInEeaOrUnknown) {
    // isCloseable is false here, so back on the main page can't close the screen; only yes or no
    // ends it.
    if (isRequestLocationInEeaOrUnknown) {
      EventParameter[] parameters = {new EventParameter<>("placement", "auto")};
      PlatformSpecifics
              .getInstance()
              .getUsageTracker()
              .logEvent(new RedistributionEvent("ConsentDialogShow", parameters));

      consent.showConsentActivity(activity, info, false, darkTheme, themeRes, this.callback);
    } else {
      EventParameter[] parameters = new EventParameter[1];
      parameters[0] = new EventParameter<>("isEEAUser", Boolean.FALSE);
      PlatformSpecifics.getInstance().getUsageTracker()
              .logEvent(new RedistributionEvent("ConsentStatusUpdate", parameters));
      LoggerFacade log = Consent.LOG;
      Object[] args = new Object[0];
      Logger logger = log.logger;
      // The message is written only while the logger is enabled.
      if (logger.enabled) {
        logger.write("INFO", "request: UNKNOWN status update to IMPLICIT", args);
      }
      consent.statusStore.setStatus(ConsentStatus2.IMPLICIT);
      // We didn't show consent dialog to user, but have
      // consent status from server.
      // So, it's time to notify listeners that we have this info.
      callback.setupPrivacyMenu(true);
    }
  }

  @Override
  public final void onDismissed() {
    LoggerFacade log = Consent.LOG;
    Object[] args = new Object[0];
    Logger logger = log.logger;
    if (logger.enabled) {
      logger.write("INFO", "request: UNKNOWN status update to IMPLICIT due to network error", args);
    }
    consent.statusStore.setStatus(ConsentStatus2.IMPLICIT);
    callback.setupPrivacyMenu(true);

    PlatformSpecifics.getInstance().getUsageTracker().logEvent(new RedistributionEvent("ConsentStatusError"));
  }
}
