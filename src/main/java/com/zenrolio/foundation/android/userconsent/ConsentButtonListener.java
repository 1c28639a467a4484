/*
 * Handles the consent screen's buttons: one action returns to the main page, while the other two
 * store the user's choice, tell pending listeners, and close the screen.
 */
package com.zenrolio.foundation.android.userconsent;

import android.view.View;
import android.widget.TextView;

import com.zenrolio.flashlight.R;

public final class ConsentButtonListener implements View.OnClickListener {
  // 0: back to the main page, 1: allow, otherwise: deny
  public final int action;
  public final ConsentActivity activity;

  public ConsentButtonListener(ConsentActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    ConsentActivity consentActivity;
    ConsentManager manager;
    switch(this.action) {
      // Restores the main page with the same steps as ConsentActivity.onBackPressed; keep the two
      // in step.
      case 0:
        consentActivity = this.activity;
        ((TextView)consentActivity.findViewById(R.id.consent_activity_header_view)).setText(R.string.consent_activity_header_text1);
        consentActivity.findViewById(R.id.consent_activity_main).setVisibility(0);
        consentActivity.findViewById(R.id.consent_activity_buttons_main).setVisibility(0);
        consentActivity.findViewById(R.id.consent_activity_learn_more).setVisibility(8);
        consentActivity.findViewById(R.id.consent_activity_ok_button).setVisibility(8);
        break;
      case 1:
        consentActivity = this.activity;
        ConsentActivity.LOG.infoWithArg(consentActivity.getConsentStatus().toString(), "showDialog: change consent status from %s to GRANTED");
        // The choice is saved through a new ConsentManager rather than
        // Consent.INSTANCE.statusStore. Pending listeners then receive true before the screen
        // finishes.
        manager = new ConsentManager();
        manager.setStatus(ConsentStatus2.GRANTED);
        Consent.INSTANCE.resumePending(true);
        consentActivity.finish();
        break;
      // Any action other than 0 or 1 records DENIED and delivers false.
      default:
        consentActivity = this.activity;
        ConsentActivity.LOG.infoWithArg(consentActivity.getConsentStatus().toString(), "showDialog: change consent status from %s to DENIED");
        manager = new ConsentManager();
        manager.setStatus(ConsentStatus2.DENIED);
        Consent.INSTANCE.resumePending(false);
        consentActivity.finish();
    }

  }
}
