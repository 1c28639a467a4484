/*
 * Validates a progress dialog layout: it must contain a progress bar and a title text view, and
 * its root must be a ConstraintLayout. No views are kept.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;

import unnamed.ViewBindingMarker;

public final class ProgressDialogLayoutBinding implements ViewBindingMarker {
    public static ProgressDialogLayoutBinding bind(View view) {
        // As in the other bindings, i holds the id being looked up, so a failure reports the first
        // missing child.
        int i = R.id.progress;
        if (((ProgressBar) ViewBindings.findChildViewById(view, i)) != null) {
            i = com.applovin.sdk.R.id.title;
            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                // Reached only after both children are found. A root of any other type throws
                // ClassCastException here.
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new ProgressDialogLayoutBinding();
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
