/*
 * Gives typed access to the views of the bottom-sheet layout. bind looks up nine children of a
 * root view by resource id and casts each to its expected widget type. Only when every one is
 * found does it pass them, with the root cast to ConstraintLayout, to the constructor, which
 * stores them in final fields. A missing child ends the lookup with a NullPointerException that
 * names the absent id, so a caller gets either a complete binding or none.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.components.RedistButton;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ActivityBottomSheetBinding implements ViewBindingMarker {

    @NonNull
    public final View background;

    @NonNull
    public final ImageView image;

    @NonNull
    public final KonfettiView konfetti;

    @NonNull
    public final TextView message;

    @NonNull
    public final RedistButton primaryButton;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RedistButton secondaryButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final View touchOutside;

    /**
     * Takes views that bind has already resolved and does no checking of its own, so a direct call
     * must pass non-null views as the annotations require.
     */
    public ActivityBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull ImageView image, @NonNull KonfettiView konfetti, @NonNull TextView message, @NonNull RedistButton primaryButton, @NonNull RedistButton secondaryButton, @NonNull TextView title, @NonNull MaterialToolbar toolbar, @NonNull View touchOutside) {
        this.rootView = rootView;
        this.background = background;
        this.image = image;
        this.konfetti = konfetti;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
        this.toolbar = toolbar;
        this.touchOutside = touchOutside;
    }

    @NonNull
    public static ActivityBottomSheetBinding bind(@NonNull View rootView) {
        // id holds the resource id of the lookup in progress. Each step sets it before searching,
        // so when a search returns null the throw below reports exactly that view. Example: if
        // background and image are found but konfetti is not, id still holds R.id.konfetti when
        // the chain falls through.
        int id = R.id.background;
        View background = ViewBindings.findChildViewById(rootView, R.id.background);
        if (background != null) {
            id = com.applovin.sdk.R.id.image;
            // Each cast assumes the layout declares that widget type at the id; a mismatched type
            // surfaces as a ClassCastException rather than the missing-view error.
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, com.applovin.sdk.R.id.image);
            if (image != null) {
                id = R.id.konfetti;
                KonfettiView konfetti = (KonfettiView) ViewBindings.findChildViewById(rootView, R.id.konfetti);
                if (konfetti != null) {
                    id = com.applovin.sdk.R.id.message;
                    TextView message = (TextView) ViewBindings.findChildViewById(rootView, com.applovin.sdk.R.id.message);
                    if (message != null) {
                        id = R.id.primary_button;
                        RedistButton primaryButton = (RedistButton) ViewBindings.findChildViewById(rootView, R.id.primary_button);
                        if (primaryButton != null) {
                            id = R.id.secondary_button;
                            RedistButton secondaryButton = (RedistButton) ViewBindings.findChildViewById(rootView, R.id.secondary_button);
                            if (secondaryButton != null) {
                                id = com.applovin.sdk.R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.applovin.sdk.R.id.title);
                                if (title != null) {
                                    id = R.id.toolbar;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        id = R.id.touch_outside;
                                        View touchOutside = ViewBindings.findChildViewById(rootView, R.id.touch_outside);
                                        if (touchOutside != null) {
                                            // The root itself is cast here, so bind must receive
                                            // the layout's ConstraintLayout root, not one of its
                                            // children.
                                            return new ActivityBottomSheetBinding((ConstraintLayout) rootView, background, image, konfetti, message, primaryButton, secondaryButton, title, toolbar, touchOutside);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
