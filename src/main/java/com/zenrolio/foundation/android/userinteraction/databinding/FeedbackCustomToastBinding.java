/*
 * Checks a toast layout for its toast_text TextView and a FrameLayout root, returning an empty
 * binding when both hold.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class FeedbackCustomToastBinding implements ViewBindingMarker {

    public FeedbackCustomToastBinding() {
    }


    public static FeedbackCustomToastBinding bind(final View rootView) {
        // A single lookup, so id can be final and is always the name reported on failure.
        final int id = R.id.toast_text;
        final TextView toastText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (toastText != null) {
            // The root view must be a FrameLayout.
            final FrameLayout root = (FrameLayout) rootView;
            return new FeedbackCustomToastBinding();
        }
        // Only reached when toast_text is absent.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
