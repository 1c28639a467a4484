/*
 * Validates the newer drawer's content by requiring eleven menu entries: switch items for charger,
 * enable camera, quick launch, sound and vibration, text items for feedback, gallery, privacy,
 * upgrade and UX picker, and a debug item. The first entry missing in lookup order aborts with a
 * NullPointerException naming it. On success the binding holds no views.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ScrollView;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.component.DrawerDebugItem;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;
import com.zenrolio.foundation.android.components.drawer.DrawerTextItem;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class DrawerContentNewBinding implements ViewBindingMarker {
  public static DrawerContentNewBinding bind(View view) {
    // id tracks the entry being looked up; e.g. with gallery_menu_item absent, charger, debug,
    // enable camera and feedback pass, the message names gallery_menu_item, and the six later
    // entries are never checked.
    int id = R.id.charger_menu_item;
    DrawerSwitchItem chargerMenuItem = (DrawerSwitchItem)ViewBindings.findChildViewById(view, R.id.charger_menu_item);
    if (chargerMenuItem != null) {
      id = R.id.drawer_debug_menu;
      // DrawerDebugItem and DrawerTextItem come from different packages than in the compass drawer
      // binding, so these casts require those classes specifically; a view of another class throws
      // ClassCastException.
      DrawerDebugItem drawerDebugMenu = (DrawerDebugItem)ViewBindings.findChildViewById(view, R.id.drawer_debug_menu);
      if (drawerDebugMenu != null) {
        id = R.id.enable_camera_menu_item;
        DrawerSwitchItem enableCameraMenuItem = (DrawerSwitchItem)ViewBindings.findChildViewById(view, R.id.enable_camera_menu_item);
        if (enableCameraMenuItem != null) {
          id = R.id.feedback_menu_item;
          DrawerTextItem feedbackMenuItem = (DrawerTextItem)ViewBindings.findChildViewById(view, R.id.feedback_menu_item);
          if (feedbackMenuItem != null) {
            id = R.id.gallery_menu_item;
            DrawerTextItem galleryMenuItem = (DrawerTextItem)ViewBindings.findChildViewById(view, R.id.gallery_menu_item);
            if (galleryMenuItem != null) {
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
                          // The root must be a ScrollView, or the cast throws ClassCastException.
                          ScrollView rootView = (ScrollView)view;
                          return new DrawerContentNewBinding();
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
