/*
 * Binds the feedback activity's layout: bind looks up five required child views by id, fails on
 * the first one that is absent, and keeps the root, the button, the loading banner and the toolbar
 * in public final fields. The progress indicator and quiz container are checked for presence but
 * not stored.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.components.RedistButton;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class ActivityFeedbackBinding implements ViewBindingMarker {
    public final RedistButton button;
    public final FrameLayout loadingBanner;
    public final MaterialToolbar toolbar;
    public final ConstraintLayout rootView;

    public ActivityFeedbackBinding(final ConstraintLayout rootView, final RedistButton button, final FrameLayout loadingBanner, final MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.loadingBanner = loadingBanner;
        this.toolbar = toolbar;
    }

    public static ActivityFeedbackBinding bind(final View rootView) {
        // id always holds the id most recently looked up, so when a check fails it names the view
        // that was missing.
        int id = R.id.button;
        final RedistButton button = (RedistButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.loading_banner;
            final FrameLayout loadingBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingBanner != null) {
                id = R.id.progress_indicator;
                final ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressIndicator != null) {
                    id = R.id.quiz_container;
                    final FragmentContainerView quizContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                    if (quizContainer != null) {
                        id = R.id.toolbar;
                        final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // The root is cast here, so a root that is not a ConstraintLayout
                            // throws ClassCastException instead of reaching the error path.
                            return new ActivityFeedbackBinding(
                                    (ConstraintLayout) rootView,
                                    button,
                                    loadingBanner,
                                    toolbar
                            );
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, with loading_banner missing,
        // id holds R.id.loading_banner and the message ends with its full resource name. The null
        // return follows Errors.fail.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
