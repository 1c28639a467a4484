/*
 * Shows a toast with a preset message and duration when run. DrawerHeader posts it to the main
 * looper to say the debug menu is already on.
 */
package com.zenrolio.foundation.android.userinteraction.component;

import android.widget.Toast;

import com.zenrolio.foundation.android.ApplicationBase;

public final class MenuToastRunnable implements Runnable {
   public final ApplicationBase application;
   public final String message;
   public final int duration;

   public MenuToastRunnable(ApplicationBase application, String message, int duration) {
      this.application = application;
      this.message = message;
      this.duration = duration;
   }

   @Override
   public final void run() {
      Toast.makeText(this.application, this.message, this.duration).show();
   }
}
