/*
 * Wraps the ads include's root view as a FrameLayout, rejecting a null view with a
 * NullPointerException.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;

import unnamed.ViewBindingMarker;

public final class IncludeAdsBinding implements ViewBindingMarker {
    public final FrameLayout rootView;

    public IncludeAdsBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static IncludeAdsBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        return new IncludeAdsBinding((FrameLayout) rootView);
    }
}
