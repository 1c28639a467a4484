/*
 * Drawer text item for removing ads, shown only while the ServiceLocator's removeAdsFeature is
 * enabled. Visibility is checked on every attach to a window. When the view tree has a lifecycle
 * owner, a RemoveAdsVisibilityObserver holding this item is also registered against it. Without an
 * owner, only the attach-time check applies.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrolio.foundation.android.components.drawer.DrawerTextItem;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import unnamed.RemoveAdsClickListener;
import unnamed.RemoveAdsVisibilityObserver;
import unnamed.ServiceLocator;

public final class RemoveAdsDrawerListItem extends DrawerTextItem {

  public RemoveAdsDrawerListItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOnClickListener(new RemoveAdsClickListener(context, 1));
  }

  public final void updateVisibility() {
    setVisibility(ServiceLocator.Companion.getInstance().removeAdsFeature.isEnabled() ? VISIBLE : GONE);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    updateVisibility();

    LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
    if (lifecycleOwner == null) {
      return;
    }

    ServiceLocator.Companion.getInstance().observe(lifecycleOwner, new RemoveAdsVisibilityObserver(this));
  }

  public RemoveAdsDrawerListItem(Context context, AttributeSet attrs) {
    // The two shorter constructors use the platform textViewStyle as the default style attribute.
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public RemoveAdsDrawerListItem(Context context) {
    this(context, null, android.R.attr.textViewStyle);
  }
}
