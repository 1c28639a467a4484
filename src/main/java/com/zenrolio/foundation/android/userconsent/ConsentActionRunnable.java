/*
 * Holds a consent screen and an action code, and when run performs the chosen action on that
 * screen. Code 0 opens the terms link with a plain VIEW intent, and code 1 hands the privacy link
 * and a localized title to BatteryReader.navigateToWeb. Any other code switches the layout to a
 * second stage.
 */
package com.zenrolio.foundation.android.userconsent;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.zenrolio.flashlight.R;

import extensions.ToolbarStyleable;

import helpers.BatteryReader;

// Runs one of several consent screen actions, selected by actionType.
public final class ConsentActionRunnable implements Runnable {
   public final int actionType;
   public final ConsentActivity activity;

   public ConsentActionRunnable(ConsentActivity activity, int actionType) {
      this.actionType = actionType;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.actionType) {
      case 0: {
         ConsentActivity activity = this.activity;
         // The system picks which app opens the terms URL, because the intent names only the VIEW
         // action and the parsed link.
         ToolbarStyleable.startActivity(activity, new Intent("android.intent.action.VIEW", Uri.parse(activity.getAppInfo().termsUrl)));
         return;
      }
      case 1: {
         ConsentActivity activity = this.activity;
         BatteryReader.navigateToWeb(activity, activity.getAppInfo().privacyUrl, activity.getResources().getString(R.string.localization_privacy), null);
         return;
      }
      // Every code except 0 and 1 ends here. The header text changes, the main text and the button
      // row are hidden (8 is View.GONE), and the learn-more view and OK button are shown (0 is
      // View.VISIBLE).
      default: {
         ConsentActivity activity = this.activity;
         ((TextView)activity.findViewById(R.id.consent_activity_header_view)).setText(R.string.consent_activity_header_text2);
         activity.findViewById(R.id.consent_activity_main).setVisibility(8);
         activity.findViewById(R.id.consent_activity_buttons_main).setVisibility(8);
         activity.findViewById(R.id.consent_activity_learn_more).setVisibility(0);
         activity.findViewById(R.id.consent_activity_ok_button).setVisibility(0);
      }
      }

   }
}
