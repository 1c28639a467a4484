/*
 * An image view for the drawer header that lets quick repeated taps enable the debug menu.
 * dispatchTouchEvent records the press point, counts a release near it as a tap, and schedules a
 * reset of the count 500 ms later. Each new press cancels any pending reset, so taps keep adding
 * up as long as each press comes within 500 ms of the previous release. onTouchEvent always
 * returns true, so the view keeps receiving the rest of each gesture.
 */
package com.zenrolio.foundation.android.userinteraction.component;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenrolio.foundation.android.ZenrolioApplication;

import app.debugmenu.DebugMenu;

import delegates.PropertyDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;

public final class DrawerHeader extends AppCompatImageView {
   /**
    * The number of taps in the current run, cleared by the delayed reset.
    */
   public int tapCount;
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final int touchSlop;
   public PointF downPoint;

   static {
      new Companion(null);
   }

   public DrawerHeader(Context context) {
      this(context, null, 0, 6, null);
   }

   public DrawerHeader(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public DrawerHeader(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
      this.downPoint = new PointF(0.0F, 0.0F);
   }

   public DrawerHeader(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   // Counts quick taps on the header; enough of them enable the debug menu.
   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      int action = event.getAction();
      // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Other actions only pass through.
      if (action != 0) {
         if (action == 1) {
            PointF down = this.downPoint;
            float downX = down.x;
            float downY = down.y;
            double deltaX = event.getX() - downX;
            double exponent = 2;
            // A release within the touch slop of the press counts as a tap
            if ((float)Math.sqrt((float)Math.pow(deltaX, exponent) + (float)Math.pow(event.getY() - downY, exponent)) < this.touchSlop) {
               ++this.tapCount;
               this.handler.postDelayed(new Runnable() {
                  @Override
                  public final void run() {
                     DrawerHeader.this.tapCount = 0;
                  }
               }, 500L);
               PropertyDelegate enabledSetting = DebugMenu.enabledSetting;
               DebugMenu debugMenu = DebugMenu.INSTANCE;
               KProperty<Object>[] properties = DebugMenu.delegatedProperties;
               // If the menu is already on, the third tap and every later tap show a notice.
               // Otherwise the fifth tap enables the menu, but only when
               // DebugMenu.isSignatureValid holds.
               if ((Boolean)enabledSetting.getValue(debugMenu, properties[0]) && this.tapCount >= 3) {
                  ZenrolioApplication application = ZenrolioApplication.getInstance2();
                  (new Handler(Looper.getMainLooper())).post(new MenuToastRunnable(application, "No need, menu is already enabled", 0));
               } else if (this.tapCount >= 5 && DebugMenu.isSignatureValid) {
                  ZenrolioApplication application = ZenrolioApplication.getInstance2();
                  (new Handler(Looper.getMainLooper())).post(new DebugToastRunnable(application, "Debug menu is enabled", 0));
                  KProperty<Object> property = properties[0];
                  // Writes through the same property delegate that DrawerDebugItem reads for its
                  // visibility.
                  enabledSetting.setValue(debugMenu, Boolean.TRUE, property);
               }
            }
         }
      } else {
         this.downPoint = new PointF(event.getX(), event.getY());
         // Clearing all pending callbacks cancels the scheduled reset, so the count carries into
         // this tap.
         this.handler.removeCallbacksAndMessages(null);
      }

      // Every event still goes through normal dispatch after the tap logic.
      return super.dispatchTouchEvent(event);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Consuming every event keeps the ACTION_UP that follows an ACTION_DOWN coming to this view.
      return true;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
