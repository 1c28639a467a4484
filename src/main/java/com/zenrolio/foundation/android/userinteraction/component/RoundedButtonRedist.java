/*
 * A Material button that stores whatever setOnClickListener receives in clickListener instead of
 * installing it. An ActionClickListener with code 4 stays the view's real click listener for its
 * whole life. Passing null leaves clickListener null while the wrapper stays attached.
 */
package com.zenrolio.foundation.android.userinteraction.component;

import actions.ActionClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zenrolio.flashlight.R;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundedButtonRedist extends MaterialButton {
   public static final int DEFAULT_STYLE;
   public View.OnClickListener clickListener;
   public long lastClickTime;

   static {
      DEFAULT_STYLE = 0;
      new Companion(null);
   }

   public RoundedButtonRedist(Context context) {
      this(context, null, 0, 6, null);
   }

   public RoundedButtonRedist(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public RoundedButtonRedist(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Clicks go through a wrapper that forwards them to clickListener
      super.setOnClickListener(new ActionClickListener(this, 4));
   }

   public RoundedButtonRedist(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      // Unlike the other views here, an omitted defStyleAttr falls back to materialButtonStyle
      // instead of 0, so the default Material button style still applies.
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? R.attr.materialButtonStyle : defStyleAttr);
   }

   @Override
   public void setOnClickListener(View.OnClickListener listener) {
      // The constructor installs the wrapper through super.setOnClickListener, so this override
      // never replaces it.
      this.clickListener = listener;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
