/*
 * Validates the compass drawer's content by requiring nine menu entries: switch items for charger,
 * quick launch, sound and vibration, text items for feedback, privacy, upgrade and UX picker, and
 * a debug item. Lookups run in that order, and the first miss aborts with an exception naming it.
 * On success the binding holds no views.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ScrollView;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.component.DrawerDebugItem;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerTextItem;

import androidx.viewbinding.ViewBindings;
import w2.a_2;

public final class DrawerContentCompassAbBinding implements a_2 {
  public static DrawerContentCompassAbBinding bind(View view) {
    // id is reassigned before every lookup so it always names the view being checked; e.g. if only
    // vibration_menu_item is missing, eight checks pass and the message names vibration_menu_item.
    int id = R.id.charger_menu_item;
    DrawerSwitchItem chargerMenuItem = (DrawerSwitchItem)ViewBindings.findChildViewById(view, R.id.charger_menu_item);
    if (chargerMenuItem != null) {
      id = R.id.drawer_debug_menu;
      // DrawerDebugItem is imported from the component package, unlike the switch and text items
      // from the drawer package; a view of a different class under this id throws
      // ClassCastException.
      DrawerDebugItem drawerDebugMenu = (DrawerDebugItem)ViewBindings.findChildViewById(view, R.id.drawer_debug_menu);
      if (drawerDebugMenu != null) {
        id = R.id.feedback_menu_item;
        DrawerTextItem feedbackMenuItem = (DrawerTextItem)ViewBindings.findChildViewById(view, R.id.feedback_menu_item);
        if (feedbackMenuItem != null) {
          id = R.id.privacy_menu_item;
          DrawerTextItem privacyMenuItem = (DrawerTextItem)ViewBindings.findChildViewById(view, R.id.privacy_menu_item);
          if (privacyMenuItem != null) {
            id = R.id.quick_launch_menu_item;
            DrawerSwitchItem quickLaunchMenuItem = (DrawerSwitchItem)ViewBindings.findChildViewById(view, R.id.quick_launch_menu_item);
            if (quickLaunchMenuItem != null) {
              id = R.id.sound_menu_item;
              DrawerSwitchItem soundMenuItem = (DrawerSwitchItem)ViewBindings.findChildViewById(view, R.id.sound_menu_item);
              if (soundMenuItem != null) {
                id = R.id.upgrade_menu_item;
                DrawerTextItem upgradeMenuItem = (DrawerTextItem)ViewBindings.findChildViewById(view, R.id.upgrade_menu_item);
                if (upgradeMenuItem != null) {
                  id = R.id.ux_picker_menu_item;
                  DrawerTextItem uxPickerMenuItem = (DrawerTextItem)ViewBindings.findChildViewById(view, R.id.ux_picker_menu_item);
                  if (uxPickerMenuItem != null) {
                    id = R.id.vibration_menu_item;
                    DrawerSwitchItem vibrationMenuItem = (DrawerSwitchItem)ViewBindings.findChildViewById(view, R.id.vibration_menu_item);
                    if (vibrationMenuItem != null) {
                      // The root must be a ScrollView; another root type throws
                      // ClassCastException.
                      ScrollView rootView = (ScrollView)view;
                      return new DrawerContentCompassAbBinding();
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
