/*
 * Binds a text-input dialog layout by checking that its root holds an edit_text child. The
 * returned binding carries no fields.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zenrolio.flashlight.R;

import unnamed.Errors;
import unnamed.ViewBindingMarker;
import androidx.viewbinding.ViewBindings;

public final class RedistTextInputDialogBinding implements ViewBindingMarker {

  public static RedistTextInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // If the EditText is missing, the break jumps to the error path with id still set to
    // R.id.edit_text. That ID's resource name goes into the Errors.fail message, and null is
    // returned.
    missingId: {
      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      FrameLayout rootView2 = (FrameLayout) rootView;

      return new RedistTextInputDialogBinding();
    }
    Resources resources = rootView.getResources();
    String missingId = resources.getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
