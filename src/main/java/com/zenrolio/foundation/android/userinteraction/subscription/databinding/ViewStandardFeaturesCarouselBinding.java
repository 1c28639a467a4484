/*
 * Binds a feature carousel layout by finding its tab layout and view pager and exposing both, with
 * the root, as final fields. bind throws a NullPointerException naming whichever of the two is
 * found missing first.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ViewStandardFeaturesCarouselBinding implements ViewBindingMarker {
    public final View root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Fields are set straight from the arguments with no null check; bind is the path that ensures
     * both views are present.
     */
    public ViewStandardFeaturesCarouselBinding(View view, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.root = view;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    public static ViewStandardFeaturesCarouselBinding bind(View view) {
        // The tab layout is searched first, so when both views are missing the message names
        // tab_layout.
        int id = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
        if (tabLayout != null) {
            id = R.id.view_pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
            if (viewPager2 != null) {
                return new ViewStandardFeaturesCarouselBinding(view, tabLayout, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
