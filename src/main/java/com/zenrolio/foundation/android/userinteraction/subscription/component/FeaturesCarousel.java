/*
 * A horizontal RecyclerView that scrolls itself continuously while attached to a window and
 * ignores touch input. A linear ValueAnimator produces an ever-growing offset, and each update
 * scrolls by the difference from the last offset already applied, kept in currentPage. Attaching
 * resets that offset and starts the animator; detaching cancels it.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import features.FeaturesAdapter;

public final class FeaturesCarousel extends RecyclerView {
    public final ValueAnimator animator;
    // Last animated offset already applied via scrollBy
    public int currentPage;

    public FeaturesCarousel(Context context) {
        this(context, null);
    }

    public FeaturesCarousel(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FeaturesCarousel(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        ValueAnimator localAnimator = new ValueAnimator();
        // The sign flips for right-to-left locales, so animated values run negative and content
        // scrolls the other way.
        int direction = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_LTR ? 1 : -1;
        localAnimator.setIntValues(0, Integer.MAX_VALUE * direction);
        // The duration is eight times the value range, so with linear timing the offset grows
        // about one unit every 8 ms, roughly 125 per second.
        localAnimator.setDuration((long) (Integer.MAX_VALUE * 8F));
        localAnimator.setInterpolator(new LinearInterpolator());
        localAnimator.addUpdateListener(animation -> {
            // This turns the absolute animated value into a delta: values 40 then 48 scroll by 8.
            int moveBy = (Integer) animation.getAnimatedValue() - currentPage;
            currentPage += moveBy;
            scrollBy(moveBy, 0);
        });
        animator = localAnimator;

        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setItems(List<Integer> items) {
        setAdapter(new FeaturesAdapter(this, items));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The reset must come before start because the animator begins again from 0.
        currentPage = 0;
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Consume touch events, so they are ignored
        return true;
    }
}
