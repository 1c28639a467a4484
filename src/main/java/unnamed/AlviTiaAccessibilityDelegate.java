/*
 * Accessibility delegate for a drawer layout. It renames the class reported in events and node
 * info, and strips focus state and focus actions from the node. It answers window-state-change
 * events itself rather than letting the default dispatch fill them in. Every other event type goes
 * through the default handling.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;

import java.util.WeakHashMap;

/**
 * Presents the drawer layout to accessibility services as a non-focusable
 * AlviTiaDrawerLayout.
 */
public final class AlviTiaAccessibilityDelegate extends AccessibilityDelegateCompat {
   /**
    * Layout whose visible drawer is looked up when a window state change is dispatched.
    */
   public final AlviTiaDrawerLayout drawerLayout;

   public AlviTiaAccessibilityDelegate(AlviTiaDrawerLayout drawerLayout) {
      super();
      this.drawerLayout = drawerLayout;
      new Rect();
   }

   @Override
   public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(host, event);
      event.setClassName(AlviTiaDrawerLayout.class.getName());
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      info.setClassName("com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout");
      // Clearing the focusable flag and the focused state, then removing ACTION_FOCUS and
      // ACTION_CLEAR_FOCUS, keeps services from offering focus moves on the layout itself.
      info.setNotFocusable();
      info.setNotFocused();
      info.removeAction(((AccessibilityNodeInfoCompat.AccessibilityActionCompat) null).ACTION_FOCUS);
      info.removeAction(((AccessibilityNodeInfoCompat.AccessibilityActionCompat) null).ACTION_CLEAR_FOCUS);
   }

   @Override
   public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED.
      if (event.getEventType() == 32) {
         event.getText();
         AlviTiaDrawerLayout layout = this.drawerLayout;
         View drawerView = layout.findVisibleDrawer();
         if (drawerView != null) {
            int gravity = layout.getDrawerViewAbsoluteGravity(drawerView);
            WeakHashMap weakViewMap = ViewHelpers.weakViewMap;
            Gravity.getAbsoluteGravity(gravity, layout.getLayoutDirection());
         }

         // Returning true marks the event as handled without calling the super method, so default
         // population is skipped for this event type.
         return true;
      } else {
         return super.dispatchPopulateAccessibilityEvent(host, event);
      }
   }
}
