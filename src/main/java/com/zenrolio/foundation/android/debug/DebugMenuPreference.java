/*
 * Debug menu preference that adds only a context-only constructor to the androidx Preference it
 * extends.
 */
package com.zenrolio.foundation.android.debug;

import android.content.Context;

import androidx.preference.Preference;

public final class DebugMenuPreference extends Preference {

  public DebugMenuPreference(Context context) {
    super(context);
  }
}
