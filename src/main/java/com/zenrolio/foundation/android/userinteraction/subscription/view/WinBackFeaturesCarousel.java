/*
 * Shows a horizontal list that moves on its own. A ValueAnimator counts linearly from 0 toward
 * plus or minus Integer.MAX_VALUE over a very long duration, and the n_2 listener built with this
 * view receives each update. The animation restarts on each attach, with lastAnimatedValue reset
 * to the start value of 0, and is canceled on detach. Touches are swallowed, so the list cannot be
 * scrolled by hand.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.ui.n_2;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WinBackFeaturesCarousel extends RecyclerView {
    public static final int ZERO = 0;
    public final ValueAnimator animator;
    public int lastAnimatedValue;

    public WinBackFeaturesCarousel(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: bit 2 of mask replaces attributeSet with null and bit 4
        // replaces defStyleAttr with 0, so mask 6 keeps only the context.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.lastAnimatedValue = 0;
        this.animator.start();
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.animator.cancel();
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true without calling super consumes every touch event, so drags and flings
        // never reach RecyclerView's own scrolling.
        return true;
    }

    public WinBackFeaturesCarousel(Context context) {
        this(context, null, 0, 6, null);
    }

    public WinBackFeaturesCarousel(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and sets only the style to its default of 0.
        this(context, attributeSet, 0, 4, null);
    }

    public WinBackFeaturesCarousel(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ValueAnimator valueAnimator = new ValueAnimator();
        // scrolls in reading direction: negative values for right-to-left locales
        valueAnimator.setIntValues(0, (((TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 0) ^ true) ? -1 : 1) * Integer.MAX_VALUE);
        // (float) Integer.MAX_VALUE rounds to 2147483648, so the duration is 2^34 = 17179869184
        // ms, about 199 days, which gives a linear rate of one unit per 8 ms.
        double duration = (float) Integer.MAX_VALUE * 8;
        if (Double.isNaN(duration)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        valueAnimator.setDuration(Math.round(duration));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new n_2(this, 2));
        this.animator = valueAnimator;
        // Orientation 0 is horizontal, and false keeps the items in normal order.
        setLayoutManager(new LinearLayoutManager(context, 0, false));
    }
}
