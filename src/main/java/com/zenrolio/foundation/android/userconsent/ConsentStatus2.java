/*
 * Consent outcomes, each with the fixed number that ConsentManager stores and reads back.
 */
package com.zenrolio.foundation.android.userconsent;

public enum ConsentStatus2 {
   UNKNOWN(0),
   GRANTED(1),
   DENIED(2),
   IMPLICIT(3);

   public final int value;

   private ConsentStatus2(int value) {
      this.value = value;
   }
}
