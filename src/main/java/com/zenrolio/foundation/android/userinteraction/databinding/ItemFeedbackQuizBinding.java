/*
 * Wraps a view, cast to RadioButtonRedist, in a binding that exposes it as rootView. For a null
 * view it calls Errors.fail with "rootView" and returns null.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.component.RadioButtonRedist;

import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class ItemFeedbackQuizBinding implements ViewBindingMarker {
  @NonNull
  public final RadioButtonRedist rootView;

  public ItemFeedbackQuizBinding(@NonNull RadioButtonRedist rootView) {
    this.rootView = rootView;
  }

  public static ItemFeedbackQuizBinding bind(View rootView) {
    if (rootView != null) {
      return new ItemFeedbackQuizBinding((RadioButtonRedist) rootView);
    }
    Errors.fail("rootView");
    return null;
  }
}
