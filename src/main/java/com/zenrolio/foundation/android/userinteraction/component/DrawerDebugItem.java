/*
 * A drawer entry that is visible only while the debug menu setting is on, which is checked once at
 * construction. While attached to a window, it keeps a toggle listener registered in DebugMenu's
 * shared list. On detach it removes that listener, so the list holds no detached view.
 */
package com.zenrolio.foundation.android.userinteraction.component;

import actions.ActionClickListener;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrolio.foundation.android.userinteraction.drawer.DrawerTextItem;

import app.debugmenu.DebugMenu;

import kotlin.jvm.internal.DefaultConstructorMarker;

import toggles.DebugItemToggleListener;

public final class DrawerDebugItem extends DrawerTextItem {
   public static final int DEFAULT_INDEX;
   public final DebugItemToggleListener listener;

   static {
      DEFAULT_INDEX = 0;
   }

   public DrawerDebugItem(Context context) {
      // Mask 6 sets bits 2 and 4, so the masked constructor passes null attrs and a defStyleAttr
      // of 0.
      this(context, null, 0, 6, null);
   }

   public DrawerDebugItem(Context context, AttributeSet attrs) {
      // Mask 4 keeps attrs and only sets defStyleAttr to 0.
      this(context, attrs, 0, 4, null);
   }

   public DrawerDebugItem(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      int visibility;
      if (!DebugMenu.enabledSetting.getValue(DebugMenu.INSTANCE, DebugMenu.delegatedProperties[0]).booleanValue()) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      this.setVisibility(visibility);
      this.setOnClickListener(new ActionClickListener(context, 3));
      this.listener = new DebugItemToggleListener(this);
   }

   /**
    * Bit 2 of defaultsMask replaces attrs with null, and bit 4 replaces defStyleAttr with 0. The
    * marker is ignored.
    */
   public DrawerDebugItem(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      DebugMenu.toggleListeners.add(this.listener);
   }

   @Override
   public final void onDetachedFromWindow() {
      DebugMenu.toggleListeners.remove(this.listener);
      super.onDetachedFromWindow();
   }
}
