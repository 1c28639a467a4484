/*
 * Checks that an onboarding row view contains a container, an icon, a title text and a toggle. It
 * then wraps the root view, cast to FrameLayout, in a binding that exposes only that root. A
 * missing child stops the checks and throws with its resource name.
 */
package zenvetec.mirror.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import unnamed.ViewBindingMarker;

public final class ViewOnboardingItemBinding implements ViewBindingMarker {
    /**
     * Holds the root view passed to bind, not the child with ID container, which is a
     * ConstraintLayout that is checked but never stored.
     */
    @NonNull
    public final FrameLayout container;

    public ViewOnboardingItemBinding(@NonNull FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @NonNull
    public static ViewOnboardingItemBinding bind(@NonNull View view) {
        int i = R.id.container;
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container)) != null) {
            i = R.id.icon;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon)) != null) {
                i = R.id.title_text_view;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.title_text_view)) != null) {
                    i = R.id.toggle;
                    if (((SwitchCompat) ViewBindings.findChildViewById(view, R.id.toggle)) != null) {
                        // The cast assumes a FrameLayout root; any other root type throws
                        // ClassCastException here, even after all four children were found.
                        return new ViewOnboardingItemBinding((FrameLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
