/*
 * Receives the outcome of a consent prompt, which is either a yes/no result or a dismissal.
 */
package com.zenrolio.foundation.android.userconsent;

public interface ConsentCallback {
   void onDismissed();

   void onResult(boolean result);
}
