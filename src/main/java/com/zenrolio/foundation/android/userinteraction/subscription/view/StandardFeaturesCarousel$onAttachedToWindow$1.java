/*
 * Drives a features carousel's auto-scroll from the lifecycle. onResume schedules the carousel's
 * scrollRunnable on its handler after two seconds and adds a new CarouselPageCallback to the list
 * reached through viewPager.c.b. onPause cancels the pending runnable and removes that callback
 * again. The pageCallback field is the state the two share, since it holds the one instance to
 * remove, and the remaining lifecycle methods do nothing.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import callbacks.CarouselPageCallback;

import features.StandardFeaturesCarousel;

import java.util.List;

public final class StandardFeaturesCarousel$onAttachedToWindow$1 implements DefaultLifecycleObserver {

    public final StandardFeaturesCarousel carousel;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Set only between onResume and onPause, and null means nothing is registered, which lets
     * onPause skip the list removal.
     */
    private CarouselPageCallback pageCallback;

    public StandardFeaturesCarousel$onAttachedToWindow$1(StandardFeaturesCarousel carousel, LifecycleOwner lifecycleOwner) {
        this.carousel = carousel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
        StandardFeaturesCarousel standardFeaturesCarousel = this.carousel;
        // Removing the runnable stops a scroll queued by onResume from running while paused, and
        // it has no effect if nothing is pending.
        standardFeaturesCarousel.getHandler().removeCallbacks(standardFeaturesCarousel.scrollRunnable);
        if (this.pageCallback != null) {
            ((List) StandardFeaturesCarousel.access$getBinding(standardFeaturesCarousel).viewPager.c.b).remove(this.pageCallback);
            this.pageCallback = null;
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
        StandardFeaturesCarousel standardFeaturesCarousel = this.carousel;
        // After each resume, the first automatic scroll waits 2000 ms.
        standardFeaturesCarousel.getHandler().postDelayed(standardFeaturesCarousel.scrollRunnable, 2000L);
        ViewPager2 viewPager2 = StandardFeaturesCarousel.access$getBinding(standardFeaturesCarousel).viewPager;
        // The new callback is given both the carousel and this observer.
        CarouselPageCallback pageCallback = new CarouselPageCallback(standardFeaturesCarousel, this);
        this.pageCallback = pageCallback;
        // adds the callback straight to the pager's list of page change callbacks
        ((List) viewPager2.c.b).add(pageCallback);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
    }
}
