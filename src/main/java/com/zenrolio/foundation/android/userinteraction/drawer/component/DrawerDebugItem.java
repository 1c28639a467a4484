/*
 * Drawer text entry that opens the debug menu on click and is shown only while the debug-menu flag
 * is on. It joins the static flag listener list when attached to a window and leaves it when
 * detached, so registration follows the view's window lifetime.
 */
package com.zenrolio.foundation.android.userinteraction.drawer.component;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrolio.foundation.android.components.drawer.DrawerTextItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.DebugItemHolder;
import unnamed.DebugMenuClickListener;
import unnamed.FeatureFlags2;

public final class DrawerDebugItem extends DrawerTextItem {

    public final DebugItemHolder debugMenuListener;

    public DrawerDebugItem(Context context) {
        this(context, null, 0, 6, null);
    }

    public DrawerDebugItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public DrawerDebugItem(Context context, AttributeSet attributeSet, int i5) {
        super(context, attributeSet, i5);
        // Visibility 0 is VISIBLE and 8 is GONE, so with the flag off the item takes no space in
        // the drawer.
        setVisibility(FeatureFlags2.isDebugMenuEnabled() ? 0 : 8);
        setOnClickListener(new DebugMenuClickListener(context, 0));
        this.debugMenuListener = new DebugItemHolder(this);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        FeatureFlags2.listeners.add(this.debugMenuListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        FeatureFlags2.listeners.remove(this.debugMenuListener);
        super.onDetachedFromWindow();
    }

    public /* synthetic */ DrawerDebugItem(Context context, AttributeSet attributeSet, int i5, int i6, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 defaults the attribute set to null and bit 4 the style to 0; the one-argument
        // constructor passes 6, defaulting both.
        this(context, (i6 & 2) != 0 ? null : attributeSet, (i6 & 4) != 0 ? 0 : i5);
    }
}
