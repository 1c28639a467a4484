/*
 * Pairs a display title with the link that code 0 of ConsentClickListener opens.
 */
package com.zenrolio.foundation.android.userconsent;

public class ConsentInformation2 {
   public final String title;
   public final String url;

   public ConsentInformation2(String title, String url) {
      this.title = title;
      this.url = url;
   }
}
