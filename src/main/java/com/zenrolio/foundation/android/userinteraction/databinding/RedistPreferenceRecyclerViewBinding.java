/*
 * Produces a field-less binding for a root view cast to PreferenceRecyclerView. For a null root it
 * calls Errors.fail with "rootView" and returns null.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;

import unnamed.Errors;
import unnamed.PreferenceRecyclerView;
import unnamed.ViewBindingMarker;

public final class RedistPreferenceRecyclerViewBinding implements ViewBindingMarker {
  public static RedistPreferenceRecyclerViewBinding bind(View rootView) {
    if (rootView != null) {
      PreferenceRecyclerView recyclerView = (PreferenceRecyclerView) rootView;
      return new RedistPreferenceRecyclerViewBinding();
    }
    Errors.fail("rootView");
    return null;
  }
}
